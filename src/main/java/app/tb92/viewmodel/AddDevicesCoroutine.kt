/*
 * Reads the add-device form from the settings view model when invoked, sends it through its
 * repository as an add request, and posts the reply to pairState. A returned device id is also
 * kept under DEVICE_ID in the default MMKV store.
 */
package app.tb92.viewmodel

import app.repository.TbInformationRepository

import app.model.DeviceDetails
import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

class AddDevicesCoroutine(
    private val informationViewModel: SettingsViewModel,
    private val deviceName: String
) : suspend () -> Unit {

    override suspend fun invoke() {

        val repository = informationViewModel.repository.value as TbInformationRepository

        // String templates turn a null field into the text "null", so unset text fields are sent
        // as that literal rather than as null.
        val deviceAddress = "${informationViewModel.deviceAddress.get()}"

        // batteryLevel and count use !!, so an unset value throws NullPointerException before any
        // request is sent.
        val batteryLevel = informationViewModel.batteryLevel.get()!!
        // mode must hold digits: an unset field becomes "null", and toInt then throws
        // NumberFormatException.
        val mode = "${informationViewModel.mode.get()}".toInt()
        val date = "${informationViewModel.date.get()}"
        val count = informationViewModel.count.get()!!
        val title = "${informationViewModel.title.get()}"
        val subtitle = "${informationViewModel.subtitle.get()}"
        val content = "${informationViewModel.content.get()}"
        val notes = "${informationViewModel.notes.get()}"
        val version = "${informationViewModel.version.get()}"

        // Positional: deviceId, deviceName, productCode, pattern, gender, birthday, deviceMode,
        // deviceSn, deviceNo, deviceMac, deviceCode, version, hairLength, colorCode, mask. content
        // holds the MAC (the add screen sets it), so it goes out as deviceMac.
        val request = AddDevicesInformationRequest(
            null,
            deviceName,
            deviceAddress,
            batteryLevel,
            mode,
            date,
            count,
            title,
            subtitle,
            content,
            notes,
            version,
            null, null, 0
        )

        val response: DeviceDetails? = repository.addDevices(request)

        if (response?.deviceId != null) {
            MMKV.defaultMMKV().encode("DEVICE_ID", response.deviceId!!)
        }

        // pairState is set even when the reply is null, so observers also see a failed add.
        informationViewModel.pairState.value = response
    }
}
