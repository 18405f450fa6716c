/*
 * Two-argument suspend lambda that runs its body synchronously. create stores the value in
 * argument, and invoke casts the value to z0_2 and returns the check's Boolean result directly. A
 * null state passes the instanceof test as not p0_2, so it yields true.
 */
package datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import datastore.p0_2;
import datastore.z0_2;

/**
 * Lambda de corrotina que verifica se o estado recebido não é uma instância de p0_2.
 */
public final class UpdateDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create and read once by invokeSuspend, so each invocation works on its own
     * instance.
     */
    public Object argument;

    public UpdateDataAction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateDataAction continuation = new UpdateDataAction(2, completion);
        continuation.argument = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Any argument that is not a z0_2 throws ClassCastException before the check runs.
        return ((UpdateDataAction) create((z0_2) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        z0_2 state = (z0_2) argument;
        return !(state instanceof p0_2);
    }
}
