package datastore;

import datastore.o0_2;
import datastore.z0_2;

/**
 * Continuação de corrotina para o0_2.d.
 */
public final class UpdateDataContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final o0_2 store;
    /**
     * stateRef, storeRef and shouldUpdate survive suspension between steps of o0_2.d.
     */
    public z0_2 stateRef;
    public o0_2 storeRef;
    public boolean shouldUpdate;

    public UpdateDataContinuation(o0_2 store, sb.d_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The resume always passes false as the flag argument.
        return o0_2.d(store, false, this);
    }
}
