/*
 * Holds the observable state for a device control screen and reports the chosen mode for the
 * connected device to the server. Labels, icons, flags and progress are ObservableField values
 * that layouts read and write through data binding. updateThumbDrawable maps the seek bar's level
 * to a thumb icon from shiftIcons. saveDeviceOtherInfo resolves the device id and BLE name from
 * ConnectedDeviceInfo, or from the login info saved in SPUtils, and then posts a save request.
 */
package com.zalberex.norvetix.ui.viewmodel

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorvinix.basics.net.response.ResponseTransformer
import com.lorvinix.basics.net.utils.ContextUtils
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.entity.LoginBean
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import network.ApiClient

class ControlViewModel : BaseViewModel() {
    /**
     * Captions are read from string resources once, when the view model is built, so a later
     * locale change does not refresh them.
     */
    val firstLabel = ObservableField(StringUtils.getString(R.string.strMouth))
    val secondLabel = ObservableField(StringUtils.getString(R.string.strRelax))
    val thirdLabel = ObservableField(StringUtils.getString(R.string.strBrushTeeth2))
    val fourthLabel = ObservableField(StringUtils.getString(R.string.strGentle))
    val fifthLabel = ObservableField(StringUtils.getString(R.string.strSound))
    val sixthLabel = ObservableField(StringUtils.getString(R.string.strClean))
    val seventhLabel = ObservableField(StringUtils.getString(R.string.strTooth2))
    val eighthLabel = ObservableField(StringUtils.getString(R.string.strColor))

    val deviceName = ObservableField("")
    val deviceAddress = ObservableField("")

    val timeLabel = ObservableField("1 min")
    val modeIcon = ObservableField(R.drawable.single_run)
    val stateIcon = ObservableField(R.drawable.run)

    val isSwitchOn = ObservableField(false)
    val isPaused = ObservableField(false)
    val isShaking = ObservableField(false)
    val isSpeedMode = ObservableField(false)
    val isTimerEnabled = ObservableField(false)

    /**
     * Starting vibration level: updateThumbDrawable maps it to shiftIcons index 7, the
     * icon_motor_shift_y_7 thumb.
     */
    val progress = ObservableField(8)
    /**
     * Thumb icons in seek bar order: level n uses entry n-1, so the twenty entries cover levels 1
     * to 20.
     */
    val shiftIcons = arrayListOf<Int>(
        R.drawable.icon_motor_shift_0_0,
        R.drawable.icon_motor_shift_y_1,
        R.drawable.icon_motor_shift_y_2,
        R.drawable.icon_motor_shift_y_3,
        R.drawable.icon_motor_shift_y_4,
        R.drawable.icon_motor_shift_y_5,
        R.drawable.icon_motor_shift_y_6,
        R.drawable.icon_motor_shift_y_7,
        R.drawable.icon_motor_shift_y_8,

        R.drawable.icon_motor_shift_0_1,
        R.drawable.icon_motor_shift_0_2,
        R.drawable.icon_motor_shift_0_3,
        R.drawable.icon_motor_shift_0_4,
        R.drawable.icon_motor_shift_0_5,
        R.drawable.icon_motor_shift_0_6,
        R.drawable.icon_motor_shift_0_7,
        R.drawable.icon_motor_shift_0_8,
        R.drawable.icon_motor_shift_0_9,
        R.drawable.icon_motor_shift_0_10,
        R.drawable.icon_motor_shift_g_2,
    )

    var deviceId:String? = null
    var deviceBleName:String? = null

    /**
     * Login record parsed from the saved LOGIN_INFO JSON once, at construction, so later changes
     * in storage are not seen here.
     */
    var loginInfo:LoginBean? = SPUtils.getInstance().getString("LOGIN_INFO")?.let {
        GsonUtils.fromJson(it, LoginBean::class.java)
    }

    fun updateThumbDrawable(seekBar: IndicatorSeekBar) {
        LogUtils.i("振动："+seekBar.progress)
        // Progress is treated as 1-based, so the seek bar range must stay within 1 to 20 to index
        // shiftIcons.
        val bgResId = shiftIcons[seekBar.progress-1]
        seekBar.thumbDrawable = ContextCompat.getDrawable(ContextUtils.getContext(), bgResId)
    }

    /**
     * mode is sent unchanged as model_name, together with the device id, the BLE name and the
     * current time string.
     */
    fun saveDeviceOtherInfo(mode: Int) {
        launch {
            // Fall back to the last device stored with the login info
            if (ConnectedDeviceInfo.currentDeviceId == null || ConnectedDeviceInfo.currentDeviceBleName == null) {
                SPUtils.getInstance().getString("LOGIN_INFO")?.let {
                    GsonUtils.fromJson(it, LoginBean::class.java)
                }?.userinfo?.last_device?.also {e->
                    ConnectedDeviceInfo.currentDeviceId = e.id
                    ConnectedDeviceInfo.currentDeviceBleName = e.deviceno
                }
            }
            val deviceId = ConnectedDeviceInfo.currentDeviceId
            val deviceBleName = ConnectedDeviceInfo.currentDeviceBleName
            // If no device is known from either source, nothing is sent and nothing is reported.
            if (deviceId == null || deviceBleName == null) {
                return@launch
            }
            val params = HashMap<String, Any>()
            params["device_id"] = deviceId
            params["last_use_time"] =TimeUtils.getNowString()
            params["deviceno"] = deviceBleName
            params["model_name"] = mode
            // Both handlers are empty, so the response and any failure are dropped.
            ApiObservables.wrap(
                ApiClient.getInstance().getService().saveDeviceOtherInfo(params)
                    .compose(ResponseTransformer.handleResult())
            )
                .subscribe(
                    {
                    },
                    {

                    }
                )
        }
    }
}
