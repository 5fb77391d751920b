package app.error

/** An error raised on the phone (not by the backend); BaseViewModel maps it to code 11. */
open class LocalError @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
