/*
 * Suspending loader that requests the rights count and publishes the response to rightCount.
 */
package m9

import app.repository2.RightsCountRequest

class RightCountLoader(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.rightCount.value = viewModel.repository.requestResponse(RightsCountRequest())
    }
}
