/*
 * A suspend lambda that sends a cancel request for taskId and stores the reply in cancelApkResult.
 */
package app.home.viewmodel

class CancelApkContinuation(private val viewModel: HomeViewModel, private val taskId: Int?) : suspend () -> Unit {
    override suspend fun invoke() {
        // The name is fully qualified because the bare name would resolve to this class itself.
        val bean = viewModel.repository.requestResponse(
            app.repository2.CancelApkContinuation(taskId)
        )
        viewModel.cancelApkResult.setValue(bean)
    }
}
