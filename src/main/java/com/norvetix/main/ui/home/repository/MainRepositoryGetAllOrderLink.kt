/*
 * Fetches order link data as an AllOrderBean through getCenterOrderLink; it takes no arguments and
 * adds no processing of its own.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.AllOrderBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * MainRepositoryGetAllOrderLink
 *
 * 获取订单链接
 */
suspend fun getAllOrderLink(): BaseResponse<AllOrderBean> {
    return ApiManager.getApi().getCenterOrderLink()
}
