package datastore;

public final class EmptyUpdateAction extends ub.i implements bc.p {
    public EmptyUpdateAction(int arity, sb.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final sb.d_2 create(Object collector, sb.d_2 completion) {
        // The collector is ignored, so no state is captured.
        return new EmptyUpdateAction(2, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        EmptyUpdateAction action = (EmptyUpdateAction) create((nc.g_2) collector, (sb.d_2) completion);
        nb.l_2 unit = nb.l_2.a;
        // The result of invokeSuspend is discarded, and invoke always returns unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tb.a_2 COROUTINE_SUSPENDED = tb.a_2.COROUTINE_SUSPENDED;
        k5.f_2.m0(result);
        return nb.l_2.a;
    }

}
