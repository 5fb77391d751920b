/*
 * Holds the editable profile of an HD device as observable fields for data binding, and runs three
 * repository requests inside launchUI: add, load details and edit. Each request writes its result
 * to its own LiveData and returns that LiveData. On an error, the first lambda shows the message
 * as a tip and posts null. getDevicesDetails copies the server values into the fields, so a later
 * add or edit sends what was loaded rather than the defaults.
 */
package com.norvetix.main.device.hd.information.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.utils.CacheHelper
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.repository.HdInformationRepository
import com.norvetix.net.model.AddDevicesInformationRequest
import app.viewmodel4.BaseViewModel
class HdInformationModel : BaseViewModel() {
    /**
     * Created on first use, when one of the three requests runs.
     */
    private val hdInformationRepository: HdInformationRepository by lazy { HdInformationRepository() }
    /**
     * These LiveData fields are kept on the model, so each call returns the same instance and
     * observers receive the results of every later call.
     */
    val addLiveData: MutableLiveData<DeviceDetailsBean?> = MutableLiveData()
    val detailsLiveData: MutableLiveData<DeviceDetailsBean?> = MutableLiveData()
    val editLiveData: MutableLiveData<DeviceDetailsBean?> = MutableLiveData()

    /**
     * The initial values are what addDevices sends for any field that is not set before the call.
     */
    var productCode: ObservableField<String> = ObservableField("HD51")//产品型号
    var deviceName: ObservableField<String> = ObservableField("")//设备名称
    /**
     * gender and hairLength are sent as Int by going through toString().toInt().
     */
    var gender: ObservableField<Int> = ObservableField(2)//性别
    var deviceCode: ObservableField<String> = ObservableField("")//固件型号
    var deviceNo: ObservableField<String> = ObservableField("")//产品编码
    var bleAddress: ObservableField<String> = ObservableField("")//蓝牙地址
    var hairLength: ObservableField<Int> = ObservableField(1)//头发长度
    var deviceVersion: ObservableField<String> = ObservableField("V1.0.0")//固件版本
    var birthday: ObservableField<String> = ObservableField("2000-01-01")//生日
    var deviceSn: ObservableField<String> = ObservableField("")//sn码


    fun addDevices(name: String): LiveData<DeviceDetailsBean?> {
        // The first lambda takes the error code and message; the second does the request.
        launchUI({ code: Int?, msg: String? ->
            ToastUtils.showTips(msg)
            addLiveData.value = null
        }, {
            val detailsBean = hdInformationRepository.addDevices(
                AddDevicesInformationRequest(
                    deviceName = name,
                    productCode = productCode.get().toString(),
                    gender = gender.get().toString().toInt(),
                    birthday = birthday.get().toString(),
                    deviceSn = deviceSn.get().toString(),
                    deviceNo = deviceNo.get().toString(),
                    deviceMac = bleAddress.get().toString(),
                    deviceCode = deviceCode.get().toString(),
                    version = deviceVersion.get().toString(),
                    hairLength = hairLength.get().toString().toInt()
                )
            )
            // The id is cached only when the response carries one; a null bean or id skips saving,
            // but null is still posted below.
            if (detailsBean?.deviceId != null) {
                CacheHelper.saveDeviceId(detailsBean.deviceId!!)
            }
            addLiveData.value = detailsBean
        })
        return addLiveData
    }


    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean?> {
        launchUI({ code: Int?, msg: String? ->
            ToastUtils.showTips(msg)
            detailsLiveData.value = null
        }, {
            val detailsBean = hdInformationRepository.getDevicesDetails(id)
            // The bean is posted before the fields are filled, so observers may read the fields
            // before they are updated.
            detailsLiveData.value = detailsBean
            deviceName.set(detailsBean!!.deviceName)
            productCode.set(detailsBean.productCode)
            gender.set(detailsBean.gender)
            birthday.set(detailsBean.birthday)
            deviceSn.set(detailsBean.deviceSn)
            deviceNo.set(detailsBean.deviceNo)
            deviceCode.set(detailsBean.deviceCode)
            deviceVersion.set(detailsBean.version)
            hairLength.set(detailsBean.hairLength)
            bleAddress.set(detailsBean.deviceMac)
        })
        return detailsLiveData
    }

    fun editDevices(id: String, name: String): LiveData<DeviceDetailsBean?> {
        launchUI({ code: Int?, msg: String? ->
            ToastUtils.showTips(msg)
            editLiveData.value = null
        }, {
            // An edit sends only the id, name, gender and hair length; the other fields are not
            // sent.
            val detailsBean = hdInformationRepository.editDevices(
                AddDevicesInformationRequest(
                    deviceId = id,
                    deviceName = name,
                    gender = gender.get().toString().toInt(),
                    hairLength = hairLength.get().toString().toInt()
                )
            )
            editLiveData.value = detailsBean

            // Keyed by bleAddress, which is empty unless it was set or loaded by getDevicesDetails
            // first.
            CurrentDevice.setDeviceName(
                bleAddress.get().toString(),
                name
            )
        })

        return editLiveData
    }

}
