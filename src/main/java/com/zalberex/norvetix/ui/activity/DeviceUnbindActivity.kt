/*
 * Shows the details of one device passed in through the intent and lets the user unbind it.
 * `initData` fills view-model fields from the serialized device bean and hides the city row for
 * e-mail logins. `initView` wires the top-bar device area, the questionnaire button and the unbind
 * button. The unbind button calls the view model's `deviceUnbind`, and the activity reacts to the
 * result through the `unbindResult` observer registered in `initObserve`.
 */
package com.zalberex.norvetix.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.net.ApiResult
import com.lorvinix.basics.utils.GlideUtils
import com.lorvinix.basics.utils.ToastHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.DeviceDetailsBean
import com.zalberex.norvetix.entity.HeadBean
import com.zalberex.norvetix.entity.QuestionnaireAnswerBean
import com.zalberex.norvetix.ui.viewmodel.DeviceUnbindViewModel
import databinding.DeviceUnbindBinding

class DeviceUnbindActivity : BaseVMActivity<DeviceUnbindViewModel, DeviceUnbindBinding>() {
    override fun getLayoutId() = R.layout.activity_device_unbind

    /**
     * Set from the "id" intent extra in `initData` and sent to `deviceUnbind`; stays null if the
     * extra is missing.
     */
    var deviceId: String? = ""
    /**
     * Taken from the device bean's `surveytest` and handed on to `DeviceConnectActivity` by both
     * the top-bar area and the questionnaire button.
     */
    private var questionnaireAnswers:ArrayList<QuestionnaireAnswerBean>? = null

    /**
     * Handles each unbind result by its code. `NETWORK` shows a connection hint, `SUCCESS` closes
     * the screen and refreshes the device list, and any other code shows a failure toast.
     */
    private val unbindResultOnChanged = Observer<ApiResult>{
        when (it.code) {
            ApiResult.NETWORK -> {
                ToastHelper.showShort(getString(R.string.intelligent_data_obtain_fail_check_network))
            }
            ApiResult.SUCCESS -> {
                finish()
                // Only a `Boolean` payload of true gets the plain success message. A false, null
                // or non-Boolean payload falls through to the message that names the user's last
                // device.
                if(it.data is Boolean && it.data as Boolean){
                    ToastHelper.showShort(getString(R.string.device_unbind_success))
                }else{
                    ToastHelper.showShort(getString(R.string.demo_device_unbind_success,getViewModel().loginBean?.userinfo?.last_device?.name))
                }
                // Runs after `finish()`, so the view model reloads the user's devices even though
                // this screen is closing.
                getViewModel().getMDeviceByUserId()
            }
            else -> {
                ToastHelper.showShort(getString(R.string.device_unbind_fail))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        getMBinding().setVm(getViewModel())
        val rightLayout = getMBinding().topBar.leftCustomView
        val deviceImg = rightLayout.findViewById<QMUIRadiusImageView>(R.id.btn_add_device)
        val deviceName = rightLayout.findViewById<TextView>(R.id.tv_device_name)

        GlideUtils.show(this, getViewModel().loginBean?.userinfo?.last_device?.avatar, R.mipmap.img_logo, deviceImg)
        deviceName.text = getViewModel().loginBean?.userinfo?.last_device?.name
        // The device area in the top bar and the questionnaire button start the same screen, with
        // a one-element list holding the stored questionnaire answers.
        rightLayout.findViewById<View>(R.id.linearLayout).setOnClickListener {
            DeviceConnectActivity.show(arrayListOf(
                HeadBean(surveytest = questionnaireAnswers,"",0)
            ),"设备解绑")
        }
        getMBinding().questionnaireButton.setOnClickListener {
            DeviceConnectActivity.show(arrayListOf(
                HeadBean(surveytest = questionnaireAnswers,"",0)
            ),"设备解绑")
        }
        // `deviceId` is whatever `initData` read from the intent; the result comes back through
        // `unbindResultOnChanged`.
        getMBinding().unbindButton.setOnClickListener {
            getViewModel().deviceUnbind(deviceId)
        }
    }

    override fun initData() {
        deviceId = intent.getStringExtra("id")
        // Callers must put a `DeviceDetailsBean` under "deviceInfo"; if it is missing the non-null
        // cast throws.
        val deviceInfo = intent.getSerializableExtra("deviceInfo") as DeviceDetailsBean
        questionnaireAnswers = deviceInfo.surveytest
        getViewModel().lastSyncTime.set(deviceInfo.deviceno)
        // Login way 1 is the e-mail login, which has no city
        if(SPUtils.getInstance().getInt("LOGIN_WAY", 0) == 1){
            getMBinding().cityLayout.visibility = View.GONE
            getMBinding().cityLine.visibility = View.GONE
        }else{
            getViewModel().titleText.set(deviceInfo.city)
        }
        getViewModel().purchaseDate.set(deviceInfo.birthday)
        getViewModel().deviceId.set(deviceInfo.last_use_time)
        // Gender 1 tints the male icon dark and the female icon light; any other value, including
        // 0, does the reverse.
        if(deviceInfo.gender == 1){
            getMBinding().maleIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#333333"))
            getMBinding().femaleIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#E5E5E5"))
        }else {
            getMBinding().maleIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#E5E5E5"))
            getMBinding().femaleIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#333333"))
        }
    }

    /**
     * Registered with the activity as lifecycle owner, so results are delivered only while it is
     * active.
     */
    override fun initObserve() {
        super.initObserve()
        getViewModel().unbindResult.observe(this, unbindResultOnChanged)
    }
}
