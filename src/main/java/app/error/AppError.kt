package app.error

/**
 * The error a request ends with, as [app.viewmodel4.BaseViewModel] hands it to a screen: a code and
 * a message. Codes 1-8 are HTTP 401/403/404/408/500/502/503/504, 9 unknown, 10 parse error,
 * 11 connection/cancelled/local, 13 SSL, 14 timeout, 16 unknown host, 1000 a message from the cause;
 * a backend error keeps its own code and message.
 */
class AppError(val code: Int, override val message: String, cause: Throwable? = null) : Exception(message, cause) {

    constructor(code: Int, cause: Throwable?) : this(code, messageOf(code), cause)

    companion object {
        @JvmStatic
        fun messageOf(code: Int): String = when (code) {
            1 -> "当前请求需要用户验证"
            2 -> "服务器已经理解请求，但是拒绝执行它"
            3 -> "服务器异常，请稍后再试"
            4 -> "请求超时"
            5 -> "服务器遇到了一个未曾预料的状况"
            6 -> "无效的请求"
            7 -> "服务器目前无法使用"
            8 -> "网关超时"
            9 -> "未知错误"
            10 -> "解析错误"
            11 -> "网络连接错误，请稍后重试"
            13 -> "证书出错，请稍后再试"
            14 -> "网络连接超时，请稍后重试"
            16 -> "无法解析该域名"
            else -> "未知错误"
        }
    }
}
