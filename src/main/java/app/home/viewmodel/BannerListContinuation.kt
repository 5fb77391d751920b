package app.home.viewmodel

import app.repository2.BannerListContinuation

suspend fun HomeViewModel.bannerList (
    bannerType: Int
) {
    // Suspends until the request finishes, and only then updates bannerList.
    val data = repository.requestResponse(
        BannerListContinuation(bannerType, null)
    )
    bannerList.setValue(data)
}
