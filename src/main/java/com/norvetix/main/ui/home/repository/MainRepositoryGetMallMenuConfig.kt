/*
 * Loads the mall menu configuration list for the given appModel and returns the server response
 * without filtering it.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.MallMenuConfig
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * 获取商城菜单配置
 */
suspend fun MainRepository.getMallMenuConfig(appModel: Int): BaseResponse<ArrayList<MallMenuConfig>> {
    return ApiManager.api.getMallMenuConfig(appModel)
}
