/*
 * Home-screen view model for data binding. It provides localized section titles, connection,
 * charging, running and bound flags, and a SingleLiveEvent carrying the device list. At
 * construction it reads the stored login info. At run time it swaps the vibration seek bar's thumb
 * icon by level, and it reports the current device's mode to the server. The report takes the
 * device id and BLE name from the shared ConnectedDeviceInfo, filling them from stored login info
 * first if either is missing.
 */
package com.zalberex.norvetix.ui.viewmodel

import android.support.v4.media.b_2
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import api.ApiManager
import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.base.a_2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.j_2
import com.lorvinix.basics.net.response.ResponseTransformer
import com.lorvinix.basics.net.utils.ContextUtils
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.entity.DeviceDetailsBean
import com.zalberex.norvetix.entity.LoginBean
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import app.property.SingleLiveEvent

class HomeViewModel : BaseViewModel() {
    /** 字段 */
    /**登陆信息*/
    var loginInfo: LoginBean? = null

    var lightTitle = ObservableField(StringUtils.getString(R.string.led_light))
    var modeTitle = ObservableField(StringUtils.getString(R.string.mode))
    var brushTitle = ObservableField(StringUtils.getString(R.string.pressure_degree))
    var timerTitle = ObservableField(StringUtils.getString(R.string.timer))
    var pressureTitle = ObservableField(StringUtils.getString(R.string.press_strength))
    var sensorTitle = ObservableField(StringUtils.getString(R.string.demo_vibration_setting))
    var batteryTitle = ObservableField(StringUtils.getString(R.string.battery))
    var modelTitle = ObservableField(StringUtils.getString(R.string.current_mode))

    var pendingDeviceId: String? = null
    var pendingDeviceName: String? = null
    var deviceNameText = ObservableField("")
    var deviceIdText = ObservableField("")

    /**
     * Initial text before any timer value is set.
     */
    var timeText = ObservableField("1 mins")
    var connectedIcon = ObservableField(R.mipmap.tips_connect_arrow)
    var disconnectedIcon = ObservableField(R.mipmap.tips_arrow)
    /**是否连接*/
    var isConnected = ObservableField(false)
    /**是否正在充电*/
    var isCharging = ObservableField(false)

    /**是否正在运行*/
    var isRunning = ObservableField(false)

    /**是否已绑定设备*/
    var isBound = ObservableField(false)

    /** ObservableField 字段 END */

    /**设备列表*/
    var deviceList = SingleLiveEvent<ArrayList<DeviceDetailsBean>>()

    //初始化只运行一次
    init {
        val showBatteryLevel = ObservableField(8)

        /**先确保正确获取到sp中登陆信息*/
        val json = SPUtils.getInstance().getString("LOGIN_INFO")
        // Same parse as AddDeviceViewModel; a null JSON string leaves loginInfo null.
        loginInfo = json?.let { GsonUtils.fromJson(it, LoginBean::class.java) }
    }

    /**
     * Twenty thumb icons: entry 0 is the guide_0 image and entries 1 to 19 are the guide_1 series
     * in order.
     */
    val shiftIcons = arrayListOf(
        R.mipmap.guide_0_a_libration_01,
        R.mipmap.guide_1_a_libration_01,
        R.mipmap.guide_1_a_libration_02,
        R.mipmap.guide_1_a_libration_03,
        R.mipmap.guide_1_a_libration_04,
        R.mipmap.guide_1_a_libration_05,
        R.mipmap.guide_1_a_libration_06,
        R.mipmap.guide_1_a_libration_07,
        R.mipmap.guide_1_a_libration_08,
        R.mipmap.guide_1_a_libration_09,
        R.mipmap.guide_1_a_libration_10,
        R.mipmap.guide_1_a_libration_11,
        R.mipmap.guide_1_a_libration_12,
        R.mipmap.guide_1_a_libration_13,
        R.mipmap.guide_1_a_libration_14,
        R.mipmap.guide_1_a_libration_15,
        R.mipmap.guide_1_a_libration_16,
        R.mipmap.guide_1_a_libration_17,
        R.mipmap.guide_1_a_libration_18,
        R.mipmap.guide_1_a_libration_19
    ) as ArrayList<Int>

    /**
     * 根据振动档位切换滑块图标
     */
    fun onVibrationChanged(seekBar: IndicatorSeekBar) {
        j_2.d(4, "振动：${seekBar.progress}")
        
        // 根据档位设置图标
        val index = seekBar.progress - 1

        val context = ContextUtils.getContext()
        
        seekBar.setThumbDrawable(ContextCompat.getDrawable(context, shiftIcons[index]))

    }

    /**
     * 上报当前设备的其他信息至服务器
     *
     * @param mode 工作模式
     */
    fun saveDeviceOtherInfo(mode: Int) {
        launch {
            // ConnectedDeviceInfo is referenced without a constructor call, so it is a Kotlin
            // object. Values written into it here stay for later calls, and a later call skips the
            // SharedPreferences read once both fields are set.
            val info = ConnectedDeviceInfo
            // 兜底：如果尚未缓存到当前设备信息，从 SP 取
            if (info.currentDeviceId == null || info.currentDeviceBleName == null) {
                val json = SPUtils.getInstance().getString("LOGIN_INFO")
                val loginBean = json?.let { GsonUtils.fromJson(it, LoginBean::class.java) }
                // The fallback copies last_device.id into currentDeviceId and last_device.deviceno
                // into currentDeviceBleName, but only when last_device exists; either field may
                // still end up null.
                loginBean?.userinfo?.last_device?.let {
                    info.currentDeviceId = loginBean?.userinfo?.last_device?.id
                    info.currentDeviceBleName = loginBean?.userinfo?.last_device?.deviceno
                }
            }
            val deviceId = info.currentDeviceId
            val deviceName = info.currentDeviceBleName
            // Nothing is sent unless both the id and the BLE name are known.
            if (deviceId == null || deviceName == null) return@launch

            // last_use_time is the current time from TimeUtils.getNowString(), and the mode
            // argument is sent as model_name.
            val params = hashMapOf<String, Any>(
                "device_id" to deviceId,
                "last_use_time" to TimeUtils.getNowString(),
                "deviceno" to deviceName,
                "model_name" to mode
            )
            // The request is started by a second launch on this view model, issued from inside the
            // first launch block after the device fields are resolved.
            this@HomeViewModel.launch {
                b_2.i(ApiManager.getInstance().retrofit.saveDeviceInfo(params)
                    .compose(ResponseTransformer.handleResult()))
                    .subscribe(a_2(this@HomeViewModel, 2), b_2.b)
            }
        }
    }
}
