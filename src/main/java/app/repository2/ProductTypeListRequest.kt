/*
 * Exposes getProductTypeList as a stateless suspend no-argument function yielding a nullable
 * response holding a category list.
 */
package app.repository2

import app.model.CategoryModel
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class ProductTypeListRequest : suspend () -> BaseResponse<out ArrayList<CategoryModel>>? {
    override suspend fun invoke(): BaseResponse<out ArrayList<CategoryModel>>? = ApiHolder.api.getProductTypeList()
}
