/*
 * A suspend lambda written as a state machine. create copies it with a new completion, invoke
 * starts that copy, and invokeSuspend waits delayMillis and then runs action once.
 */
package task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body that waits delayMillis and then runs action (the upgrade retry loop of
 * OtaUpgrader launches it on its scope).
 */
public final class DelayedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final Function0<?> action;
    /**
     * Resume point: 0 before the delay, 1 after it.
     */
    public int label;

    public DelayedAction(long delayMillis, Function0<?> action, Continuation<? super DelayedAction> continuation) {
        super(2, (Continuation) continuation);
        this.delayMillis = delayMillis;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedAction(this.delayMillis, this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before delaying so that resuming enters case 1.
                this.label = 1;
                if (DelayKt.delay(this.delayMillis, this) == suspended) {
                    // Suspended: the coroutine machinery calls invokeSuspend again when the delay
                    // ends, landing in case 1.
                    return suspended;
                }
                break;
            case 1:
                // A cancelled delay resumes with a failure, which is rethrown here so action never
                // runs.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached either when delay returned without suspending or after resuming. For example,
        // with delayMillis 0 delay returns at once, so action runs on the first call.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
