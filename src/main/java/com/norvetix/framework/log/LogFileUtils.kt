/*
 * On init, creates a log folder and app_log.txt under the app's external files directory, then
 * exposes that file's path.
 */
package com.norvetix.framework.log

import android.content.Context
import java.io.File

object LogFileUtils {

    lateinit var logFile: File
    private const val LOG_FOLDER_NAME = "log"
    private const val LOG_FILE_NAME = "app_log.txt"

    /**
     * Must run before logFile or getLogFilePath is used; a folder or file that already exists is
     * kept as it is.
     */
    fun init(context: Context) {
        val logFolder = File(context.getExternalFilesDir(null), LOG_FOLDER_NAME)
        if (!logFolder.exists()) {
            logFolder.mkdirs()
        }
        logFile = File(logFolder, LOG_FILE_NAME)
        if (!logFile.exists()) {
            logFile.createNewFile()
        }
    }

    /**
     * 获取日志文件路径
     */
    fun getLogFilePath(): String {
        return logFile.absolutePath
    }

    fun writeLog(message: String) {
    }
}
