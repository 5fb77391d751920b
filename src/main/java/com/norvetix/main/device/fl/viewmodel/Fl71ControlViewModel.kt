/*
 * Backs the FL71 device control screen. Each public method starts a coroutine through launchUI,
 * calls MainRepository or TbInformationRepository, and publishes the result into a LiveData field
 * that the screen observes. The first lambda given to launchUI is the failure branch; several of
 * them show the message as a tip and reset the related LiveData to null or false, so observers get
 * a result on failure too. refreshVersion, editDevices and the property upload read deviceId from
 * deviceDetailsData, so that field must be filled first. Scene settings are sent as a
 * FlSceneContent serialised into sceneContentJson and parsed back into sceneContent when loaded.
 */
package com.norvetix.main.device.fl.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.ble.entity.Tc51BrushBindData
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.FlSceneBean
import com.norvetix.common.model.FlSceneContent
import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.common.utils.CacheHelper
import com.norvetix.framework.ext.toJson
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R
import com.norvetix.main.repository.TbInformationRepository
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.model.AddDevicesInformationRequest
import com.norvetix.net.model.OtaStateRequest
import app.viewmodel4.BaseViewModel
class Fl71ControlViewModel : BaseViewModel() {

    /**
     * Both repositories are created lazily, on first use.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }
    private val tbInformationRepository: TbInformationRepository by lazy { TbInformationRepository() }

    /**
     * 蓝牙连接状态
     */
    var bleConnectState = ObservableField(R.mipmap.ic_ble_disconnected)

    /**
     * 最新固件信息
     */
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo?>()

    /**
     * 驱动信息
     */
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo?>()


    /**
     * Filled by getPropertyList; set to null when the request fails.
     */
    val devicePropertyTypeData = MutableLiveData<ArrayList<DevicePropertyTypeBean>?>()

    /**
     * FL71 系统信息
     */
    val fl71SystemInfoData = MutableLiveData<Fl71DeviceInfoBean>()

    /**
     * 云端设备详情
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean?>()

    /**
     * 壁纸信息
     */
    val wallpaperData = MutableLiveData<Tc51ThemeBean>()

    /**
     * 牙刷BIND头信息
     */
    val brushBindData = MutableLiveData<Tc51BrushBindData>()

    /**
     * 添加情景
     */
    var addSceneResult = MutableLiveData(false)
    /**
     * Scenes from getScene, with sceneContent already parsed from sceneContentJson.
     */
    val customScenesData = MutableLiveData<ArrayList<FlSceneBean>?>()
    /**
     * Both flags start false, become true on success and false on failure, so an observer can
     * receive false twice in a row.
     */
    var deleteSceneResult = MutableLiveData(false)
    var editSceneResult = MutableLiveData(false)
    /**
     * Returns the same LiveData it fills, so the caller can observe it straight away; the value
     * arrives later, when the coroutine finishes.
     */
    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo?> {
        launchUI({ _, message ->
            ToastUtils.showTips(message)
            bleUpdateInfo.value = null
        }) {
            // apply hands the repository result to the LiveData unchanged, including null.
            mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
                .apply {
                    bleUpdateInfo.value = this
                }
        }
        return bleUpdateInfo
    }

    /**
     * 获取最新驱动信息
     */
    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo?> {
        launchUI({ _, message ->
            ToastUtils.showTips(message)
            driverUpdateInfo.value = null
        }) {
            mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
                .apply {
                    driverUpdateInfo.value = this
                }
        }
        return driverUpdateInfo
    }

    /**
     * 刷新设备版本
     */
    fun refreshVersion(deviceVersion: String) {
        launchUI({ _, _ ->
        }) {
            // Needs deviceDetailsData to hold a deviceId that parses as a Long; otherwise the !!
            // or toLong throws inside the coroutine.
            mainRepository.refreshDevice(deviceDetailsData.value?.deviceId!!.toLong(), deviceVersion)
        }
    }


    /**
     * 更新ota
     */
    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int) {
        launchUI({ _, _ ->
        }) {
            val entity = OtaStateRequest(deviceId, behindVersion, result, type)
            mainRepository.updateOtaDetails(entity)
            // Runs only after updateOtaDetails returns normally, so a failed report leaves the
            // upgrade flag for this deviceId unchanged.
            CacheHelper.setBleUpgradeFlag(deviceId, false)
        }
    }

    /**
     * 编辑设备信息
     */
    fun editDevices(mac: String) {
        launchUI({ _, _ ->

        }) {
            val data = tbInformationRepository.editDevices(
                AddDevicesInformationRequest(
                    deviceDetailsData.value?.deviceId, mac = mac
                )
            )
        }
    }

    fun getPropertyList(productCode: String) {
        // On failure the list is cleared to null, so an observer is not left waiting for a value.
        launchUI({ _, _ -> devicePropertyTypeData.value = null }) {
            devicePropertyTypeData.value = mainRepository.getPropertyListByProductCode(productCode)
                .apply {
                    // The per-product handling runs only when the repository returned a list.
                    if (this != null) {
                        handleTBPropertyTypeList(productCode)
                    }
                }

        }
    }

    /**
     * Dispatches on the product code. "FL71" is the only code matched; any other code falls
     * through and nothing happens.
     */
    private fun handleTBPropertyTypeList(productCode: String) {
        when (productCode) {
            "FL71" -> {
            }
        }
    }

    /**
     * FL71 属性类型
     */
    private fun handleFl71PropertyTypeList(productCode: String) {
        // Each property type produces a DevicePropertyValueBean stamped with the current time and
        // an empty value string.
        val dataList = ArrayList<DevicePropertyValueBean>()
        devicePropertyTypeData.value!!.forEach {
            DevicePropertyValueBean(
                it.productCode, it.identifier, it.name, it.dataType, it.sort,
                System.currentTimeMillis(), ""
            ).apply {
                when (it.identifier) {
                }
            }
        }
        uploadDeviceProperty(
            deviceDetailsData.value?.deviceId!!.toLong(),
            dataList
        )
    }

    /**
     * 上传设备属性值
     */
    fun uploadDeviceProperty(id: Long, deviceProperty: List<DevicePropertyValueBean>) {
        launchUI({ _, _ ->
        }) {
            mainRepository.uploadDeviceProperty(id, deviceProperty)
        }
    }

    /**获取自定义场景*/
    fun getScene(id: Long) {
        launchUI({ _, message ->
            ToastUtils.showTips(message)
        }) {
            // Scenes without sceneContentJson keep their existing sceneContent. A null list is
            // published as null.
            mainRepository.getScene(id).apply {
                this?.forEach {
                    if (it.sceneContentJson != null) {
                        // A new Gson instance is created for each scene parsed.
                        it.sceneContent =
                            Gson().fromJson(it.sceneContentJson, FlSceneContent::class.java)
                    }
                }
                customScenesData.value = this
            }
        }
    }

    /**添加情景模式*/
    fun addScene(
        deviceId: Long,
        sceneName: String,
        upLightSwitch: Int,
        upLightBrightness: Int,
        downLightSwitch: Int,
        downLightBrightness: Int,
        colorTemperature: Int,
        sort: Int
    ) {
        launchUI({ _, message ->
            ToastUtils.showTips(message)
            addSceneResult.value = false
        }) {
            // The five light settings are packed into a FlSceneContent and stored as a JSON
            // string. This is the same shape that getScene parses back.
            val content = FlSceneContent(
                upLightSwitch,
                upLightBrightness,
                downLightSwitch,
                downLightBrightness,
                colorTemperature
            )
            val sceneBean = FlSceneBean(
                deviceId = deviceId,
                sceneName = sceneName,
                sceneContentJson = content.toJson(),
                sort = sort,
            )
            mainRepository.addScene(sceneBean)
            // Set only after addScene returns without an error; a failure sets it to false in the
            // first lambda instead.
            addSceneResult.value = true
        }
    }

    fun deleteScene(id: Long) {
        // Shows a fixed delete-failed string instead of the error message.
        launchUI({ _, _ ->
            ToastUtils.showTips(R.string.scene_delete_failed)
            deleteSceneResult.value = false
        }) {
            mainRepository.deleteScene(id)
            deleteSceneResult.value = true
        }
    }

    fun editScene(
        id: Long,
        deviceId: Long,
        sceneName: String,
        upLightSwitch: Int,
        upLightBrightness: Int,
        downLightSwitch: Int,
        downLightBrightness: Int,
        colorTemperature: Int,
        sort: Int
    ) {
        launchUI({ _, message ->
            ToastUtils.showTips(message)
            editSceneResult.value = false
        }) {
            val content = FlSceneContent(
                upLightSwitch,
                upLightBrightness,
                downLightSwitch,
                downLightBrightness,
                colorTemperature
            )
            // Unlike addScene, this passes the scene id so the repository updates that scene
            // instead of creating a new one.
            val sceneBean = FlSceneBean(
                id = id,
                deviceId = deviceId,
                sceneName = sceneName,
                sceneContentJson = content.toJson(),
                sort = sort,
            )
            mainRepository.editScene(sceneBean)
            editSceneResult.value = true
        }
    }

}
