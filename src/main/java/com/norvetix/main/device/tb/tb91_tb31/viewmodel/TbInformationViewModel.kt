/*
 * Holds a device's profile as observable fields for data binding, and uses a repository to add a
 * device, edit one, or load its details into those fields. Each of the three operations runs
 * through launchUI with an error callback that shows a toast and posts null, and a success block
 * that posts the repository result. Each operation returns its own LiveData field to the caller.
 * getDevicesDetails fills bleAddress, which editDevices later reads as the key for renaming the
 * cached device, so details should be loaded before an edit. The birthday popup writes the picked
 * date back into birthday.
 */
package com.norvetix.main.device.tb.tb91_tb31.viewmodel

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
 * 设备资料
 */
class TbInformationViewModel : BaseViewModel() {

    /**
     * Each LiveData is one field reused across calls, so repeated calls return the same object and
     * its observers receive every later result.
     */
    val addLiveData = MutableLiveData<DeviceDetailsBean?>()
    val editLiveData = MutableLiveData<DeviceDetailsBean?>()
    val detailsLiveData = MutableLiveData<DeviceDetailsBean?>()

    private val tbInformationRepository: TbInformationRepository by lazy { TbInformationRepository() }

    var deviceName: ObservableField<String> = ObservableField("")
    var productCode: ObservableField<String> = ObservableField("")
    /**
     * addDevices and editDevices read pattern and deviceModel with !!, so these must hold non-null
     * values by the time either runs.
     */
    var pattern: ObservableField<Int?> = ObservableField(0)     // 模式
    var gender: ObservableField<Int> = ObservableField(1)      // 性别
    var birthday: ObservableField<String> = ObservableField("2000-01-01")      // 生日
    var deviceModel: ObservableField<Int?> = ObservableField(0)     // 设备型号
    var deviceSn: ObservableField<String> = ObservableField("")      // 设备序列号
    var deviceNo: ObservableField<String> = ObservableField("")      // 设备编号
    var bleAddress: ObservableField<String?> = ObservableField("")  // 蓝牙地址
    var deviceCode: ObservableField<String> = ObservableField("")   // 设备代码
    var deviceVersion: ObservableField<String> = ObservableField("V1.0.0")   // 设备版本

    /**
     * 添加设备
     */
    fun addDevices(name: String): LiveData<DeviceDetailsBean?> {
        // On failure addLiveData gets null, after a toast as for edit and details.
        launchUI(
            { errCode, errMsg ->
                //异常返回
                ToastUtils.showTips(errMsg)
                addLiveData.value = null
            },{
                // Only the name comes from the argument; every other value is read from the bound
                // fields, and deviceId is null because the server has not assigned one yet.
                val bean = tbInformationRepository.addDevices(
                    AddDevicesInformationRequest(
                        deviceId = null,
                        deviceName = name,
                        productCode = productCode.get().toString(),
                        pattern = pattern.get()!!,
                        gender = gender.get().toString().toInt(),
                        birthday = birthday.get().toString(),
                        deviceModel = deviceModel.get()!!,
                        deviceSn = deviceSn.get().toString(),
                        deviceNo = deviceNo.get().toString(),
                        bleAddress = bleAddress.get().toString(),
                        mcuCode = deviceCode.get().toString(),
                        version = deviceVersion.get().toString()
                    )
                )
                //保存设备ID到缓存
                bean?.deviceId?.let { CacheHelper.saveDeviceId(it) }
                //回传返回数据
                addLiveData.value = bean
            }
        )
        // Callers should observe the returned shared field rather than read its value here, since
        // the result is posted from inside launchUI.
        return addLiveData
    }

    /**
     * 编辑设备
     */
    fun editDevices(id: String, name: String): LiveData<DeviceDetailsBean?> {
        launchUI(
            { errCode, errMsg ->
                //异常返回
                ToastUtils.showTips(errMsg)
                editLiveData.value = null
            },{
                // An edit sends only the id, name, gender, birthday and model, so the product,
                // serial, address and version fields are not part of the request.
                val bean = tbInformationRepository.editDevices(
                    AddDevicesInformationRequest(
                        deviceId = id,
                        deviceName = name,
                        gender = gender.get().toString().toInt(),
                        birthday = birthday.get().toString(),
                        deviceModel = deviceModel.get()!!
                    )
                )
                //回传返回数据
                editLiveData.value = bean
                //更新缓存设备名称
                CurrentDevice.setDeviceName(bleAddress.get().toString(), name)
            }
        )
        return editLiveData
    }

    /**
     * 获取设备详细信息
     */
    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean?> {
        launchUI(
            { errCode, errMsg ->
                //异常返回
                ToastUtils.showTips(errMsg)
                detailsLiveData.value = null
            },{
                // The bean is posted before it is unpacked. The copies below use !!, so a null
                // response reaches observers as null and then ends the block before any bound
                // field changes.
                val bean = tbInformationRepository.getDevicesDetails(id)
                //回传返回数据
                detailsLiveData.value = bean
                //绑定数据显示
                deviceName.set(bean!!.deviceName)
                productCode.set(bean.productCode)
                pattern.set(bean.pattern)
                gender.set(bean.gender)
                birthday.set(bean.birthday)
                deviceModel.set(bean.deviceModel)
                deviceSn.set(bean.deviceSn)
                deviceNo.set(bean.deviceNo)
                deviceCode.set(bean.deviceCode)
                deviceVersion.set(bean.version)
                // deviceMac is stored in bleAddress, which editDevices uses to find the cached
                // device to rename.
                bleAddress.set(bean.deviceMac)
            }
        )
        return detailsLiveData
    }

    /**
     * 生日选择
     */
    fun birthdaySelectDialog(dateStr: String) {
        (AppPopupUtils.showBirthdaySelect(dateStr, object : PopupBirthdaySelect.OnClickListener {
            override fun onDate(year: Int, month: Int, day: Int) {
                // Parts are joined without zero padding. For example, 2000, 3 and 7 give
                // "2000-3-7", unlike the padded initial value.
                birthday.set("$year-$month-$day")
            }
        }))
    }
}
