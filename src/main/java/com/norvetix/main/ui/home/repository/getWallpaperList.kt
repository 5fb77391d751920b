/*
 * Fetches one page of wallpapers, passing pageNum and pageSize through unchecked, and returns a
 * PageResponse instead of a BaseResponse.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.PageResponse
import java.util.ArrayList

internal suspend fun getWallpaperList(pageNum: Int,pageSize:Int): PageResponse<ArrayList<Tc51ThemeBean>> {
    return ApiManager.getApi().getWallpaperList(pageNum,pageSize)
}
