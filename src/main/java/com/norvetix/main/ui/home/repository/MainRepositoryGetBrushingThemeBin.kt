/*
 * Fetches the Tc51ThemeBinBean list for a theme from getThemeBin using a Long id, returning the
 * response exactly as received.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51ThemeBinBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

import java.util.ArrayList

/**
 * MainRepositoryGetBrushingThemeBin
 *
 * 获取主题bin包
 */
suspend fun getBrushingThemeBin(id:Long): BaseResponse<ArrayList<Tc51ThemeBinBean>> {
    return ApiManager.getApi().getThemeBin(id)
}
