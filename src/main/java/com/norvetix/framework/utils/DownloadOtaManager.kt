/*
 * Downloads a file over HTTP GET on a background thread into a "download" folder under the app's
 * external cache directory, then reports the result through an OnOtaCallback. downFile starts the
 * worker thread and returns the target File at once. The worker writes the response body and posts
 * a message to the handler, which calls onSuccess or onFail on the handler's thread. Callers get
 * the shared instance from getInstance, set the callback with setOtaCallback before calling
 * downFile, and drop it with clearCallback; the worker thread writes the field file, and the
 * handler reads it.
 */
package com.norvetix.framework.utils

import android.os.Handler
import android.os.Message

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadOtaManager {
    private val mTag = "DownloadOtaManager1"

    private var callback: OnOtaCallback? = null

    var file: File? = null

    /**
     * These are the message `what` codes matched in handleMessage: 200 means the file was written
     * and 0 means failure.
     */
    private val DOWNLOAD_COMPLETE = 200
    private var DOWNLOAD_FAILE = 0
    /**
     * Handler() binds to the looper of the thread that builds the manager, so the callbacks run
     * there; the null checks drop results that arrive after clearCallback.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                DOWNLOAD_COMPLETE -> {
                    if (callback != null) {
                        callback!!.onSuccess(true, file)
                    }
                }
                DOWNLOAD_FAILE -> {
                    if (callback != null) {
                        callback!!.onFail()
                    }
                }
            }
        }
    }

    /** Returns the file this download writes; it is complete when OnOtaCallback.onSuccess arrives. */
    fun downFile(httpUrl:String): File? {
        Thread(Runnable {
            var connection: HttpURLConnection? = null
            try {
                val url = URL(httpUrl)
                val conn = url.openConnection() as HttpURLConnection
                connection = conn
                conn.requestMethod = "GET"
                conn.connectTimeout = 5 * 1000
                var code: Int = conn.getResponseCode()
                // Only status 200 writes the file; any other status code posts DOWNLOAD_FAILE.
                if (code == 200) {
                    // 返回文件类型数据 用IO流 获取数据
                    val inputStream: InputStream = conn.getInputStream()
                    if (inputStream != null) inputStream.use {
                        // 创建读取文件 File
                        conn.getContentLength()
                        // This uses the same path as the value downFile returns, so the caller's
                        // File and the written file match.
                        file = getFile(httpUrl)
                        FileOutputStream(file).use { out ->
                            var curLength = 0
                            val cache = ByteArray(1024)
                            // The loop copies the body in chunks of up to 1024 bytes; read returns
                            // -1 at end of stream, and curLength is the byte count that read gave
                            // for this chunk.
                            while (inputStream.read(cache).also { curLength = it } != -1) {
                                out.write(cache, 0, curLength)
                            }
                            out.flush()
                        }
                    }
                    val message = handler.obtainMessage()
                    message.what = DOWNLOAD_COMPLETE
                    handler.sendMessage(message)
                } else {
                    val message = handler.obtainMessage()
                    message.what = DOWNLOAD_FAILE
                    handler.sendMessage(message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val message = handler.obtainMessage()
                message.what = DOWNLOAD_FAILE
                handler.sendMessage(message)
            } finally {
                connection?.disconnect()
            }
        }).start()

        // This returns before the download ends, so the file may be missing or partial until
        // onSuccess arrives.
        return getFile(httpUrl)
    }

    //获取要输出的文件地址
    private fun getFile(url: String): File? {
        val path: File? = ContextUtils.getContext().externalCacheDir
        val downloadFolder: File?
        downloadFolder = File(path, "download")
        if (!downloadFolder.exists()) {
            downloadFolder.mkdir()
        }
        return File(downloadFolder, getFilePath(url))
    }

    private fun getFilePath(url: String): String? {
        // The name keeps its leading slash: for "x/y/ota.bin" the result is "/ota.bin", which
        // File(folder, name) joins under the download folder.
        return url.substring(url.lastIndexOf("/"))
    }


    companion object {

        private var mInstance: DownloadOtaManager? = null

        /**
         * The first call creates the instance; the second check inside the lock keeps two threads
         * from both building one.
         */
        fun getInstance(): DownloadOtaManager? {
            if (mInstance == null) {
                synchronized(DownloadOtaManager::class.java) {
                    if (mInstance == null) {
                        mInstance = DownloadOtaManager()
                    }
                }
            }
            return mInstance
        }
    }


    fun setOtaCallback(callback: OnOtaCallback?) {
        this.callback = callback
    }

    fun clearCallback() {
        this.callback = null
    }

    interface OnOtaCallback {
        fun onSuccess(success: Boolean, file: File?)
        fun onFail()
    }
}
