/*
 * Asks getApkInfo for version details, returned as an ApkDetailsBean inside the response with no
 * local checking or transformation.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.ApkDetailsBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * MainRepositoryGetApkVersion
 *
 * 获取apk版本信息
 */
suspend fun getApkVersion(): BaseResponse<ApkDetailsBean> {
    return ApiManager.getApi().getApkInfo()
}
