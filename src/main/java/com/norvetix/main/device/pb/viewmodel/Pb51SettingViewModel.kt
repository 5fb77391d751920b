/*
 * Backs the Pb51 settings screen: each request method runs a MainRepository call inside launchUI
 * and writes the result into a MutableLiveData field. The firmware, driver and delete methods also
 * return that same field, so repeated calls feed one shared stream that callers observe. On
 * failure, the firmware and driver fields are set to null, a delete shows a toast, and a manual
 * lookup is ignored.
 */
package com.norvetix.main.device.pb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Pb51DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.UserManualBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Pb51SettingViewModel : BaseViewModel() {
    /**
     * The repository is created on first use, not when the view model is built.
     */
    private val mainRepository by lazy { MainRepository() }
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()
    val delLiveData = MutableLiveData<Any>()
    val pb51SystemInfoData = MutableLiveData<Pb51DeviceInfoBean>()
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val productManualData = MutableLiveData<UserManualBean>()

    fun getLatestFirmware(
        currentVersion: String, deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo> {
        launchUI(error = { _, _ -> bleUpdateInfo.value = null }) {
            // An empty version returns before any request is made, so bleUpdateInfo keeps whatever
            // value it already had and observers get no new emission.
            if (currentVersion.isEmpty()){
                return@launchUI
            }
            val info = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            bleUpdateInfo.value = info
        }
        return bleUpdateInfo
    }


    fun getLatestDriver(
        currentVersion: String, deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo> {
        launchUI(error = { _, _ -> driverUpdateInfo.value = null }) {
            if (currentVersion.isEmpty()){
                return@launchUI
            }
            val info = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
            driverUpdateInfo.value = info
        }
        return driverUpdateInfo
    }

    fun delDevicesList(id: String): LiveData<Any> {
        // On failure the error message is shown as a toast and delLiveData is left unchanged.
        launchUI(error = { _, msg -> ToastUtils.showTips(msg) }) {
            delLiveData.value = mainRepository.delDevices(id)
        }
        return delLiveData
    }


    /**
     * Returns nothing, so callers must observe productManualData; errors are ignored and the
     * previous value stays.
     */
    fun getProductManualUrl(productCode:String){
        launchUI(error = { _, _ ->  }) {
            val bean=mainRepository.getProductManualUrl(productCode)
            productManualData.value=bean
        }

    }

}
