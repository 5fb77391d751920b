/*
 * Builds an add-device request from the view model's form fields, with most slots null and the
 * last one 0, and sends it through the information repository. It then saves any returned device
 * id under the DEVICE_ID key in the default MMKV store and publishes the result to loadingState.
 */
package app.viewmodel2

import app.repository.TbInformationRepository
import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The add body as the information screen hands it to launchUI: `new AddDevicesCoroutine(vm, name, null)`. */
class AddDevicesCoroutine(
    private val viewModel: FormViewModel,
    private val normal: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = with(viewModel) {
    val devices = (repository.value as TbInformationRepository).addDevices(
        AddDevicesInformationRequest(
            null, normal, emailValue.get().toString(), null, null,
            null, null, null, remark.get().toString(), address.get().toString(), null,
            version.get().toString(), null, genderCode.get().toString(), 0
        )
    )
    // Nothing is saved when the result or its id is null.
    devices?.deviceId?.let {
        MMKV.defaultMMKV().encode("DEVICE_ID", it)
    }
    loadingState.value = devices
    }
}
