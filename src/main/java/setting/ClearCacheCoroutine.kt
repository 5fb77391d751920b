package setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 清除缓存协程
 */
internal suspend fun clearCacheCoroutine(activity: com.norvetix.user.setting.SettingActivity) {
    // 清除所有缓存目录
    activity.cacheDirs.forEach { file ->
        file?.let { files.FileDeleter.delete(it) }
    }
    // 延迟500ms
    delay(500L)
    // 关闭加载对话框
    withContext(Dispatchers.Main) { activity.dismissLoading() }
    // 刷新缓存大小
    com.norvetix.user.setting.SettingActivity.refreshCacheSize(activity)
}
