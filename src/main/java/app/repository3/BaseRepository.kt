package app.repository3

import com.norvetix.net.response.BaseResponse
import com.norvetix.net.response.PageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class BaseRepository {

    /**
     * Runs [block] on the IO dispatcher and returns the response data,
     * or null when there is no response; an error response throws [ApiException].
     */
    suspend fun <T> requestResponse(block: suspend () -> BaseResponse<out T>?): T? {
        // The block runs on the IO dispatcher, and the result comes back to the caller's context
        // once withContext returns.
        val response = withContext(Dispatchers.IO) {
            coroutineScope {
                block.invoke()
            }
        }
        return when (response) {
            // A missing response is not an error: it yields null without throwing.
            null -> null
            else -> {
                // The error check comes before data() is read, so an error response never returns
                // data.
                if (response.isFailed) {
                    throw ApiException(response.code, response.msg, null)
                } else {
                    response.data
                }
            }
        }
    }

    /**
     * Runs [block] on the IO dispatcher and returns the page response,
     * or null when there is no response; an error response throws [ApiException].
     */
    suspend fun <T> requestResponsePage(block: suspend () -> PageResponse<out T>?): PageResponse<out T>? {
        val response = withContext(Dispatchers.IO) {
            coroutineScope {
                block()
            }
        }
        return when (response) {
            null -> null
            else -> {
                if (response.isFailed) {
                    throw ApiException(response.code, response.msg, null)
                }
                // The whole response is returned, not only its data, once it has passed the error
                // check.
                response
            }
        }
    }
}
