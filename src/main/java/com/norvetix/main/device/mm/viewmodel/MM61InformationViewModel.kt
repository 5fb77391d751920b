/*
 * Backs a device information screen: it loads a device's details, registers a new device and
 * renames an existing one, all through VmInformationRepository. getDevicesDetails posts the
 * fetched bean to detailsLiveData and copies its values into the bound observable fields.
 * addDevices then reads product code, number, MAC and version from those fields, and editDevices
 * uses bleAddress as the key for the local name update. Each call runs inside launchUI, and on
 * error its handler shows the message as a tip and posts null or false, so observers always get an
 * answer. Every call returns the same LiveData instance, so an observer attached once sees each
 * later result.
 */
package com.norvetix.main.device.mm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.utils.CacheHelper
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.repository.VmInformationRepository
import com.norvetix.net.model.AddDevicesInformationRequest
import app.viewmodel4.BaseViewModel
class MM61InformationViewModel : BaseViewModel() {

    /**
     * 添加设备时LiveData
     */
    val addLiveData : MutableLiveData<DeviceDetailsBean> = MutableLiveData()

    /**
     * 编辑设备时LiveData
     */
    val editLiveData : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取设备详情LiveData
     */
    val detailsLiveData : MutableLiveData<DeviceDetailsBean> = MutableLiveData()

    private val vmInformationRepository by lazy {
        VmInformationRepository()
    }

    /**
     * 设备名称
     */
    var deviceName : ObservableField<String> = ObservableField("")

    /** 产品型号 */
    var productCode : ObservableField<String> = ObservableField("")

    /** 实体类型 */
    var pattern : ObservableField<Int> = ObservableField(0)

    /** 设备型号 */
    var deviceModel : ObservableField<Int> = ObservableField(0)

    /** 设备编号 */
    var deviceNo : ObservableField<String> = ObservableField("")

    /** 蓝牙地址 */
    var bleAddress : ObservableField<String> = ObservableField("")

    /** 设备编码 */
    var deviceCode : ObservableField<String> = ObservableField("")

    /**
     * 设备版本号
     */
    var deviceVersion : ObservableField<String> = ObservableField("V1.0.0")



    /**
     * 添加设备
     */
    fun addDevices(name: String) : LiveData<DeviceDetailsBean> {
        launchUI(error = {_,message ->
            ToastUtils.showTips(message)
            addLiveData.value = null
        }){
             // deviceId is null for a new device, and the other values come from the bound fields,
             // so the screen or getDevicesDetails must fill them before this call.
             val request = AddDevicesInformationRequest(
                 deviceId = null,
                 deviceName = name,
                 productCode = productCode.get().toString(),
                 deviceNo = deviceNo.get().toString(),
                 deviceMac = bleAddress.get().toString(),
                 version = deviceVersion.get().toString(),
             )
             val result = vmInformationRepository.addDevices(request)
            // If the response carries a deviceId, it is cached through CacheHelper before
            // observers receive the bean.
            result?.deviceId?.let { CacheHelper.saveDeviceId(it) }
             addLiveData.value = result
        }
        return addLiveData
    }
    /**
     * 编辑设备
     */
    fun editDevices(id : String, name : String) : LiveData<Boolean> {
        launchUI(error = {_,message ->
            ToastUtils.showTips(message)
            editLiveData.value = false
        }){
            // Only the id and the new name are passed for an edit.
            val request = AddDevicesInformationRequest(
                deviceId = id,
                deviceName = name
            )
            vmInformationRepository.editDevices(request)
            // Reaching this line means editDevices returned without error; the cached name is then
            // updated under bleAddress, which must already hold the MAC from getDevicesDetails.
            editLiveData.value = true
            //更新deviceName
            CurrentDevice.setDeviceName(bleAddress.get().toString(),name)
        }
        return editLiveData
    }

    /**
     * 获取设备详情
     */
    fun getDevicesDetails(id : String) : LiveData<DeviceDetailsBean> {
        launchUI(error = {_,message ->
            ToastUtils.showTips(message)
            detailsLiveData.value = null
        }){
            val result = vmInformationRepository.getDevicesDetails(id)
            detailsLiveData.value = result

            // Copies each detail into its bound field so the screen and later add or edit calls
            // use the server's values.
            result!!.let { bean ->
                deviceName.set(bean.deviceName)
                productCode.set(bean.productCode)
                pattern.set(bean.pattern)
                deviceModel.set(bean.deviceModel)
                deviceNo.set(bean.deviceNo)
                deviceCode.set(bean.deviceCode)
                deviceVersion.set(bean.version)
                bleAddress.set(bean.deviceMac)
            }
        }
        return detailsLiveData
    }
}
