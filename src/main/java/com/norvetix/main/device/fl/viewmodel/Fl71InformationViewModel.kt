/*
 * Holds one device's editable information as observable fields and uses the information repository
 * to add a device, rename it or load its details. Each request runs in launchUI with two parts: an
 * error callback that shows the message as a tip and posts a failure value, and a success block
 * that posts the result. Each method returns its LiveData at once. Loading details copies the
 * server values into the fields, and adding or renaming later reads bleAddress, productCode,
 * deviceNo and deviceVersion from them.
 */
package com.norvetix.main.device.fl.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.utils.CacheHelper
import com.norvetix.framework.popup.PopupBirthdaySelect
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.main.repository.TbInformationRepository
import com.norvetix.net.model.AddDevicesInformationRequest
import app.viewmodel4.BaseViewModel
class Fl71InformationViewModel : BaseViewModel() {

    val addLiveData = MutableLiveData<DeviceDetailsBean?>()
    val editLiveData = MutableLiveData<Boolean>()
    val detailsLiveData = MutableLiveData<DeviceDetailsBean?>()
    private val tbInformationRepository by lazy { TbInformationRepository() }
    var deviceName = ObservableField("")
    var productCode = ObservableField("")
    var pattern = ObservableField(0)//模式
    var gender = ObservableField(1)//性别
    var birthday = ObservableField("2000-01-01")
    var deviceModel = ObservableField(0)//机型
    var deviceSn = ObservableField("")//SN号
    var deviceNo = ObservableField("")//物理设备号
    var bleAddress = ObservableField("")
    var deviceCode = ObservableField("")
    var deviceVersion = ObservableField("V1.0.0")//当前版版本


    /**
     * The same addLiveData is returned before the request ends, and observers get the created
     * device or null on failure.
     */
    fun addDevices(name: String): LiveData<DeviceDetailsBean?> {

        launchUI({ _, msg ->
            //请求异常调用
            ToastUtils.showTips(msg)
            addLiveData.value = null
        }) {
            //请求正常执行
            val result = tbInformationRepository.addDevices(
                AddDevicesInformationRequest(
                    deviceId = null,
                    deviceName = name,
                    productCode = productCode.get().toString(),
                    deviceNo = deviceNo.get().toString(),
                    bleAddress = bleAddress.get().toString(),
                    version = deviceVersion.get().toString()
                )
            )
            //设备添加成功加入缓存中
            result?.deviceId?.let {
                // Only a non-null deviceId from the response is cached.
                CacheHelper.saveDeviceId(it)
            }
            addLiveData.value = result
        }
        return addLiveData
    }

    /**
     * Only the id and new name are sent. On success, the cached name is keyed by the current
     * bleAddress, so that field should already hold the device's address, for example from
     * getDevicesDetails.
     */
    fun editDevices(id: String, name: String): LiveData<Boolean> {

        launchUI({ _, msg ->
            //请求异常调用
            ToastUtils.showTips(msg)
            editLiveData.value = false
        }) {
            //请求正常执行
            val result = tbInformationRepository.editDevices(
                AddDevicesInformationRequest(
                    deviceId = id,
                    deviceName = name
                )
            )
            editLiveData.value = true
            //更换缓存
            CurrentDevice.setDeviceName(bleAddress.get().toString(), name)
        }
        return editLiveData
    }

    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean?> {

        launchUI({ _, msg ->
            //请求异常调用
            ToastUtils.showTips(msg)
            detailsLiveData.value = null
        }) {
            //请求正常执行
            val result = tbInformationRepository.getDevicesDetails(id)

            // The LiveData is set before the fields below are copied, so an observer that runs on
            // this set still sees the old field values.
            detailsLiveData.value = result
            //设置设备信息值
            deviceName.set(result!!.deviceName)
            productCode.set(result.productCode)
            pattern.set(result.pattern)
            gender.set(result.gender)
            birthday.set(result.birthday)
            deviceModel.set(result.deviceModel)
            deviceSn.set(result.deviceSn)
            deviceNo.set(result.deviceNo)
            deviceCode.set(result.deviceCode)
            deviceVersion.set(result.version)
            bleAddress.set(result.deviceMac)

        }
        return detailsLiveData
    }

    fun birthdaySelectDialog(dateStr: String) {
        AppPopupUtils.showBirthdaySelect(dateStr, object : PopupBirthdaySelect.OnClickListener {
            override fun onDate(year: Int, month: Int, day: Int) {
                // Month and day are not zero-padded, so picking 2000, 1, 5 stores "2000-1-5",
                // unlike the default "2000-01-01".
                birthday.set("$year-$month-$day")
            }
        })
    }
}
