/*
 * Carries one page of nullable rows with paging counts, where any code other than 200 means
 * failure.
 */
package com.norvetix.net.response

data class PageResponse<T>(
    val code: Int = 200,
    val msg: String = "",
    val total: Int = 0,
    val pages: Int = 0,
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val rows: T?,
) {

    val isFailed: Boolean
        get() = code != 200

}
