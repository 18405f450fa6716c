/*
 * Two-argument suspend lambda that ignores its argument and finishes at once with Unit, never
 * suspending. invoke builds a fresh instance through create and runs its body directly.
 */
package datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyUpdateAction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object collector, Continuation completion) {
        // The collector argument is dropped because the body never uses it.
        return new EmptyUpdateAction(2, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        EmptyUpdateAction action = (EmptyUpdateAction) create((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is discarded and Unit is returned directly, since the body
        // can only produce Unit or throw.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

}
