/*
 * Wraps one shared Android MediaPlayer in a lazily created singleton that loads a local audio
 * file, controls playback and reports progress through a callback. prepare comes first: it
 * releases any earlier player, checks the file and prepares a new MediaPlayer asynchronously. The
 * other controls use safe calls, so while no player exists they do nothing and the getters return
 * 0 or false. A Runnable on the main-thread Handler reports progress every 500 ms while playing,
 * and completion, errors, stop and release cancel it.
 */
package com.norvetix.framework.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File

/**
 * 音频播放单例工具类
 * 支持播放本地音频文件，提供完整的播放控制功能
 */
class AudioPlayerUtils {

    companion object {
        private const val TAG = "AudioPlayerUtils"
        private const val PROGRESS_UPDATE_INTERVAL = 500L // 进度更新间隔（毫秒）

        @Volatile
        private var instance: AudioPlayerUtils? = null

        fun getInstance(): AudioPlayerUtils {
            return instance ?: synchronized(this) {
                instance ?: AudioPlayerUtils().also { instance = it }
            }
        }
    }

    private var mediaPlayer: MediaPlayer? = null
    private var playerCallback: PlayerCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null

    /**
     * 播放器回调接口
     */
    interface PlayerCallback {
        /**
         * 准备完成
         */
        fun onPrepared()

        /**
         * 播放进度更新
         */
        fun onProgress(currentPosition: Int, duration: Int)

        /**
         * 播放完成
         */
        fun onCompletion()

        /**
         * 播放错误
         */
        fun onError(error: String)

        /**
         * 播放停止
         */
        fun onStop()
    }

    /**
     * 准备播放音频
     * @param context 上下文
     * @param filePath 音频文件路径（例如："/storage/emulated/0/Download/audio.mp3"）
     * @param callback 播放回调（可选）
     */
    fun prepare(context: Context, filePath: String, callback: PlayerCallback? = null) {
        try {
            // 释放现有资源
            release()

            // Stored before the file check, so start errors and progress reports go to the
            // callback of the latest prepare even when that prepare failed.
            this.playerCallback = callback

            // 检查文件是否存在
            val file = File(filePath)
            if (!file.exists()) {
                callback?.onError("文件不存在：$filePath")
                return
            }

            // 创建 MediaPlayer
            MediaPlayer().also { mediaPlayer = it }.apply {
                setDataSource(filePath)

                // If playback has not begun yet, the loop started here sees isPlaying false,
                // reports nothing and does not repost; start() launches it again.
                setOnPreparedListener {
                    callback?.onPrepared()
                    startProgressUpdate()
                }

                setOnCompletionListener {
                    stopProgressUpdate()
                    callback?.onCompletion()
                }

                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener as well.
                setOnErrorListener { _, what, _ ->
                    stopProgressUpdate()
                    callback?.onError("播放错误：$what")
                    true
                }

                // 异步准备
                prepareAsync()
            }
        } catch (e: Exception) {
            Log.e(TAG, "prepare error: ${e.message}", e)
            release()
            callback?.onError(e.message ?: "未知错误")
        }
    }

    /**
     * 开始播放
     */
    fun start() {
        try {
            mediaPlayer?.start()
            // Cancelling first keeps a single loop; without it, two start calls would post two
            // Runnables and double the onProgress rate.
            stopProgressUpdate()
            startProgressUpdate()
            Log.d(TAG, "开始播放")
        } catch (e: Exception) {
            Log.e(TAG, "start error: ${e.message}", e)
            playerCallback?.onError(e.message ?: "播放失败")
        }
    }

    /**
     * 暂停播放
     */
    fun pause() {
        try {
            mediaPlayer?.pause()
            Log.d(TAG, "暂停播放")
        } catch (e: Exception) {
            Log.e(TAG, "pause error: ${e.message}", e)
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        try {
            // The inner catch keeps an IllegalStateException from stop from skipping the loop
            // cancel and the onStop call below.
            try {
                mediaPlayer?.stop()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stop error: ${e.message}", e)
            }
            stopProgressUpdate()
            playerCallback?.onStop()
            Log.d(TAG, "停止播放")
        } catch (e: Exception) {
            Log.e(TAG, "stop error: ${e.message}", e)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        try {
            stopProgressUpdate()
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                reset()
                // A released MediaPlayer cannot be reused, which is why prepare builds a new one
                // each time.
                release()
            }
            mediaPlayer = null
            Log.d(TAG, "释放播放器资源")
        } catch (e: Exception) {
            Log.e(TAG, "release error: ${e.message}", e)
        }
    }

    /**
     * 跳转到指定位置
     * @param position 跳转位置（毫秒）
     */
    fun seekTo(position: Int) {
        try {
            mediaPlayer?.seekTo(position)
            Log.d(TAG, "跳转到：${position}ms")
        } catch (e: Exception) {
            Log.e(TAG, "seekTo error: ${e.message}", e)
        }
    }

    /**
     * 获取当前播放位置
     * @return 当前位置（毫秒），未播放返回 0
     */
    fun getCurrentPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    /**
     * 获取音频总时长
     * @return 总时长（毫秒），未准备返回 0
     */
    fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    /**
     * 设置音量
     * @param leftVolume 左声道音量（0.0 - 1.0）
     * @param rightVolume 右声道音量（0.0 - 1.0）
     */
    fun setVolume(leftVolume: Float, rightVolume: Float) {
        try {
            mediaPlayer?.setVolume(leftVolume, rightVolume)
        } catch (e: Exception) {
            Log.e(TAG, "setVolume error: ${e.message}", e)
        }
    }

    /**
     * 设置是否循环播放
     * @param looping 是否循环
     */
    fun setLooping(looping: Boolean) {
        // Applies only to the current player; after the next prepare, looping is off again until
        // it is set.
        mediaPlayer?.isLooping = looping
    }

    /**
     * 是否循环播放
     */
    fun isLooping(): Boolean {
        return mediaPlayer?.isLooping ?: false
    }

    /**
     * 开始进度更新定时器
     */
    private fun startProgressUpdate() {
        // Each pass reports position and duration and reposts itself 500 ms later only while
        // playing, so the loop ends on its own after a pause. A 3 s clip played from 0 gets about
        // six onProgress calls.
        progressRunnable = object : Runnable {
            override fun run() {
                mediaPlayer?.let { player ->
                    if (player.isPlaying) {
                        playerCallback?.onProgress(player.currentPosition, player.duration)
                        mainHandler.postDelayed(this, PROGRESS_UPDATE_INTERVAL)
                    }
                }
            }
        }
        progressRunnable?.let {
            mainHandler.post(it)
        }
    }

    /**
     * 停止进度更新定时器
     */
    private fun stopProgressUpdate() {
        progressRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        progressRunnable = null
    }

    /**
     * 销毁单例
     */
    fun destroy() {
        release()
        // Only the reference is cleared; a caller still holding this object can keep using it,
        // while getInstance builds a new one.
        instance = null
    }
}
