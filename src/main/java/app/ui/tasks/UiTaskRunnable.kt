package app.ui.tasks

import com.clj.fastble.data.BleDevice
import com.norvetix.main.connect.ConnectingActivity
import com.norvetix.user.update.UpdateActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Kind 2: after a connect from the connecting screen, starts its model query. Kinds 3-15: the device
 * screens' steps (UiTaskCases). Kind 22: the update
 * screen's download worker, fetching the APK into the app's cache, reporting progress (0-100) to
 * the screen's handler, then "done" with the file set, or "failed".
 */
class UiTaskRunnable(private val source: Any?, private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        if (kind == 2) {
            // A connected device whose name is not an LFTB01-P: the model query starts on the
            // connecting screen (it routes to the add screen when the model arrives).
            (target as ConnectingActivity).scheduleConnect(source as BleDevice?)
            return
        }
        if (UiTaskCases.run(source, kind, target)) return
        if (kind != 22) return
        val url = source as String
        val activity = target as UpdateActivity
        val handler = activity.handler
        try {
            val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            response.use {
                val body = it.body
                if (!it.isSuccessful || body == null) throw IllegalStateException("download failed: " + it.code)
                val dir = File(activity.cacheDir, "apk").apply { mkdirs() }
                val file = File(dir, url.substringAfterLast('/').ifEmpty { "update.apk" })
                val total = body.contentLength()
                var done = 0L
                var lastProgress = -1
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val progress = if (total > 0) (done * 100 / total).toInt() else 0
                            if (progress != lastProgress) {
                                lastProgress = progress
                                handler.sendMessage(handler.obtainMessage(activity.progressWhat, progress))
                            }
                        }
                    }
                }
                activity.apkFile = file
                handler.sendEmptyMessage(activity.doneWhat)
            }
        } catch (e: Exception) {
            handler.sendEmptyMessage(UpdateActivity.FAIL_WHAT)
        }
    }
}
