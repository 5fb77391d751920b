/*
 * Base for continuations that carry a CoroutineContext. The context is given directly or taken
 * from the parent continuation. The class holds the intercepted continuation and hands it back to
 * the context's ContinuationInterceptor when releaseIntercepted runs.
 */
package coroutine;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.ContinuationInterceptor;

import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl extends BaseContinuation {
    public final CoroutineContext _context;
    public transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        // The context may be null when built with a null parent continuation. The check makes
        // getContext fail loudly in that case.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Releasing is skipped when nothing was intercepted, or when the stored continuation is
        // this object itself.
        if (continuation != null && continuation != this) {
            CoroutineContext coroutineContext = this._context;
            Intrinsics.checkNotNull(coroutineContext);
            // The interceptor is looked up by key in the same context. A context without one fails
            // the null check.
            CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // The field is always overwritten at the end, whether or not a release happened.
        this.intercepted = RoomTempTask.INSTANCE;
    }

    public ContinuationImpl(Continuation<Object> continuation) {
        // With a null parent, the context becomes null and getContext throws later.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
