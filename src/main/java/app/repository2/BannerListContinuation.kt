package app.repository2

import app.network.ApiHolder

/**
 * bannerType is forwarded unvalidated; mainBannerList decides what each value selects.
 */
suspend fun bannerList(bannerType: Int) = ApiHolder.api.mainBannerList(bannerType)
