/*
 * Backs a phone-code login screen. Each request method passes a repository call to launchUI,
 * stores the result in a LiveData field and returns that same LiveData. Its first lambda shows the
 * message as a tip and sets that LiveData to null. Because the fields are reused, repeated calls
 * feed the same observers. Fetching a code starts a one-minute countdown that drives the
 * observable fields for the get-code button and the mobile input, and onCleared stops it.
 */
package com.norvetix.mlogin.login

import android.content.Context
import android.os.CountDownTimer
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.norvetix.common.model.TokenInfo
import com.norvetix.common.model.User
import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.framework.manager.AppManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.ContextUtils
import com.norvetix.login.R
import app.viewmodel4.BaseViewModel
class LoginViewModel : BaseViewModel() {

    /**
     * The initial button text color is read once, at construction, through the global context.
     */
    var btnGetCodeColor = ObservableField(
        ContextUtils.getContext().getColor(R.color.black)
    )
    var btnGetCodeEnabled = ObservableField(false)
    var countDownString = ObservableField(StringUtils.getString(R.string.get_code))
    var etMobileEnable = ObservableField(true)
    private val codeLiveData = MutableLiveData<Any?>()
    val loginLiveData = MutableLiveData<TokenInfo?>()
    val userLiveData = MutableLiveData<User?>()
    val protocolLiveData = MutableLiveData<String?>()
    val checkWhiteLiveData = MutableLiveData<Boolean?>()


    private val loginRepository: LoginRepository by lazy {
        LoginRepository()
    }

    /**
     * Runs for 60 seconds with a tick every second. Each tick disables the get-code button and the
     * mobile field and shows whole seconds left, so 42500 ms becomes "42s" through integer
     * division. onFinish restores the label and re-enables both.
     */
    var countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countDownString.set(millisUntilFinished.div(1000).toInt().toString() + "s")
            btnGetCodeEnabled.set(false)
            etMobileEnable.set(false)
        }

        override fun onFinish() {
            cancel()
            countDownString.set(ContextUtils.getContext().getString(R.string.get_code))
            btnGetCodeEnabled.set(true)
            etMobileEnable.set(true)
        }
    }

    /**获取手机验证码**/
    fun getPhoneCode(countryCode: String, phone: String): LiveData<Any?> {
        launchUI({ _: Int?, msg: String ->
            ToastUtils.showTips(msg)
            codeLiveData.value = null
        }) {
            codeLiveData.value = loginRepository.getCode(countryCode, phone)
            // The countdown starts only after getCode has returned and its result has been stored.
            countDownTimer.start()
        }
        return codeLiveData
    }

    /**校验手机验证码并登录**/
    fun login(phone: String, code: String, countryCode: String): LiveData<TokenInfo?> {
        launchUI({ _: Int?, msg: String ->
            ToastUtils.showTips(msg)
            loginLiveData.value = null
        }) {
            loginLiveData.value = loginRepository.login(phone, code, countryCode)
        }
        return loginLiveData
    }

    /**获取用户信息**/
    fun getUserInfoDetails(): LiveData<User?> {
        launchUI({ _: Int?, msg: String ->
            ToastUtils.showTips(msg)
            userLiveData.value = null
        }) {
            userLiveData.value = loginRepository.getUserInfo()
        }
        return userLiveData
    }

    fun getProtocolDetails(protocolType: Int, language: String): LiveData<String?> {
        launchUI({ _: Int?, msg: String ->
            ToastUtils.showTips(msg)
            protocolLiveData.value = null
        }) { protocolLiveData.value = loginRepository.getProtocol(protocolType, language) }
        return protocolLiveData
    }

    fun checkWhite(email: String?, mobile: String): LiveData<Boolean?> {
        launchUI({ _: Int?, msg: String ->
            ToastUtils.showTips(msg)
            checkWhiteLiveData.value = null
        }) {
            // The current app version name is sent along with the email and mobile for the
            // whitelist check.
            val versionName = AppManager.getAppVersionName(NorveTixAppHelper.getApplication())
            checkWhiteLiveData.value = loginRepository.checkWhite(email, mobile, versionName)
        }
        return checkWhiteLiveData
    }

    fun getLastPhoneNumber(context: Context): String {
        // A missing stored number becomes an empty string, so callers never receive null.
        return loginRepository.getLastPhoneNumber(context) ?: ""
    }

    fun setLastPhoneNumber(context: Context, number: String) {
        loginRepository.setLastPhoneNumber(context, number)
    }

    override fun onCleared() {
        // Cancelling here stops the timer from updating fields of a cleared ViewModel.
        countDownTimer.cancel()
        super.onCleared()
    }
}
