/*
 * Looks up one Tc51ThemeBean by its Int id and returns the API's BaseResponse without inspecting
 * it.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

internal suspend fun getWallpaper(id:Int): BaseResponse<Tc51ThemeBean> {
    return ApiManager.getApi().getWallpaper(id)
}
