/*
 * Wraps a nullable payload with a status code and message; only code 200 counts as success.
 */
package com.norvetix.net.response

data class BaseResponse<T>(
    val code: Int = 200,
    val msg: String = "",
    val data: T?,
) {

    val isFailed: Boolean
        get() = code != 200

}
