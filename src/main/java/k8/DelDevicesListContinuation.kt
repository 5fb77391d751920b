package k8

suspend fun Sc51SettingViewModel.delDevicesList(deviceId: String) {
    // The delete outcome is always published, whether it succeeded or not.
    val isDel = repository.deleteDevices(deviceId)
    deleteResult.setValue(isDel)
}
