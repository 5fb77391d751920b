package app.viewmodel.main

import app.repository2.MainRepository
import app.repository2.MallCountRequest

suspend fun MainViewModel.getMallCount() {
    // The cast throws if repository is not a MainRepository.
    val repo = repository as MainRepository
    val recv = repo.requestResponse(MallCountRequest())
    mallCount.value = recv
}
