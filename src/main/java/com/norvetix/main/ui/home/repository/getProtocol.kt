/*
 * Requests protocol text by a numeric type and a language string, forwarding both in that order to
 * the API.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

internal suspend fun getProtocol(protocolType: Int, language: String):BaseResponse<String> {
    return ApiManager.getApi().getProtocol(  protocolType,language)
}
