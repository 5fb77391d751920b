/*
 * A suspend function object that fetches the banner list for the held bannerType through
 * ApiHolder.api.mainBannerList on each invocation.
 */
package app.repository2

import app.model.BannerBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class BannerListContinuation(private val bannerType: Int) : suspend () -> BaseResponse<out ArrayList<BannerBean>>? {
    override suspend fun invoke(): BaseResponse<out ArrayList<BannerBean>>? = ApiHolder.api.mainBannerList(bannerType)
}
