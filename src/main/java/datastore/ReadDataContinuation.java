package datastore;

import datastore.o0_2;

/**
 * Continuação de corrotina para o0_2.g.
 */
public final class ReadDataContinuation extends ub.c_2 {
    /**
     * storeRef and savedInt hold locals across suspension, and result receives the resumed value.
     */
    public o0_2 storeRef;
    public int savedInt;
    public Object result;
    public int label;
    public final o0_2 store;

    public ReadDataContinuation(o0_2 store, ub.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, so g re-enters with this object.
        label |= Integer.MIN_VALUE;
        return store.g(this);
    }
}
