/*
 * A suspend lambda that requests the banners for bannerType and stores the result in bannerList.
 */
package app.home.viewmodel

class BannerListContinuation(private val viewModel: HomeViewModel, private val bannerType: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        // The name is fully qualified because the bare name would resolve to this class itself.
        val data = viewModel.repository.requestResponse(
            app.repository2.BannerListContinuation(bannerType)
        )
        viewModel.bannerList.setValue(data)
    }
}
