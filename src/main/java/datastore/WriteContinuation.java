package datastore;

import datastore.y0_2;

public final class WriteContinuation extends ub.c_2 {
    public int label;
    public Object value;
    public tc.c_2 transaction;
    /**
     * changed survives suspension alongside transaction, and the resume calls storage.c with a
     * null first argument.
     */
    public boolean changed;

    public final y0_2 storage;

    public WriteContinuation(y0_2 storage, ub.c_2 completion) {
        super(completion);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return storage.c(null, this);
    }
}
