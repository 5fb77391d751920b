package app.viewmodel2

import cache.DeviceCache
import app.repository.TbInformationRepository
import app.request.AddDevicesInformationRequest
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The rename body as the information screen hands it to launchUI: `new EditDevicesCoroutine(vm, id, name, null)`. */
class EditDevicesCoroutine(
    private val viewModel: FormViewModel,
    private val deviceId: String,
    private val name: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = with(viewModel) {
    errorState.value = (repository.value as TbInformationRepository).editDevices(
        AddDevicesInformationRequest(
            deviceId, name, null, null, null, null, null, null, null, null, null, null, null, null, 0
        )
    )
    // Runs whatever editDevices returned, unless it threw; the cache entry is found by address.
    DeviceCache.updateDeviceName(address.get().toString(), name)
    }
}
