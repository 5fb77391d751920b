/*
 * Looks up a Tc51ThemeBean by Int id via getAudio, the same result type getBrushingTheme returns.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * MainRepositoryGetAudio
 *
 * 根据id获取语音
 */
suspend fun getAudio(id:Int): BaseResponse<Tc51ThemeBean> {
    return ApiManager.getApi().getAudio(id)
}
