/*
 * Waits the given delay, then calls onTimeout. StartTimerCoroutine exposes this as a function of
 * scope and continuation, so callers that cannot suspend can still hand it to launch.
 */
package app.toothbrush.control2

import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun startTimer(delayMillis: Long, onTimeout: () -> Unit) {
    delay(delayMillis)
    onTimeout()
}

/** The timer as a Java screen hands it to launch: `new StartTimerCoroutine(1000L, task, null)`. */
class StartTimerCoroutine(
    private val delayMillis: Long,
    private val onTimeout: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any? {
    /**
     * Starts the timer on the caller's thread with no dispatcher and ignores the scope. The
     * completion continuation is resumed after onTimeout has run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<in Unit>): Any? =
        (suspend { startTimer(delayMillis, onTimeout) }).startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<Unit>)
}
