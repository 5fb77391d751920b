/*
 * Has the same lookup shape as getWallpaper, but takes a Long id and returns a Tc51ThemeBinBean
 * response.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51ThemeBinBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

internal suspend fun getWallpaperBin(id:Long): BaseResponse<Tc51ThemeBinBean> {
    return ApiManager.getApi().getWallpaperBin(id)
}
