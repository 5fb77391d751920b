/*
 * Fetches one Tc51ThemeBean by Int id through getBrushingTheme; the id is an Int here, while the
 * audio and bin lookups take a Long.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * MainRepositoryGetBrushingTheme
 *
 * 根据id获取刷牙主题详情
 */
suspend fun getBrushingTheme(id:Int): BaseResponse<Tc51ThemeBean> {
    return ApiManager.getApi().getBrushingTheme(id)
}
