/*
 * Waits duration milliseconds, then logs a timeout and shows failure; cancelling during the wait
 * skips both.
 */
package app.device.callbacks3

import android.util.Log
import com.norvetix.main.connect.ConnectingActivity
import kotlinx.coroutines.delay

/**
 * 连接超时协程
 */
internal suspend fun connectTimeoutCoroutine(duration: Long, activity: ConnectingActivity) {
    // 延迟指定时长
    delay(duration)
    // 超时后显示失败
    Log.d(activity.tag2, "连接定时器触发 - 超时")
    activity.showFailure()
}
