/*
 * Runs as a suspend lambda: it fetches the APK version response and stores it in apkDetails.
 */
package app.home.viewmodel

import app.repository2.ApkVersionCall

class ApkDetailsContinuation(private val viewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val data = viewModel.repository.requestResponse(ApkVersionCall())
        viewModel.apkDetails.setValue(data)
    }
}
