package datastore;

public final class DataStoreReadContinuation extends ub.c_2 {
    public Object result;
    public int label;
    /**
     * store keeps the receiver across suspension, while outerStore is fixed and receives the
     * resumed f call.
     */
    public k5.n_2 store;
    public final k5.n_2 outerStore;

    public DataStoreReadContinuation(k5.n_2 outerStore, ub.c_2 completion) {
        super(completion);
        this.outerStore = outerStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return outerStore.f(this);
    }
}
