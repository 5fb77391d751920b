/*
 * Suspending loader that requests the mall count and publishes the response to mallCount.
 */
package m9

import app.repository2.MallCountRequest

class MallCountLoader(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.mallCount.value = viewModel.repository.requestResponse(MallCountRequest())
    }
}
