/*
 * Collects device form fields as bindable ObservableFields and sends them to the repository to add
 * or edit a device. Add and edit both read the same gender, birthday and model fields, so these
 * must be set before either call. Each call starts a request through launchUI and returns a shared
 * LiveData. That LiveData receives the repository result, or null after the error handler shows
 * the message as a toast.
 */
package com.norvetix.main.device.mm.information.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.DeviceDetailsBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.repository.VmInformationRepository
import com.norvetix.net.model.AddDevicesInformationRequest
import app.viewmodel4.BaseViewModel
class MmInformationSecondModel : BaseViewModel() {

    /**
     * 网络模块
     */
    private val vmInformationRepository: VmInformationRepository by lazy {
        VmInformationRepository()
    }

    val addLiveData = MutableLiveData<DeviceDetailsBean>()
    val editLiveData = MutableLiveData<DeviceDetailsBean>()

    var deviceName: ObservableField<String> = ObservableField("")
    var productCode: ObservableField<String> = ObservableField("")
    var deviceNo: ObservableField<String> = ObservableField("")
    var bleAddress: ObservableField<String> = ObservableField("")
    var deviceCode: ObservableField<String> = ObservableField("")
    /**
     * Add sends this version unless the form changes it; edit sends no version.
     */
    var deviceVersion: ObservableField<String> = ObservableField("V1.0.0")

    var gender: ObservableField<Int> = ObservableField(0)
    var birthday: ObservableField<String> = ObservableField("2000-01-01")
    var deviceModel: ObservableField<Int> = ObservableField(0)
    var deviceSn: ObservableField<String> = ObservableField("")
    var location: ObservableField<Int> = ObservableField(0)

    /**
     * 添加设备
     */
    fun addDevices(name: String): LiveData<DeviceDetailsBean> {
        // On failure the LiveData is set to null, so observers must treat null as a failed add.
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            addLiveData.value = null
        }) {
            // Arguments are matched by position. The string templates turn a null field into the
            // text "null", and deviceModel must hold a value or the !! throws.
            addLiveData.value =
                vmInformationRepository.addDevices(
                    AddDevicesInformationRequest(
                        null,
                        name, "${productCode.get()}",
                        null,
                        "${gender.get()}".toInt(),
                        "${birthday.get()}", deviceModel.get()!!,
                        "${deviceSn.get()}",
                        "${deviceNo.get()}",
                        "${bleAddress.get()}",
                        "${deviceCode.get()}",
                        "${deviceVersion.get()}"
                    )
                )
        }
        return addLiveData
    }

    /**
     * 修改设备信息
     */
    fun editDevices(id: String, name: String): LiveData<DeviceDetailsBean> {
        // Unlike add, this sends only id, name, gender, birthday and model; product code and the
        // fourth argument are null.
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            editLiveData.value = null
        }) {
            editLiveData.value = vmInformationRepository.editDevices(
                AddDevicesInformationRequest(
                    id,
                    name, null,
                    null,
                    "${gender.get()}".toInt(),
                    "${birthday.get()}", deviceModel.get()!!
                )
            )
        }
        return editLiveData
    }


}
