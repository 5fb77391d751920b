/*
 * HomeViewModel feeds the home screen from MainRepository through LiveData. Each public method
 * passes two lambdas to launchUI. The first receives a code and message when the call fails, and
 * the second calls the repository and writes the result into the matching MutableLiveData. On
 * failure most handlers show a tip and write null, so observers must treat null as a failed load.
 * getPropertyList also turns the device state held in hdDeviceInfoData or deviceInfoData into
 * property values and uploads them, so that state must be set before it is called.
 */
package com.norvetix.main.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.entity.MM61DeviceInfoBean
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.ApkDetailsBean
import com.norvetix.common.model.Banner
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.common.model.MallCountBean
import com.norvetix.common.utils.CacheHelper
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.model.SortRequest
import app.viewmodel4.BaseViewModel
class HomeViewModel : BaseViewModel() {
    /**
     * Built on first access, so a ViewModel that never loads anything never creates the
     * repository.
     */
    private val homeRepository: MainRepository by lazy { MainRepository() }

    val bannerListLiveData: MutableLiveData<ArrayList<Banner>> = MutableLiveData()
    val devicesListLiveData: MutableLiveData<ArrayList<DeviceDetailsBean>> = MutableLiveData()
    /**
     * Typed Any because the sort result is only forwarded to observers, never read here.
     */
    val sortListLiveData: MutableLiveData<Any> = MutableLiveData()
    val apkLiveData: MutableLiveData<ApkDetailsBean> = MutableLiveData()
    val cancelApkLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Only read in this class, by handleHdPropertyTypeList; the caller must post the HD51 state
     * here before getPropertyList("HD51") runs.
     */
    val hdDeviceInfoData: MutableLiveData<HdDeviceInfoBean> = MutableLiveData()
    /**
     * Set by getPropertyList and then read with a non-null assertion by both property handlers.
     */
    val devicePropertyTypeData: MutableLiveData<ArrayList<DevicePropertyTypeBean>> = MutableLiveData()
    val mallCountData: MutableLiveData<MallCountBean> = MutableLiveData()
    /**
     * Source of TB31 and T91 values in handleTBPropertyTypeList; if it is still null, that upload
     * is skipped.
     */
    val deviceInfoData: MutableLiveData<DeviceInfoBean> = MutableLiveData()
    val deviceMM61InfoData: MutableLiveData<MM61DeviceInfoBean> = MutableLiveData()
    val deviceFl71InfoData: MutableLiveData<Fl71DeviceInfoBean> = MutableLiveData()

    /**
     * 获取banner
     */
     fun bannerList(type: Int): MutableLiveData<ArrayList<Banner>> {
        // Error handler. A null code gets a tip, code 10001 gets no tip, and any other code, for
        // example 500, shows msg. The LiveData becomes null in all three cases.
        launchUI({ code, msg ->
            if (code != null) {
                if (code != 10001) {
                    ToastUtils.showTips(msg)
                }
            } else {
                ToastUtils.showTips(msg)
            }
            // Clearing the value lets an observer tell a failed load apart from a list it already
            // received.
            bannerListLiveData.value = null
        }, {
            val data = homeRepository.bannerList(type)
            bannerListLiveData.value = data
        })
        // The same LiveData instance comes back on every call, so repeated refreshes reach one
        // observer.
        return bannerListLiveData
    }

    /**
     * 获取设备列表
     *
     */
    fun getDevicesList(): LiveData<ArrayList<DeviceDetailsBean>> {
        // Same error policy as bannerList: only 10001 skips the tip, and the list is always
        // nulled.
        launchUI({ code, msg ->
            if (code != null) {
                if (code != 10001) {
                    ToastUtils.showTips(msg)
                }
            } else {
                ToastUtils.showTips(msg)
            }
            devicesListLiveData.value = null
        }, {
            val data = homeRepository.getHomeList()
            devicesListLiveData.value = data
        })
        return devicesListLiveData
    }

    /**
     * 排序设备
     */
    fun sortDevicesList(sortRequest: SortRequest): LiveData<Any> {
        launchUI({ code, msg ->
            if (code != null) {
                if (code != 10001) {
                    ToastUtils.showTips(msg)
                }

            } else {
                ToastUtils.showTips(msg)
            }
            sortListLiveData.value = null
        }, {
            // The repository result goes straight to observers, and a successful sort can also
            // deliver null if the repository returns it.
            sortListLiveData.value = homeRepository.sortDevices(sortRequest)
        })
        return sortListLiveData
    }

    /**
     * 检查版本
     */
    fun getApkDetails(): LiveData<ApkDetailsBean> {
        launchUI({ code, msg ->
            if (code != null) {
                if (code != 10001) {
                    ToastUtils.showTips(msg)
                }
            } else {
                ToastUtils.showTips(msg)
            }
            apkLiveData.value = null
        }, {
            // Observers compare this version data with the installed app; on failure they get null
            // and no dialog data.
            apkLiveData.value = homeRepository.getApkVersion()
        })
        return apkLiveData
    }


    /**
     * The nullable id is passed through to the repository unchecked.
     */
    fun cancelApk(applicationPackageId: Int?): LiveData<Any> {
        launchUI({ code, msg ->
            if (code != null) {
                if (code != 10001) {
                    ToastUtils.showTips(msg)
                }

            } else {
                ToastUtils.showTips(msg)
            }
            cancelApkLiveData.value = null
        }, {
            cancelApkLiveData.value = homeRepository.cancelApk(applicationPackageId)
        })
        return cancelApkLiveData
    }

    @Deprecated("不需要首页上报物模型了")
    fun getPropertyList(productCode: String) {
        // No tip is shown on failure; the type list is only cleared.
        launchUI({ code, msg ->
            devicePropertyTypeData.value = null
        }, {
            val data = homeRepository.getPropertyListByProductCode(productCode)
            // Stored before branching because both handlers read the list back from this LiveData
            // instead of taking it as a parameter.
            devicePropertyTypeData.value = data
            // A null response skips all mapping and uploading.
            data?.let {
                // Product codes other than HD51, TB31 and T91 only store the type list and upload
                // nothing.
                when (productCode) {
                    "HD51" -> {
                        handleHdPropertyTypeList()
                    }
                    "TB31" -> {
                        // TB31 and T91 share one handler, and the product code picks how
                        // brushingDuration1 is filled.
                        handleTBPropertyTypeList(productCode)
                    }
                    "T91" -> {
                        handleTBPropertyTypeList(productCode)
                    }
                }
            }
        })
    }

    private fun handleHdPropertyTypeList() {
        // Without HD state there is nothing to report, so it returns silently and uploads nothing.
        if (hdDeviceInfoData.value == null) return

        val propertyValueList = ArrayList<DevicePropertyValueBean>()
        for (bean in devicePropertyTypeData.value!!) {
            // Every value starts empty and is stamped with the current time, so an identifier not
            // matched below is uploaded with an empty string.
            val valueBean = DevicePropertyValueBean(
                bean.productCode, bean.identifier, bean.name, bean.dataType,
                bean.sort, System.currentTimeMillis(), ""
            )
            // Numbers are sent as their toString form and booleans as "1" or "0", so childLock
            // true becomes "1". faultCodes comes from CurrentDevice, keyed by the device MAC.
            when (bean.identifier) {
                "speed" -> valueBean.propertyValue = hdDeviceInfoData.value!!.windSpeed.toString()
                "speedLevel" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.windSpeedGear.toString()
                "temperature" -> valueBean.propertyValue = hdDeviceInfoData.value!!.windTemp.toString()
                "temperatureLevel" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.windTempMode.toString()

                "childLock" -> valueBean.propertyValue =
                    if (hdDeviceInfoData.value!!.childLock) "1" else "0"
                "workingMode" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.workMode.toString()
                "faultCodes" -> valueBean.propertyValue = CurrentDevice.getErrorCode(hdDeviceInfoData.value!!.deviceMac).toString()
                "cleaningReminderSwitch" -> valueBean.propertyValue =
                    if (hdDeviceInfoData.value!!.dustClean) "1" else "0"
                "cycleColdLevel" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.coldWindTemp.toString()
                "cycleHotLevel" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.hotWindTemp.toString()
                "cycleColdTime" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.coldWindTime.toString()
                "cycleHotTime" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.hotWindTime.toString()
                "cleaningReminderTime" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.dustCleanTime.toString()
                "usingTime" -> valueBean.propertyValue =
                    hdDeviceInfoData.value!!.userTime.toString()
            }
            propertyValueList.add(valueBean)
        }
        // deviceId goes through toString and then toLong, which throws NumberFormatException when
        // the text is not a decimal number, for example "null".
        uploadDeviceProperty(CacheHelper.deviceId.toString().toLong(), propertyValueList)
    }


    /**
     * 上报 TB31 / T91 设备属性
     */
    private fun handleTBPropertyTypeList(productCode:String) {
        // Same guard as the HD path: with no device state, nothing is uploaded.
        if (deviceInfoData.value == null) return
        val propertyValueList = ArrayList<DevicePropertyValueBean>()
        // Relies on getPropertyList having just stored a non-null type list.
        for (bean in devicePropertyTypeData.value!!) {
            val valueBean = DevicePropertyValueBean(
                bean.productCode, bean.identifier, bean.name, bean.dataType,
                bean.sort, System.currentTimeMillis(), ""
            )
            // The lN identifiers read modelList index N-1, so a type list with l4 entries needs at
            // least four modes in modelList or indexing throws.
            when (bean.identifier) {
                // 工作模式
                "workingMode" -> valueBean.propertyValue = deviceInfoData.value!!.mode.toString()
                // T91 取整体时长，其余取第一路时长
                "brushingDuration1" -> {
                    // For T91 the overall time field is sent; for TB31 it is the first mode's
                    // newTime.
                    if(productCode == "T91"){
                        valueBean.propertyValue = deviceInfoData.value!!.time.toString()
                    }else{
                        valueBean.propertyValue = deviceInfoData.value!!.modelList!![0].newTime.toString()
                    }
                }
                "brushingDuration2" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![1].newTime.toString()
                "brushingDuration3" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![2].newTime.toString()
                "brushingDuration4" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![3].newTime.toString()
                "l1swingSpeed" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![0].speed.toString()
                "l1vibrationAmplitude" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![0].angle.toString()
                "l1swingAmplitude" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![0].amplit.toString()
                "l2swingSpeed" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![1].speed.toString()
                "l2vibrationAmplitude" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![1].angle.toString()
                "l2swingAmplitude" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![1].amplit.toString()
                "l3swingSpeed" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![2].speed.toString()
                "l3vibrationAmplitude" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![2].angle.toString()
                "l3swingAmplitude" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![2].amplit.toString()
                "l4swingSpeed" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![3].speed.toString()
                "l4vibrationAmplitude" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![3].angle.toString()
                "l4swingAmplitude" -> valueBean.propertyValue = deviceInfoData.value!!.modelList!![3].amplit.toString()
                // 充电状态
                "chargingStatus" -> valueBean.propertyValue = deviceInfoData.value!!.chargingState.toString()
                "batteryLevel" -> valueBean.propertyValue = deviceInfoData.value!!.leavel.toString()
                // 故障码
                "faultCodes" -> valueBean.propertyValue = CurrentDevice.getErrorCode(deviceInfoData.value!!.bleDevice!!.mac).toString()
                "highFrequencyMode" -> valueBean.propertyValue = if (deviceInfoData.value!!.isHighFre) "1" else "0"
                "reminder30s" -> valueBean.propertyValue = if (deviceInfoData.value!!.isShake) "1" else "0"
                // 紧急模式
                "emergencyMode" -> valueBean.propertyValue = if (deviceInfoData.value!!.isEmergencyPower) "1" else "0"
                // 恒流补偿
                "powerCompensation" -> valueBean.propertyValue = if (deviceInfoData.value!!.isConstantPower) "1" else "0"

            }
            // Every type bean yields one value bean, so the upload keeps the type list's order and
            // length.
            propertyValueList.add(valueBean)
        }
        // Uses the cached device id, not anything in deviceInfoData, to address the upload.
        uploadDeviceProperty(CacheHelper.deviceId.toString().toLong(), propertyValueList)
    }


    fun uploadDeviceProperty(
        id: Long,
        deviceProperty: List<DevicePropertyValueBean>
    ) {
        // Upload failures are ignored: no tip, no LiveData change, and the repository result is
        // discarded.
        launchUI({ _, _ ->

        }, {
            homeRepository.uploadDeviceProperty(id, deviceProperty)
        })
    }

    /**
     * Unlike the other loaders, it returns nothing, so callers must observe mallCountData
     * directly.
     */
    fun getMallCount(){
        launchUI({ _, _ ->
            mallCountData.value = null
        }, {
            // On success the count bean is posted, and on any failure the handler above sets null
            // without a tip.
            mallCountData.value = homeRepository.getMallCount()
        })
    }
}
