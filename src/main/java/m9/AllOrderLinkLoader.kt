/*
 * Suspending loader that requests the center order link and publishes the response to allOrder.
 */
package m9

import app.repository2.CenterOrderLinkCall

class AllOrderLinkLoader(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.allOrder.value = viewModel.repository.requestResponse(CenterOrderLinkCall())
    }
}
