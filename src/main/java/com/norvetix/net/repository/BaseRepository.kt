/*
 * Runs a suspend network call on the IO dispatcher with a 10-second timeout, throws ApiException
 * with the response's code and message when it reports failure, and otherwise hands back the
 * result.
 */
package com.norvetix.net.repository

import com.norvetix.net.error.ApiException
import com.norvetix.net.response.BaseResponse
import com.norvetix.net.response.PageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

open class BaseRepository {

    /**
     * Gives null when the call itself returns null, skipping the failure check.
     */
    suspend fun <T : Any> requestResponse(requestCall: suspend () -> BaseResponse<T>?): T? =
        withContext(Dispatchers.IO) {
            // Past 10000 ms the call is cancelled with a TimeoutCancellationException.
            withTimeout(10000L) {
                // 请求网络
                requestCall()
            }
        }?.apply {
            // 判断请求是否成功
            if (isFailed) {
                throw ApiException(
                    code, msg
                )
            }
        }?.data


    /**
     * Returns the whole PageResponse instead of unwrapping its data.
     */
    suspend fun <T : Any> requestResponsePage(requestCall: suspend () -> PageResponse<T>?): PageResponse<T>? =
        withContext(Dispatchers.IO) {
            withTimeout(10000L) {
                // 请求网络
                requestCall()
            }
        }?.apply {
            // 判断请求是否成功
            if (isFailed) {
                throw ApiException(
                    code, msg
                )
            }
        }

}
