/*
 * Registers a device from the given name plus the view model's title, model, serial and version
 * fields, stores any returned id under DEVICE_ID in MMKV, and posts the response; Mm61AddCoroutine
 * runs this as a suspend block.
 */
package device.mm61.viewmodel

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

suspend fun DeviceViewModel.addDevicesTask(deviceName: String) {
    repository.value.addDevices(AddDevicesInformationRequest(
        null,
        deviceName,
        titleField.get().toString(), null, null, null, null, null,
        modelField.get().toString(),
        serialField.get().toString(), null,
        versionField.get().toString(), null, null, 0x1 or 0x8 or 0x10 or 0x20 or 0x40 or 0x80 or 0x400 or 0x1000 or 0x2000
    )).also {
        // A null response or id skips the save and keeps any earlier DEVICE_ID, but the response
        // is still posted below.
        if (it?.deviceId != null) {
            MMKV.defaultMMKV().encode("DEVICE_ID", it.deviceId!!)
        }
        deviceLiveData.value = it
    }
}

/** addDevicesTask as a suspend block for launchUI from Java; the continuation is not used. */
class Mm61AddCoroutine(
    private val viewModel: DeviceViewModel,
    private val deviceName: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.addDevicesTask(deviceName)
}
