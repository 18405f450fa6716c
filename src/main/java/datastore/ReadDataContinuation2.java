package datastore;

import datastore.o0_2;

public final class ReadDataContinuation2 extends ub.c_2 {
    public int label;
    /**
     * value holds the resumed result, and transaction and store survive suspension inside o0_2.a.
     */
    public Object value;
    public tc.c_2 transaction;
    public o0_2 store;
    public final o0_2 outerStore;

    public ReadDataContinuation2(o0_2 outerStore, ub.c_2 completion) {
        super(completion);
        this.outerStore = outerStore;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return o0_2.a(outerStore, this);
    }
}
