/*
 * Requests the product type list via MainRepository and stores the reply in historyList.
 */
package app.connect.viewmodel

import app.repository2.MainRepository
import app.repository2.ProductTypeListRequest

suspend fun HistoryViewModel.getDevicesList() {
    val repo = repository.value as MainRepository
    val recv = repo.requestResponse(ProductTypeListRequest())
    historyList.value = recv
}
