/*
 * Each request method runs a repository call through launchUI with two blocks: one that takes a
 * code and a message, and one that stores the repository result in the matching MutableLiveData
 * field. The code-and-message block shows the message as a toast. For every request except the
 * guide URL, that block also sets the field to null. The returning methods hand back the same
 * LiveData instance on every call, so observers attached once receive later results too.
 */
package com.norvetix.main.device.fl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.OtaDetailsBean
import com.norvetix.common.model.UserGuideBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Fl71SettingViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is only built when the first request runs.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }

    val delLiveData = MutableLiveData<Any>()

    /**
     * 删除产品
     * @param id String
     * @return LiveData<Any>
     */
    fun delDevicesList(id: String): LiveData<Any> {
        launchUI(
            { code, message ->
                ToastUtils.showTips(message)
                // Observers of delLiveData must accept null, which marks a failed delete here.
                delLiveData.value = null;
            },
            {
                delLiveData.value = mainRepository.delDevices(id)
            }
        )

        return delLiveData

    }

    val otaUpdateLiveData = MutableLiveData<OtaDetailsBean>()
    val putOtaLiveData = MutableLiveData<Any>()

    val detailsLiveData = MutableLiveData<DeviceDetailsBean>()

    // 获取设备详情
    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean> {
        launchUI(
            { code, message ->
                ToastUtils.showTips(message)
                // Null replaces any earlier details, so the screen cannot keep showing stale data
                // after a failure.
                detailsLiveData.value = null;
            },
            {
                val bean = mainRepository.getDevicesDetails(id)
                detailsLiveData.value = bean
            }
        )

        return detailsLiveData
    }

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    // 获取固件
    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo> {
        launchUI(
            { code, message ->
                ToastUtils.showTips(message)
                bleUpdateInfo.value = null;
            },
            {
                val bean = mainRepository.getLatestFirmware(
                    currentVersion,
                    deviceNo,
                    productCode
                )
                bleUpdateInfo.value = bean
            }
        )

        return bleUpdateInfo
    }

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    val fl71SystemInfoData = MutableLiveData<Fl71DeviceInfoBean>()

    val userGuideData = MutableLiveData<UserGuideBean>()

    /**
     * This method returns nothing and does not clear userGuideData on failure, so observers keep
     * the previous guide value.
     */
    fun getProductUsageUrl(productCode: String) {
        launchUI(
            { code, message ->
                ToastUtils.showTips(message)
            },
            {
                val bean = mainRepository.getProductUsageUrl(productCode)
                userGuideData.value = bean
            }
        )
    }
}
