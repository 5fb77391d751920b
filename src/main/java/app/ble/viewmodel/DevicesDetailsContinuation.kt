package app.ble.viewmodel

fun Fl71InformationViewModel.getDevicesDetails(deviceId: String) {
        launch {
            val result = helper.value.getDevicesDetails(deviceId)
            resultEvent.value = result
            // Several fields take values under other names; serialField gets deviceMac, later the
            // DeviceCache key in editDevices.
            nameField.set(result!!.deviceName)
            addressField.set(result.productCode)
            hourField.set(result.pattern)
            minuteField.set(result.gender)
            birthdayField.set(result.birthday)
            intensityField.set(result.deviceModel)
            noteField.set(result.deviceSn)
            modelField.set(result.deviceNo)
            codeField.set(result.deviceCode)
            versionField.set(result.version)
            serialField.set(result.deviceMac)
        }
    }
