package device.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The suspend block a Java screen hands to a view model's launchUI/launch/launchRequest, built as
 * `new X(viewModel, .., null)`: invoking it with the coroutine's continuation runs [run].
 */
abstract class SuspendBlock : (Continuation<*>) -> Any? {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
