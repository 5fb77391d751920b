/*
 * Suspend job that asks the repository to delete a device by id and posts the returned value, even
 * null, to payload.
 */
package app.hd71.work

internal class SettingDelDevicesListJob(
    private val settingModel: ProfileViewModel,
    private val deviceId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val res = settingModel.repository.value.delDevices(deviceId)
        settingModel.payload.postValue(res)
        return Unit
    }
}
