/*
 * A suspend lambda that sends sortOptions in a sort request and stores the returned data in
 * sortedDevices.
 */
package app.home.viewmodel

import app.repository2.SortDevicesContinuation
import app.request.SortRequest

class SortDevicesListContinuation(private val viewModel: HomeViewModel, private val sortOptions: SortRequest) : suspend () -> Unit {
    override suspend fun invoke() {
        val data = viewModel.repository.requestResponse(SortDevicesContinuation(sortOptions))
        viewModel.sortedDevices.setValue(data)
    }
}
