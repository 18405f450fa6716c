package datastore;

import datastore.p0_2;
import datastore.z0_2;

/**
 * Lambda de corrotina que verifica se o estado recebido não é uma instância de p0_2.
 */
public final class UpdateDataAction extends ub.i implements bc.p {
    public Object argument;

    /**
     * Arity 2 matches invoke(value, completion); create always uses 2.
     */
    public UpdateDataAction(int arity, sb.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final sb.d_2 create(Object value, sb.d_2 completion) {
        UpdateDataAction continuation = new UpdateDataAction(2, completion);
        continuation.argument = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // It runs once with unit; nothing suspends, so the Boolean returns directly.
        return ((UpdateDataAction) create((z0_2) value, (sb.d_2) completion))
                .invokeSuspend(nb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tb.a_2 COROUTINE_SUSPENDED = tb.a_2.COROUTINE_SUSPENDED;
        k5.f_2.m0(result);
        z0_2 state = (z0_2) argument;
        // The result is true for any state that is not a p0_2, including null, because instanceof
        // fails on null.
        return !(state instanceof p0_2);
    }
}
