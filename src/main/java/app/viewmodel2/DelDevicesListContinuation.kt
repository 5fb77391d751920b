package app.viewmodel2

fun Tc51SettingViewModel.delDevicesList(deviceId: String) {
        launch {
            val result = repository.value.deleteDevices(deviceId)
            // The delete call's result is passed unchanged to messageLive.
            messageLive.value = result
        }
    }
