/*
 * Loads one device's details through the information repository and publishes them to detailState.
 * It then copies each detail into a form field, several into fields whose names differ from the
 * source.
 */
package app.viewmodel2

import app.repository.TbInformationRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The details body as the information screen hands it to launchUI: `new GetDevicesDetailsCoroutine(vm, id, null)`. */
class GetDevicesDetailsCoroutine(
    private val viewModel: FormViewModel,
    private val deviceId: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = with(viewModel) {
    val details = (repository.value as TbInformationRepository).getDevicesDetails(deviceId)
    detailState.value = details
    // If details is null, the !! throws after detailState has already been set to null, so no form
    // field is updated.
    nameValue.set(details!!.deviceName)
    emailValue.set(details.productCode)
    ageValue.set(details.pattern)
    typeCode.set(details.gender)
    birthDate.set(details.birthday)
    heightValue.set(details.deviceModel)
    nickname.set(details.deviceSn)
    remark.set(details.deviceNo)
    phone.set(details.deviceCode)
    version.set(details.version)
    address.set(details.deviceMac)
    }
}
