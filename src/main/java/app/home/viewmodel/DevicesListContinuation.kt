/*
 * A suspend lambda that fetches the home device list and stores it in devicesList.
 */
package app.home.viewmodel

import app.repository2.HomeListRequest

class DevicesListContinuation(private val viewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val data = viewModel.repository.requestResponse(HomeListRequest())
        viewModel.devicesList.setValue(data)
    }
}
