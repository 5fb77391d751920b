/*
 * Loads one page of Tc51ThemeBean items through getBrushingThemeList, passing pageNum and pageSize
 * straight through in that order; results arrive in a PageResponse rather than a BaseResponse.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.PageResponse

import java.util.ArrayList

/**
 * MainRepositoryGetBrushingThemeList
 *
 * 分页获取刷牙主题列表
 */
suspend fun getBrushingThemeList(pageNum:Int,pageSize:Int): PageResponse<ArrayList<Tc51ThemeBean>> {
    return ApiManager.getApi().getBrushingThemeList(pageNum,pageSize)
}
