package datastore;

import datastore.o0_2;

public final class ClearAllContinuation extends ub.c_2 {
    public int label;
    public Object value;
    /**
     * transaction and store survive suspension, and the resume re-enters o0_2.c with this object.
     */
    public tc.c_2 transaction;
    public o0_2 store;
    public final o0_2 outerStore;

    public ClearAllContinuation(o0_2 outerStore, ub.c_2 completion) {
        super(completion);
        this.outerStore = outerStore;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return o0_2.c(outerStore, this);
    }
}
