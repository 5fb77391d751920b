package app.home.viewmodel

import app.repository2.ApkVersionCall

suspend fun HomeViewModel.getApkDetails()
{
    // Suspends until the version request finishes, then publishes its result.
    val data = repository.requestResponse(ApkVersionCall(null))
    apkDetails.setValue(data)

}
