/*
 * Sends the whole FlSceneBean to editScene and hands back the response as received, without
 * inspecting or changing it.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.FlSceneBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

suspend fun editScene(flSceneBean:FlSceneBean): BaseResponse<Any> {
    return ApiManager.getApi().editScene(flSceneBean)
}
