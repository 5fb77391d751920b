package app.ble.viewmodel

import app.model.UpdateVersionBean

internal suspend fun ScanViewModel.refreshVersion(version: String) {
    // Throws if detailEvent or its deviceId is null or not numeric.
    helper.refreshDeviceFirmwareVersion(detailEvent.value?.deviceId!!.toLong(), UpdateVersionBean(version))
}
