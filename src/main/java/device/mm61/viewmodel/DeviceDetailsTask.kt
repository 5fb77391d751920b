package device.mm61.viewmodel

suspend fun InformationViewModel.deviceDetailsTask(deviceId: String) {
    repository.getDevicesDetails(deviceId).also {
        // Posted before the null check, so a null result reaches observers, then throws.
        deleteLiveData.value = it
        nameField.set(it!!.deviceName)
        titleField.set(it.productCode)
        countField.set(it.pattern)
        statusField.set(it.deviceModel)
        modelField.set(it.deviceNo)
        firmwareField.set(it.deviceCode)
        versionField.set(it.version)
        serialField.set(it.deviceMac)
    }
}
