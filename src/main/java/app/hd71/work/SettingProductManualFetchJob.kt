/*
 * Suspend job that fetches a product's manual URL through the repository and posts the returned
 * value to profileLiveData.
 */
package app.hd71.work

internal class SettingProductManualFetchJob(
    private val settingModel: ProfileViewModel,
    private val productId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val res = settingModel.repository.value.getProductManualUrl(productId)
        settingModel.profileLiveData.postValue(res)
        return Unit
    }
}
