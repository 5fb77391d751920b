/*
 * Holds the form state for a device-information screen in observable fields and runs add, edit and
 * details calls against TbInformationRepository. Each call runs inside launchUI, posts its result
 * to its own LiveData and returns that LiveData. On error, it shows the message as a toast and
 * posts null instead. getDevicesDetails copies a loaded record into the fields, and addDevices and
 * editDevices read several of those fields. So the fields must be filled, by the view or by
 * loading details, before either is called.
 */
package com.norvetix.main.device.tb.tc51.viewmodel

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
 * Tc51 信息
 */
class Tc51InformationViewModel : BaseViewModel() {
    /**
     * Each method returns the same instance on every call, so one observer sees the result of
     * every later call.
     */
    val addLiveData = MutableLiveData<DeviceDetailsBean>()
    val editLiveData = MutableLiveData<DeviceDetailsBean>()
    val detailsLiveData = MutableLiveData<DeviceDetailsBean>()

    /**
     * The repository is created on first use and then reused by all three network calls.
     */
    private val tbInformationRepository: TbInformationRepository by lazy {
        TbInformationRepository()
    }

    /**
     * 设备名称
     */
    var deviceName: ObservableField<String> = ObservableField("")

    /**
     * 型号
     */
    var productCode: ObservableField<String> = ObservableField("")

    /**
     * 模式
     */
    var pattern: ObservableField<Int> = ObservableField(0)

    /**
     * 性别
     */
    var gender: ObservableField<Int> = ObservableField(1)

    /**
     * 生日
     */
    var birthday: ObservableField<String> = ObservableField("2000-01-01")

    /**
     * 设备型号
     */
    var deviceModel: ObservableField<Int> = ObservableField(0)

    /**
     * 设备SN
     */
    var deviceSn: ObservableField<String> = ObservableField("")

    /**
     * 设备编号
     */
    var deviceNo: ObservableField<String> = ObservableField("")

    /**
     * 蓝牙地址
     */
    var bleAddress: ObservableField<String> = ObservableField("")

    /**
     * 设备编码
     */
    var deviceCode: ObservableField<String> = ObservableField("")

    /**
     * 设备版本
     */
    var deviceVersion: ObservableField<String> = ObservableField("V1.0.0")

    /**
     * 颜色编号
     */
    var colorCode: ObservableField<String> = ObservableField("F")


    /**
     * 添加设备
     */
    fun addDevices(name: String): LiveData<DeviceDetailsBean> {
        // On failure observers receive null, so null means the add failed.
        launchUI(
            error = { e, msg ->
                ToastUtils.showTips(msg)
                addLiveData.value = null
            }) {
            // Apart from the passed name, every value is read from the observable fields at call
            // time, so it reflects whatever the view or getDevicesDetails last stored.
            val addDevicesInfo = AddDevicesInformationRequest(
                deviceId = null,
                deviceName = name,
                productCode = "${productCode.get()}",
                deviceNo = "${deviceNo.get()}",
                deviceMac = "${bleAddress.get()}",
                version = "${deviceVersion.get()}",
                colorCode = "${colorCode.get()}"
            )
            val result = tbInformationRepository.addDevices(addDevicesInfo)
            // The device id is cached only when both the result and its deviceId are non-null.
            result?.deviceId?.let {
                CacheHelper.saveDeviceId(it)
            }
            addLiveData.value = result
        }
        return addLiveData
    }

    /**
     * 编辑设备
     */
    fun editDevices(id: String, name: String): LiveData<DeviceDetailsBean> {
        launchUI(
            error = { e, msg ->
                ToastUtils.showTips(msg)
                editLiveData.value = null
            }) {
            // Only the id and the new name are sent; every other request field keeps its default.
            val addDevicesInfo = AddDevicesInformationRequest(
                deviceId = id,
                deviceName = name
            )
            val result = tbInformationRepository.editDevices(addDevicesInfo)
            editLiveData.value = result
            // The local name is updated only after editDevices returns without throwing, and it is
            // keyed by the bleAddress field, which getDevicesDetails fills.
            CurrentDevice.setDeviceName("${bleAddress.get()}", name)
        }
        return editLiveData
    }

    /**
     * 获取设备详情
     */
    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean> {
        launchUI(
            error = { e, msg ->
                ToastUtils.showTips(msg)
                detailsLiveData.value = null
            }) {
            val result = tbInformationRepository.getDevicesDetails(id)
            // Observers are notified before the fields below are copied, so a listener reading the
            // fields at that moment still sees the old values.
            detailsLiveData.value = result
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

    /**
     * 生日选择器
     * @param dateStr 当前日期
     */
    fun birthdaySelectDialog(dateStr: String) {
        // dateStr is passed to the picker as its starting date.
        AppPopupUtils.showBirthdaySelect(
            dateStr,
            object : PopupBirthdaySelect.OnClickListener {
                override fun onDate(year: Int, month: Int, day: Int) {
                    // The parts are not zero-padded, so year 2000, month 1, day 5 is stored as
                    // "2000-1-5", unlike the default "2000-01-01".
                    birthday.set("$year-$month-$day")
                }
            },
        )
    }

}
