package app.ble

import kotlinx.coroutines.delay

// 挂起 delayMillis 毫秒后执行 action。
suspend fun runTimer(delayMillis: Long, action: () -> Unit) {
    // action runs only after delay returns, on the caller's coroutine.
    delay(delayMillis)
    action()
}
