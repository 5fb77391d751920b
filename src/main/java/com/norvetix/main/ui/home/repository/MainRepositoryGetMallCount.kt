/*
 * Fetches mall count data from ApiManager.api and returns the BaseResponse unchanged to the
 * caller.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.MallCountBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

suspend fun MainRepository.getMallCount(): BaseResponse<MallCountBean> {
    return ApiManager.api.getMallCount()
}
