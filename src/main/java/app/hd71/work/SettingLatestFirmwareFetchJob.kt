/*
 * Suspend job that asks the profile view model's repository for the latest firmware matching a
 * product, device model and region, then posts it to deviceInfo.
 */
package app.hd71.work

internal class SettingLatestFirmwareFetchJob(
    private val productId: String,
    private val settingModel: ProfileViewModel,
    private val deviceModel: String,
    private val region: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // An empty product id skips the fetch and posts nothing.
        if (productId.isEmpty()) return
        val info = settingModel.repository.value.getLatestFirmware(productId, deviceModel, region)
        settingModel.deviceInfo.postValue(info)
        return Unit
    }
}
