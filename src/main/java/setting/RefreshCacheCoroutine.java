/*
 * A coroutine body that writes a size string into the settings screen's cache label. create makes
 * a fresh copy bound to a new completion, and invoke runs that copy at once.
 */
package setting;

import com.norvetix.user.setting.SettingActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Shows a measured cache size on the settings screen (run on the main dispatcher). */
public final class RefreshCacheCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SettingActivity activity;
    private final String size;

    public RefreshCacheCoroutine(SettingActivity activity, String size, Continuation<? super RefreshCacheCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.activity = activity;
        this.size = size;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshCacheCoroutine(activity, size, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The body never suspends, so this returns Unit directly.
        return ((RefreshCacheCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // This touches a view, so it must run on the main thread; the size string is shown exactly
        // as given.
        activity.getBinding().tvAppCache.setText(size);
        return Unit.INSTANCE;
    }
}
