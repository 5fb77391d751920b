package app.viewmodel2

suspend fun Tc51InformationViewModel.getDevicesDetails(deviceId: String) {
    val details = repository.value.getDevicesDetails(deviceId)
    detailState.value = details
    // A null response throws here, after detailState has already received null.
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
