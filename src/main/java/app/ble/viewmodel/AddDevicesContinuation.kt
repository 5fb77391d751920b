/*
 * Adds a device through the repository, built from the view model's address, model, serial and
 * version fields. It stores the returned device id in the default MMKV under "DEVICE_ID" and posts
 * the result to navigateEvent. AddDevicesContinuation wraps this call as a suspend block.
 */
package app.ble.viewmodel

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

internal suspend fun SettingsViewModel.addDevices(deviceId: String) {
    val details = (helper.value as app.repository.TbInformationRepository).addDevices(
        AddDevicesInformationRequest(
            null,
            deviceId,
            addressField.get().toString(),
            null,
            null,
            null,
            null,
            null,
            modelField.get().toString(),
            serialField.get().toString(),
            null,
            versionField.get().toString(),
            null,
            null,
            0
        )
    )
    // The id is stored only when both the result and its device id are non-null, but navigateEvent
    // receives the result even when it is null.
    details?.deviceId?.let { MMKV.defaultMMKV().encode("DEVICE_ID", it) }
    navigateEvent.value = details
}

/** addDevices as a suspend block for launchUI; the continuation is not used. */
class AddDevicesContinuation(
    private val viewModel: SettingsViewModel,
    private val deviceName: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.addDevices(deviceName)
}
