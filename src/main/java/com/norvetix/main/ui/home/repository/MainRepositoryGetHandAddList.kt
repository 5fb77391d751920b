/*
 * Fetches the product list through ApiManager.api as a MainRepository suspend extension and
 * returns the raw BaseResponse.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.ProductBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

suspend fun MainRepository.getHandAddList(): BaseResponse<ArrayList<ProductBean>> {
    return ApiManager.api.getProductList()
}
