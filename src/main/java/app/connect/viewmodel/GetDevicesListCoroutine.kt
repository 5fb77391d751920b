package app.connect.viewmodel

import app.repository2.MainRepository
import app.repository2.ProductTypeListRequest

suspend fun CategoryViewModel.getDevicesList() {
    // The cast throws if repository is not a MainRepository.
    val repo = repository as MainRepository
    val recv = repo.requestResponse(ProductTypeListRequest())
    historyList.value = recv
}
