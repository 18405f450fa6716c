package datastore;

public final class ReadKeyContinuation extends ub.c_2 {
    public Object result;
    public int label;
    /**
     * store and key survive suspension, and the resume re-enters outerStore.o with this
     * continuation.
     */
    public k5.n_2 store;
    public tc.a_2 key;
    public final k5.n_2 outerStore;

    public ReadKeyContinuation(k5.n_2 outerStore, ub.c_2 completion) {
        super(completion);
        this.outerStore = outerStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return outerStore.o(this);
    }
}
