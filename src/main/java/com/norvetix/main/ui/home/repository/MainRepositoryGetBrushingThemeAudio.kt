/*
 * Fetches the Tc51ThemeAudioBean list for a theme from getThemeAudio using a Long id, returning
 * the response exactly as the API gives it.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51ThemeAudioBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

import java.util.ArrayList

/**
 * MainRepositoryGetBrushingThemeAudio
 *
 * 获取主题语音包
 */
suspend fun getBrushingThemeAudio(id:Long): BaseResponse<ArrayList<Tc51ThemeAudioBean>> {
    return ApiManager.getApi().getThemeAudio(id)
}
