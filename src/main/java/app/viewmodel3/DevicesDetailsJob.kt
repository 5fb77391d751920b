/*
 * Loads a device's details by id into secondaryResult, then copies their fields into the info
 * model's observables, which AddDevicesJob and EditDevicesJob read back.
 */
package app.viewmodel3

class DevicesDetailsJob(private val infoModel: DeviceInfoViewModel,val deviceId: String) : suspend () -> Unit {
    override suspend fun invoke() {
        val devicesDetails = infoModel.helper.value.getDevicesDetails(deviceId)
        infoModel.secondaryResult.value = devicesDetails
        // A null response throws here, after secondaryResult was already set to null. Fields land
        // in differently named observables, such as gender in deviceType.
        infoModel.deviceNote.set(devicesDetails!!.deviceName)
        infoModel.deviceName.set(devicesDetails.productCode)
        infoModel.deviceType.set(devicesDetails.gender)
        infoModel.productionDate.set(devicesDetails.birthday)
        infoModel.remark.set(devicesDetails.deviceSn)
        infoModel.deviceAddress.set(devicesDetails.deviceNo)
        infoModel.deviceCode.set(devicesDetails.deviceCode)
        infoModel.firmwareVersion.set(devicesDetails.version)
        infoModel.deviceVersionType.set(devicesDetails.hairLength)
        infoModel.deviceSerial.set(devicesDetails.deviceMac)
    }
}
