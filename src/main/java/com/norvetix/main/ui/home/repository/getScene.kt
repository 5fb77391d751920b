/*
 * Fetches the scene list for one device ID; the API method it calls is named getSceneList, not
 * getScene.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.FlSceneBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse
import java.util.ArrayList

internal suspend fun getScene(deviceId: Long) :BaseResponse<ArrayList<FlSceneBean>> {
    return ApiManager.getApi().getSceneList(deviceId)
}
