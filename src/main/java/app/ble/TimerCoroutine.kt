package app.ble

import app.coroutines.CoroutineDelay

// 挂起 delayMillis 毫秒后执行 action。
suspend fun runTimer(delayMillis: Long, action: () -> Unit) {
    // action runs only after delay returns, on the caller's coroutine.
    CoroutineDelay.delay(delayMillis)
    action()
}
