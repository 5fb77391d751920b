/*
 * Runs callback once after duration milliseconds, unless cancelled during the wait.
 */
package app.device.callbacks3

import kotlinx.coroutines.delay

/**
 * 通用定时器协程
 */
internal suspend fun timerCoroutine(duration: Long, callback: () -> Unit) {
    // 延迟指定时长后回调
    delay(duration)
    callback()
}
