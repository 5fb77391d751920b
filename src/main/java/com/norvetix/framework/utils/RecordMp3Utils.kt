/*
 * Records microphone audio as MP3 through the shared RecordManager instance, always to record.mp3
 * in a folder named from the mac string under the app's files directory. startRecording sets the
 * output folder and MP3 config and registers state and result listeners. It then posts a progress
 * tick every 100 ms and a stop task at maxDurationMs, both on the main thread. A stop, whether
 * manual or timed, cancels both posts and asks the manager to stop. The result listener then
 * reports the file, the elapsed wall time and whether the time cap caused the stop, using the
 * shared reachedMaxStop flag.
 */
package com.norvetix.framework.utils

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File

class RecordMp3Utils(
    private val context: Context,
    private val mac:String,
    private val maxDurationMs: Long = DEFAULT_MAX_DURATION_MS,
) {

    interface Callback {
        /** 5. 录制错误回调 */
        fun onError(error: Throwable)

        /** 1. 开始录制 */
        fun onStarted(file: File)

        /** 录制中回调 */
        fun onProgress(elapsedMs: Long, remainingMs: Long)

        /** 4. 录制完成回调 (reachedMax: 是否达到最大时长) */
        fun onStopped(file: File, durationMs: Long, reachedMax: Boolean)
    }

    companion object {
        private const val AUDIO_DIR = "recordings"
        private const val PROGRESS_INTERVAL_MS = 100L
        private const val DEFAULT_MAX_DURATION_MS = 10_000L
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val recordManager: RecordManager = RecordManager.getInstance()

    private var initialized = false
    private var startTimeMs: Long = 0L
    private var outputFile: File? = null
    /**
     * Set by stopRecording just before the manager stops and read then cleared by the result
     * listener, so onStopped can tell a timed stop from a manual one.
     */
    private var reachedMaxStop: Boolean = false

    private var callback: Callback? = null

    private val stopRunnable = Runnable {
        stopRecording(reachedMax = true)
    }

    private val progressRunnable = object : Runnable {
        override fun run() {
            val elapsed = System.currentTimeMillis() - startTimeMs
            // With maxDurationMs 10000 and elapsed 10040, remaining becomes 0 and elapsedMs is
            // reported as 10000, so the tick never reports beyond the cap.
            val remaining = (maxDurationMs - elapsed).coerceAtLeast(0)
            callback?.onProgress(
                elapsedMs = elapsed.coerceAtMost(maxDurationMs),
                remainingMs = remaining
            )
            // Ticking ends on its own once remaining reaches zero, about when stopRunnable fires.
            if (remaining > 0) mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /** 0. 回调开始调用 */
    fun startRecording(callback: Callback? = null) {
        this.callback = callback
        try {
            ensureInitialized()
            val file = createMp3File()
            outputFile = file
            reachedMaxStop = false

            // createMp3File always builds the file inside the device folder, so the filesDir
            // fallback applies only if there is no parent.
            val dir = file.parentFile?.absolutePath ?: context.filesDir.absolutePath
            // Adds a trailing separator when missing, e.g. ".../recordings/AB12" becomes
            // ".../recordings/AB12/".
            val dirWithSep = if (dir.endsWith(File.separator)) dir else "$dir${File.separator}"

            recordManager.changeRecordDir(dirWithSep)
            val config = RecordConfig(RecordConfig.RecordFormat.MP3)
            config.setRecordDir(dirWithSep)
            recordManager.changeRecordConfig(config)

            // These listeners are set on the shared manager at each start and capture this call's
            // callback and file.
            recordManager.setRecordStateListener(object : RecordStateListener {
                override fun onStateChange(state: RecordHelper.RecordState) {
                    if (state == RecordHelper.RecordState.RECORDING) {
                        callback?.onStarted(file)
                    }
                }

                override fun onError(error: String) {
                    callback?.onError(IllegalStateException(error))
                }
            })

            recordManager.setRecordResultListener { resultFile ->
                mainHandler.removeCallbacks(stopRunnable)
                mainHandler.removeCallbacks(progressRunnable)

                // Duration is wall time since startTimeMs, not the decoded length;
                // getAudioDurationMs reads the file's metadata instead.
                val durationMs = System.currentTimeMillis() - startTimeMs
                callback?.onStopped((outputFile ?: resultFile ?: file), durationMs, reachedMaxStop)
                reachedMaxStop = false
            }

            // Taken right before start so that progress ticks and the reported duration measure
            // from this point.
            startTimeMs = System.currentTimeMillis()
            recordManager.start(file.absolutePath, config)
            mainHandler.post(progressRunnable)
            mainHandler.postDelayed(stopRunnable, maxDurationMs)

        } catch (e: Exception) {
            callback?.onError(e)
        }
    }

    /** 3. 停止录制的实现 */
    fun stopRecording(reachedMax: Boolean = false) {
        try {
            // Must be set before stop() so the result listener sees why recording ended.
            reachedMaxStop = reachedMax
            mainHandler.removeCallbacks(stopRunnable)
            mainHandler.removeCallbacks(progressRunnable)
            recordManager.stop()
        } catch (e: Exception) {
            callback?.onError(e)
        }
    }

    fun isRecording(): Boolean {
        return recordManager.state == RecordHelper.RecordState.RECORDING
    }

    /** 获取音频文件时长 (单位毫秒) */
    fun getAudioDurationMs(): Long {
        val path = getRecordFilePath()
        val file = File(path)
        // Returns 0 when the file is missing, when the duration tag is absent or not a number, or
        // when the retriever throws.
        if (!file.exists()) return 0L

        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLongOrNull() ?: 0L
        } catch (_: Exception) {
            0L
        } finally {
            runCatching { retriever.release() }
        }
    }

    private fun ensureInitialized() {
        if (initialized) return
        // Throws unless applicationContext is an Application; startRecording catches this and
        // passes it to onError.
        val application = context.applicationContext as? Application
            ?: throw IllegalStateException("Context must be Application")
        recordManager.init(application, false)
        initialized = true
    }

    private fun createMp3File(): File {
        val baseDir = File(context.filesDir, AUDIO_DIR)
        val macDir = File(baseDir, safeMacDirName())
        if (!macDir.exists()) macDir.mkdirs()
        return File(macDir, "record.mp3")
    }

    /**
     * Builds the same path as createMp3File and also creates the folder if it is missing.
     */
    fun getRecordFilePath():String {
        val baseDir = File(context.filesDir, AUDIO_DIR)
            val macDir = File(baseDir, safeMacDirName())
            if (!macDir.exists()) macDir.mkdirs()
            return File(macDir, "record.mp3").absolutePath
    }

    private fun safeMacDirName(): String {
        // "AA:BB:CC" becomes "AABBCC"; when every character is removed, the folder is
        // "unknown_device".
        val sanitized = mac.replace(Regex("[^A-Za-z0-9_-]"), "")
        return sanitized.ifBlank { "unknown_device" }
    }
}
