package app.home.viewmodel

import app.repository2.SortDevicesContinuation
import app.request.SortRequest

suspend fun HomeViewModel.sortDevicesList(sortOptions: SortRequest)
{
    // sortOptions is forwarded as given, and the result goes to sortedDevices.
    val data = repository.requestResponse(
        SortDevicesContinuation(sortOptions, null)
    )
    sortedDevices.setValue(data)
}
