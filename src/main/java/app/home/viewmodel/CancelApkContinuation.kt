package app.home.viewmodel

import app.repository2.CancelApkContinuation

suspend fun HomeViewModel.cancelApk(taskId: Int?) {
    // A null taskId is passed to the request without any check.
    val bean = repository.requestResponse(
        CancelApkContinuation(taskId, null)
    )
    cancelApkResult.setValue(bean)
}
