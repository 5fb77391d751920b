/*
 * Suspend job that loads one device's details through the repository and posts them to pairResult.
 * It then copies the details into the settings view model's observable fields, which the add and
 * edit jobs later read back.
 */
package app.hd71.work

internal class InfoDevicesDetailsJob(
    private val infoModel: SettingsViewModel,
    private val deviceId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val res = infoModel.repository.value.getDevicesDetails(deviceId)
        infoModel.pairResult.postValue(res)
        // A null response stops here, after pairResult has already received it, so none of the
        // fields below are updated.
        infoModel.serialNumber.set(res!!.getDeviceName())
        infoModel.model.set(res.getProductCode())
        infoModel.level.set(res.getGender())
        infoModel.releaseDate.set(res.getBirthday())
        infoModel.description.set(res.getDeviceSn())
        infoModel.remark.set(res.getDeviceNo())
        infoModel.note.set(res.getDeviceCode())
        infoModel.version.set(res.getVersion())
        infoModel.mode.set(res.getHairLength())
        infoModel.owner.set(res.getDeviceMac())
        return Unit
    }
}
