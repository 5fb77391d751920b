package app.data

/** A field of a response that could not be read as its type; BaseViewModel maps it to code 10. */
open class DataError @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
