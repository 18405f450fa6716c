package datastore;

import datastore.z0_2;

public final class StateVersionCheck extends ub.i implements bc.p {
    public final z0_2 expected;
    public Object argument;

    public StateVersionCheck(z0_2 expected, sb.d_2 completion) {
        super(2, completion);
        this.expected = expected;
    }

    @Override
    public final sb.d_2 create(Object state, sb.d_2 completion) {
        StateVersionCheck continuation = new StateVersionCheck(expected, completion);
        continuation.argument = state;
        return continuation;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // A fresh copy runs per call, keeping the same expected state.
        return ((StateVersionCheck) create((z0_2) state, (sb.d_2) completion))
                .invokeSuspend(nb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tb.a_2 COROUTINE_SUSPENDED = tb.a_2.COROUTINE_SUSPENDED;
        k5.f_2.m0(result);
        z0_2 state = (z0_2) argument;
        // True only for a DataValueState whose a is at most expected.a. For example, with
        // expected.a 3, a state with a of 3 passes and one with 4 fails. Null and other z0_2
        // subtypes give false.
        return state instanceof DataValueState
                && state.a <= expected.a;
    }
}
