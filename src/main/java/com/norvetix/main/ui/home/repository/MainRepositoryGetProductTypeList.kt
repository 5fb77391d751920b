/*
 * Retrieves the product category list through ApiManager.api and hands the CategoryModel response
 * straight back to callers.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.CategoryModel
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * 产品分类
 */
suspend fun MainRepository.getProductTypeList(): BaseResponse<ArrayList<CategoryModel>> {
    return ApiManager.api.getProductTypeList()
}
