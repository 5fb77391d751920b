/*
 * Holds the editable fields of a TB92 device and runs its add, edit and detail requests through
 * TbInformationRepository inside launchUI. Each request publishes its DeviceDetailsBean on its own
 * LiveData, which the method also returns. On error it shows a tip and sets that LiveData to null.
 * getDevicesDetails fills the ObservableFields, addDevices reads them into its request,
 * editDevices reads bleAddress, and the birthday popup writes birthday.
 */
package com.norvetix.main.device.tb.tb92.viewmodel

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
/**
 *TB92相关业务流的ViewModel
 */
class Tb92InformationViewModel : BaseViewModel() {

    /**
     * Each request method returns the same LiveData instance on every call, so repeated calls
     * publish to observers that are already attached.
     */
    val addLiveData = MutableLiveData<DeviceDetailsBean>()        // 添加设备
    val editLiveData = MutableLiveData<DeviceDetailsBean>()       // 编辑设备
    val detailsLiveData = MutableLiveData<DeviceDetailsBean>()    // 设备详情

    private val tbInformationRepository by lazy { TbInformationRepository() }

    // -------------------- TB92产品基本信息 -----------------------
    var deviceName = ObservableField("")
    var productCode = ObservableField("")
    var pattern = ObservableField(0)
    var gender = ObservableField(1)
    /**
     * The default is zero-padded, but dates picked in the popup are not (see
     * birthdaySelectDialog).
     */
    var birthday = ObservableField("2000-01-01")
    var deviceModel = ObservableField(0)
    var deviceSn = ObservableField("")
    var deviceNo = ObservableField("")
    var bleAddress = ObservableField("")
    var deviceCode = ObservableField("")
    var deviceVersion = ObservableField("V1.0.0")

    /**
     * 添加设备
     */
    fun addDevices(name: String): LiveData<DeviceDetailsBean> {
        launchUI(
            { code, msg ->
                ToastUtils.showTips(msg)
                addLiveData.value = null
            },
            {
                // Every field except the name comes from the ObservableFields, so they must hold
                // this device's values before the call; the id is null here, while the edit
                // request passes one.
                val body = AddDevicesInformationRequest(
                    null, name, "${productCode.get()}", pattern.get()!!,
                    "${gender.get()}".toInt(), "${birthday.get()}", deviceModel.get()!!, "${deviceSn.get()}",
                    "${deviceNo.get()}", "${bleAddress.get()}", "${deviceCode.get()}", "${deviceVersion.get()}")
                val data = tbInformationRepository.addDevices(body)
                data?.deviceId?.let { CacheHelper.saveDeviceId(it) }   // 保存设备id
                addLiveData.value = data
            })
        return addLiveData
    }

    /**
     * 编辑设备
     */
    fun editDevices(id: String, name: String): LiveData<DeviceDetailsBean> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            editLiveData.value = null
        }, {
            // Only the id and the new name go into this request; the other ObservableFields are
            // not sent.
            val body = AddDevicesInformationRequest(id, name)
            val data: DeviceDetailsBean? = tbInformationRepository.editDevices(body)
            // The local name is keyed by bleAddress, which this class fills only in
            // getDevicesDetails, so that call must run first for the right device to be renamed.
            editLiveData.value = data

            // 更新当前本地的设备名称
            CurrentDevice.setDeviceName("${bleAddress.get()}", name)
        })
        return editLiveData
    }

    /**
     * 设备详情
     */
    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            detailsLiveData.value = null
        }, {
            val data: DeviceDetailsBean? = tbInformationRepository.getDevicesDetails(id)
            // The LiveData is set before the fields are copied, so an observer that reacts at once
            // still sees the previous field values.
            detailsLiveData.value = data
            deviceName.set(data!!.deviceName)
            productCode.set(data.productCode)
            pattern.set(data.pattern)
            gender.set(data.gender)
            birthday.set(data.birthday)
            deviceModel.set(data.deviceModel)
            deviceSn.set(data.deviceSn)
            deviceNo.set(data.deviceNo)
            deviceCode.set(data.deviceCode)
            deviceVersion.set(data.version)
            bleAddress.set(data.deviceMac)           // 设备详情 - 设备地址
        })
        return detailsLiveData
    }

    /**
     * 选择出生日期
     */
    fun birthdaySelectDialog(dateStr: String) {
        AppPopupUtils.showBirthdaySelect(dateStr, object : PopupBirthdaySelect.OnClickListener {
            override fun onDate(year: Int, month: Int, day: Int) {
                // Month and day are not zero-padded: picking 2000, 3, 7 stores "2000-3-7".
                birthday.set("$year-$month-$day")
            }
        })
    }
}
