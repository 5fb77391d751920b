package app.repository3

/**
 * A call the server answered with a body code other than 200 (BaseResponse.isFailed): [code] and
 * the message are the server's.
 */
class ApiException(val code: Int, message: String?, cause: Throwable?) : Exception(message, cause)
