package app.viewmodel.main

import app.repository2.MallCountRequest

/** Fetches the cart/order counts; the answer lands in mallCount. */
class GetMallCountCoroutine(private val viewModel: MainViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val recv = viewModel.repository.requestResponse(MallCountRequest())
        viewModel.mallCount.value = recv
    }
}
