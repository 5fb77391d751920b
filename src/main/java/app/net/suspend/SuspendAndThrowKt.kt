/*
 * Suspends, then a task on Dispatchers.Default resumes the caller with the error, so it is thrown
 * only after resumption.
 */
package app.net.suspend

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * 函数功能：挂起当前协程，并在 Dispatchers.Default 上以该异常恢复。
 */
suspend fun suspendAndThrow(error: Exception): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { cont ->
        Dispatchers.Default.dispatch(cont.context, Runnable {
            // The intercepted continuation resumes through the caller's own dispatcher.
            cont.intercepted().resumeWithException(error)
        })
        // Tells the runtime the result comes later, so the call never finishes inline.
        COROUTINE_SUSPENDED
    }
}
