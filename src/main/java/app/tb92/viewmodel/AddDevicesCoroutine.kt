package app.tb92.viewmodel

import app.model.DeviceDetails
import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

class AddDevicesCoroutine(
    private val informationViewModel: Tb92InformationViewModel,
    private val deviceName: String
) {

    suspend fun invokeSuspend() {

        val repository = informationViewModel.repository.value

        // These templates turn a null field into the text "null" instead of failing.
        val deviceAddress = "${informationViewModel.deviceAddress.get()}"

        // Battery level and count must be set; a null here throws.
        val batteryLevel = informationViewModel.batteryLevel.get()!!
        // A null or non-numeric mode throws NumberFormatException.
        val mode = "${informationViewModel.mode.get()}".toInt()
        val date = "${informationViewModel.date.get()}"
        val count = informationViewModel.count.get()!!
        val title = "${informationViewModel.title.get()}"
        val subtitle = "${informationViewModel.subtitle.get()}"
        val content = "${informationViewModel.content.get()}"
        val notes = "${informationViewModel.notes.get()}"
        val version = "${informationViewModel.version.get()}"

        val request = AddDevicesInformationRequest(
            deviceId = null,
            deviceName = deviceName,
            productCode = deviceAddress,
            pattern = batteryLevel,
            gender = mode,
            birthday = date,
            deviceModel = count,
            deviceSn = title,
            deviceNo = subtitle,
            deviceCode = content,
            deviceMac = notes,
            version = version
        )

        val response: DeviceDetails? = repository.addDevices(request)

        // DEVICE_ID is stored only when an id comes back; pairState is set even for a null
        // response.
        if (response?.deviceId != null) {
            MMKV.defaultMMKV().encode("DEVICE_ID", response.deviceId!!)
        }

        informationViewModel.pairState.set(response)
    }
}
