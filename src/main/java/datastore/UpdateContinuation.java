package datastore;

import datastore.o0_2;

/**
 * Continuação de corrotina para o0_2.b.
 */
public final class UpdateContinuation extends ub.c_2 {
    public Object result;
    public int label;
    /**
     * value holds the resumed result, and transform and store survive suspension inside o0_2.b.
     */
    public Object value;
    public kc.u_2 transform;
    public o0_2 store;

    public final o0_2 outerStore;

    public UpdateContinuation(o0_2 outerStore, ub.c_2 completion) {
        super(completion);
        this.outerStore = outerStore;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        // The resume passes null as the middle argument.
        return o0_2.b(outerStore, null, this);
    }
}
