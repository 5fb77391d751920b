/*
 * Holds the state behind a device control screen and sends its network calls through two
 * repositories that are built only when first used. Each public method starts work with launchUI
 * from BaseViewModel, passing a handler lambda first and the request body second. Most methods
 * write their reply into a MutableLiveData that the screen observes. refreshVersion and the
 * property upload read deviceId from deviceDetailsData, so that field must be set first or the !!
 * throws. The firmware and driver lookups return the same LiveData they fill, so callers can
 * observe the reply directly.
 */
package com.norvetix.main.device.mm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.MM61DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.utils.CacheHelper
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R
import com.norvetix.main.repository.VmInformationRepository
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.model.AddDevicesInformationRequest
import com.norvetix.net.model.OtaStateRequest
import app.viewmodel4.BaseViewModel
class MM61ControlViewModel : BaseViewModel() {

    private val mainRepository: MainRepository by lazy {
        MainRepository()
    }

    private val vmInformationRepository: VmInformationRepository by lazy {
        VmInformationRepository()
    }

    /**
     * Holds a drawable resource id for the connection icon and starts with the disconnected image;
     * data binding redraws the icon whenever the value changes.
     */
    var bleConnectState = ObservableField(R.mipmap.ic_ble_disconnected)

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()

    val devicePropertyTypeData = MutableLiveData<ArrayList<DevicePropertyTypeBean>?>()

    val mm61SystemInfoData = MutableLiveData<MM61DeviceInfoBean?>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo> {
        // The first lambda shows the message it is given and posts null, so observers get an empty
        // value instead of keeping an older answer; the second lambda assigns the repository
        // reply.
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            bleUpdateInfo.value = null
        }, {
            bleUpdateInfo.value =
                mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
        })
        // Returns the shared field itself, so repeated calls feed the same observers rather than
        // creating a new stream each time.
        return bleUpdateInfo
    }

    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            driverUpdateInfo.value = null
        }, {
            driverUpdateInfo.value =
                mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
        })
        return driverUpdateInfo
    }

    fun refreshVersion(deviceVersion: String) {
        launchUI({ _, _ ->
        }, {
            // deviceId comes from the current details and is nullable. If the details or the id
            // are null, !! throws; if the id is not numeric, toLong throws. Either way the error
            // is raised inside the launched block.
            mainRepository.refreshDevice(deviceDetailsData.value?.deviceId!!.toLong(), deviceVersion)
        })
    }

    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int) {
        launchUI({ _, _ ->
        }, {
            val otaStateRequest = OtaStateRequest(deviceId, behindVersion, result, type)
            mainRepository.updateOtaDetails(otaStateRequest)
            // The cached upgrade flag for this device is cleared only after updateOtaDetails
            // returns, so if that request throws, the flag stays set.
            CacheHelper.setBleUpgradeFlag(deviceId, false)
        })
    }

    fun editDevices(mac: String) {
        launchUI({ _, _ ->
        }, {
            val addDevicesInformationRequest = AddDevicesInformationRequest(
                deviceId = deviceDetailsData.value?.deviceId,
                mac = mac
            )
            val devicesBean =
                vmInformationRepository.editDevices(addDevicesInformationRequest)
        })
    }

    fun getPropertyList(productCode: String) {
        launchUI({ baseBaseMessageResponse, exceptionMessage ->
            devicePropertyTypeData.value = null
        }, {
            // The list is published before the null check, so observers also see null when none
            // comes back; the product-specific step runs only for a non-null list.
            val devicePropertyList = mainRepository.getPropertyListByProductCode(productCode)
            devicePropertyTypeData.value = devicePropertyList
            if (devicePropertyList != null){
                handleTBPropertyTypeList(productCode)
            }
        })
    }

    private fun handleTBPropertyTypeList(productCode: String){
        if (productCode == "MM61"){
        }
    }

    private fun handleFl71PropertyTypeList(productCode: String){
        val propertyList = ArrayList<DevicePropertyValueBean>()
        for (propertyType in devicePropertyTypeData.value!!){
            DevicePropertyValueBean(
                productCode = propertyType.productCode,
                code = propertyType.identifier,
                name = propertyType.name,
                type = propertyType.dataType,
                sort = propertyType.sort,
                time = System.currentTimeMillis(),
                value = ""
            )
            when(propertyType.identifier){
                else -> {

                }
            }
        }
        uploadDeviceProperty(deviceDetailsData.value?.deviceId!!.toLong(),propertyList)
    }

    /**
     * Sends the given property values under the numeric device id. The first lambda is empty, so
     * this method shows nothing to the user.
     */
    fun uploadDeviceProperty(id: Long,deviceProperty: List<DevicePropertyValueBean>) {
        launchUI({ _, _ ->
        }, {
            mainRepository.uploadDeviceProperty(id, deviceProperty)
        })
    }
}
