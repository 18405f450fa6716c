/*
 * Suspend predicate over z0_2 states. create stores the incoming state in argument and carries
 * over the fixed expected value, and invoke runs the body at once. The body returns true only for
 * a DataValueState whose field a is not greater than expected.a. For example, with expected.a of
 * 3, a DataValueState with a of 3 yields true, one with 4 yields false, and any other state type
 * yields false.
 */
package datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import datastore.z0_2;

public final class StateVersionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final z0_2 expected;
    public Object argument;

    public StateVersionCheck(z0_2 expected, Continuation completion) {
        super(2, completion);
        this.expected = expected;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        StateVersionCheck continuation = new StateVersionCheck(expected, completion);
        continuation.argument = state;
        return continuation;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // A non-z0_2 argument fails this cast with ClassCastException.
        return ((StateVersionCheck) create((z0_2) state, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        z0_2 state = (z0_2) argument;
        return state instanceof DataValueState
                && state.a <= expected.a;
    }
}
