@file:Suppress("UNUSED_PARAMETER", "FunctionName")

package app.log

import android.util.Log

/**
 * The app's log helper (callers also name it com.norvetix.framework.log.LogUtil and log.LogUtil).
 * Kotlin callers use i/d/e/w(msg, tag = ...); decompiled Java callers use the `$default` forms
 * (LogUtil, msg, tag, mask) where a set bit 4 of the mask means "tag not given".
 * Lines go to android.util.Log (tag "LogUtil" by default); the last 200 are kept for tests.
 */
object LogUtil {
    const val DEFAULT_TAG = "LogUtil"

    /** Kept so decompiled `LogUtil.instance` reads work. */
    @JvmField
    val instance: LogUtil = this

    /** Logging on/off (the app keeps it on). */
    @JvmField
    var enabled: Boolean = true

    private val recent = ArrayDeque<String>()

    /** The last lines written (newest last), at most 200. */
    @JvmStatic
    fun recentLines(): List<String> = synchronized(recent) { recent.toList() }

    @JvmStatic
    fun log(level: Int, tag: String?, message: String?, throwable: Throwable?) {
        if (!enabled) return
        val t = tag ?: DEFAULT_TAG
        val m = message ?: "null"
        synchronized(recent) {
            recent.addLast("$t: $m")
            while (recent.size > 200) recent.removeFirst()
        }
        when (level) {
            Log.VERBOSE -> Log.v(t, m, throwable)
            Log.DEBUG -> Log.d(t, m, throwable)
            Log.INFO -> Log.i(t, m, throwable)
            Log.WARN -> Log.w(t, m, throwable)
            Log.ERROR -> Log.e(t, m, throwable)
            else -> Log.v(t, m, throwable)
        }
    }

    private fun tagOf(tag: String?, mask: Int): String? = if (mask and 4 != 0) null else tag

    // --- Kotlin forms: LogUtil.i("msg"), LogUtil.e("msg", tag = "x") ---
    @JvmStatic @JvmOverloads
    fun v(msg: Any?, tag: String? = null) = log(Log.VERBOSE, tag, msg?.toString(), null)

    @JvmStatic @JvmOverloads
    fun d(msg: Any?, tag: String? = null) = log(Log.DEBUG, tag, msg?.toString(), null)

    @JvmStatic @JvmOverloads
    fun i(msg: Any?, tag: String? = null) = log(Log.INFO, tag, msg?.toString(), null)

    @JvmStatic @JvmOverloads
    fun w(msg: Any?, tag: String? = null) = log(Log.WARN, tag, msg?.toString(), null)

    @JvmStatic @JvmOverloads
    fun e(msg: Any?, tag: String? = null) = log(Log.ERROR, tag, msg?.toString(), null)

    @JvmStatic @JvmOverloads
    fun debug(msg: Any?, tag: String? = null) = d(msg, tag)

    @JvmStatic @JvmOverloads
    fun info(msg: Any?, tag: String? = null) = i(msg, tag)

    @JvmStatic @JvmOverloads
    fun warn(msg: Any?, tag: String? = null) = w(msg, tag)

    @JvmStatic @JvmOverloads
    fun error(msg: Any?, tag: String? = null) = e(msg, tag)

    @JvmStatic @JvmOverloads
    fun printLog(msg: Any?, tag: String? = null) = d(msg, tag)

    // --- decompiled Java forms: (LogUtil, msg, tag, mask) ---
    @JvmStatic
    fun d(u: LogUtil?, msg: String?, tag: String?, mask: Int) = log(Log.DEBUG, tagOf(tag, mask), msg, null)

    @JvmStatic
    fun i(u: LogUtil?, msg: String?, tag: String?, mask: Int) = log(Log.INFO, tagOf(tag, mask), msg, null)

    @JvmStatic
    fun w(u: LogUtil?, msg: String?, tag: String?, mask: Int) = log(Log.WARN, tagOf(tag, mask), msg, null)

    @JvmStatic
    fun e(u: LogUtil?, msg: String?, tag: String?, mask: Int) = log(Log.ERROR, tagOf(tag, mask), msg, null)

    @JvmStatic
    fun w(u: LogUtil?, msg: String?) = log(Log.WARN, null, msg, null)

    @JvmStatic
    fun warn(u: LogUtil?, msg: String?) = log(Log.WARN, null, msg, null)

    @JvmStatic
    fun debug(u: LogUtil?, msg: String?, tag: String?, mask: Int) = d(u, msg, tag, mask)

    @JvmStatic
    fun info(u: LogUtil?, msg: String?, tag: String?, mask: Int) = i(u, msg, tag, mask)

    @JvmStatic
    fun printLog(u: LogUtil?, msg: String?, tag: String?, mask: Int) = d(u, msg, tag, mask)

    @JvmStatic
    fun markLogDebug(u: LogUtil?, msg: String?, tag: String?, mask: Int) = d(u, msg, tag, mask)

    @JvmStatic
    fun debugDefault(u: LogUtil?, msg: String?, tag: String?, mask: Int) = d(u, msg, tag, mask)

    @JvmStatic
    @JvmName("debug\$default")
    fun debugDollarDefault(u: LogUtil?, msg: String?, tag: String?, mask: Int) = d(u, msg, tag, mask)

    @JvmStatic
    @JvmName("info\$default")
    fun infoDollarDefault(u: LogUtil?, msg: String?, tag: String?, mask: Int) = i(u, msg, tag, mask)

    @JvmStatic
    fun error(u: LogUtil?, msg: String?, exception: Throwable?, tag: String?, mask: Int) =
        log(Log.ERROR, tagOf(tag, mask), msg, if (mask and 2 != 0) null else exception)

    @JvmStatic
    @JvmName("error\$default")
    fun errorDollarDefault(u: LogUtil?, msg: String?, exception: Throwable?, tag: String?, mask: Int) =
        error(u, msg, exception, tag, mask)

    // --- BLE frames: LogUtil.logBytes(bytes, StringBuilder("prefix: "), "tag") ---
    @JvmStatic
    fun hex(bytes: ByteArray?): String =
        bytes?.joinToString(" ") { String.format("%02X", it.toInt() and 0xFF) } ?: "null"

    @JvmStatic
    fun logBytes(bytes: ByteArray?, prefix: StringBuilder?, tag: String?) {
        val sb = prefix ?: StringBuilder()
        sb.append(hex(bytes))
        log(Log.DEBUG, tag, sb.toString(), null)
    }

    @JvmStatic
    fun log(bytes: ByteArray?, prefix: StringBuilder?, tag: String?) = logBytes(bytes, prefix, tag)

    @JvmStatic
    fun logCommand(command: Any?, prefix: StringBuilder?, tag: String?) {
        if (command is ByteArray) logBytes(command, prefix, tag)
        else log(Log.DEBUG, tag, (prefix?.toString() ?: "") + command, null)
    }

    /** Log lines are not buffered; kept for callers that flush before leaving. */
    @JvmStatic
    fun flushLog() {
    }
}
