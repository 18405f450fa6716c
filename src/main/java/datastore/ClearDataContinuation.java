package datastore;

import datastore.y0_2;

public final class ClearDataContinuation extends ub.c_2 {
    public Object result;
    public int label;
    /**
     * value holds the resumed result, not stored data, and transaction is kept across suspension.
     */
    public Object value;
    public tc.c_2 transaction;
    public final y0_2 storage;

    public ClearDataContinuation(y0_2 storage, ub.c_2 completion) {
        super(completion);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return storage.b(null, this);
    }
}
