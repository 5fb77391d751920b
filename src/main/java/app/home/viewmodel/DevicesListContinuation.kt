package app.home.viewmodel

import app.repository2.HomeListRequest

suspend fun HomeViewModel.getDevicesList()
{
    // Suspends until the list arrives, then hands it to devicesList.
    val data = repository.requestResponse(
        HomeListRequest(null)
    )
    devicesList.setValue(data)
}
