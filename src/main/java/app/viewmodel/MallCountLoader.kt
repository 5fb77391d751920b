/*
 * When invoked, reads the view model's repository, which must be a MainRepository, sends a
 * MallCountRequest and stores the result, cast to MallCountBean, in statusData.
 */
package app.viewmodel

import app.model.MallCountBean
import app.repository2.MainRepository
import app.repository2.MallCountRequest
import app.repository3.BaseRepository

class MallCountLoader(private val viewModel: DeviceStatusViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository: BaseRepository = viewModel.repository.value as MainRepository
        viewModel.statusData.value = repository.requestResponse(MallCountRequest()) as MallCountBean
    }
}
