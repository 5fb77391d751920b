/*
 * Passes a product code to ApiManager.getApi() to get that product's property types, and returns
 * the BaseResponse wrapping an ArrayList as it was received.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse
import java.util.ArrayList

internal suspend fun getPropertyListByProductCode(productCode:String): BaseResponse<ArrayList<DevicePropertyTypeBean>> {
    return ApiManager.getApi().getPropertyListByProductCode(productCode)
}
