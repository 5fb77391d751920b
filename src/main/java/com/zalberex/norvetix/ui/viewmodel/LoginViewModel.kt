/*
 * Backs a login screen: it requests phone or email verification codes, submits code-based logins,
 * and fetches or uploads app info through the shared Retrofit API. Each request is built inside
 * launch, passed through ResponseTransformer.handleResult() and ioToMain(), and on success its
 * result goes to a SingleLiveEvent the view observes. The code button's text, colour and enabled
 * state are observable fields driven by one inner countdown timer. That timer starts only after a
 * code send succeeds and is reset after a successful login.
 */
package com.zalberex.norvetix.ui.viewmodel

import android.graphics.Color
import android.os.CountDownTimer
import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.StringUtils
import com.lorvinix.basics.net.response.ResponseTransformer
import com.lorvinix.basics.net.utils.ContextUtils
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.AppVersionBean
import com.zalberex.norvetix.entity.LoginBean
import app.property.SingleLiveEvent
import network.RetrofitClient

class LoginViewModel : BaseViewModel() {
    val codeButtonText = ObservableField(StringUtils.getString(R.string.get_code))
    /**
     * Starts disabled; within this class only the timer's onFinish sets it back to true.
     */
    val codeButtonEnabled = ObservableField(false)
    /**
     * An eight-digit string is parsed as ARGB, so this is semi-transparent black, the cooling-down
     * look; onFinish switches to opaque black.
     */
    val codeButtonColor = ObservableField(Color.parseColor("#50000000"))

    /**
     * Carries no data; a fresh Any() only signals that a code was sent.
     */
    val sendCodeResult = SingleLiveEvent<Any>()
    val loginResult = SingleLiveEvent<LoginBean>()
    val appVersion = SingleLiveEvent<AppVersionBean>()

    /**
     * One instance serves both the phone and email send paths, so both share a single cooldown.
     */
    private val codeTimer = CodeCountDownTimer()

    override fun onCleared() {
        super.onCleared()
        // Stops pending ticks so the timer no longer writes to the bound fields after the
        // ViewModel is cleared.
        codeTimer.cancel()
    }

    /**
     * Runs 60000 ms in total and ticks every 1000 ms.
     */
    inner class CodeCountDownTimer : CountDownTimer(60000, 1000) {
        /**
         * Restores the button to its sendable state; the login methods also call it directly to
         * reset early.
         */
        override fun onFinish() {
            cancel()
            codeButtonColor.set(Color.parseColor("#000000"))
            codeButtonText.set(ContextUtils.getContext().getString(R.string.get_code))
            codeButtonEnabled.set(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so for example 59999 ms left shows as the time
            // label followed by 59s.
            codeButtonText.set(ContextUtils.getContext().getString(R.string.time) + (millisUntilFinished / 1000).toInt() + "s")
            codeButtonColor.set(Color.parseColor("#50000000"))
            codeButtonEnabled.set(false)
        }

    }

    /**
     * 邮箱登录
     */
    fun emailLogin(email: String, code: String) {
        // Sends the email and code under the keys email and captcha.
        launch {
            showLoading(StringUtils.getString(R.string.logging_in))
            val params = HashMap<String, String>()
            params["email"] = email
            params["captcha"] = code
            RetrofitClient.getInstance().api.loginWithEmail(params).compose(ResponseTransformer.handleResult())
                .ioToMain()
                .subscribe({
                    loginResult.value = it
                    // Cancelling stops further ticks, then calling onFinish directly puts the
                    // button back at once, as a natural finish would.
                    codeTimer.cancel()
                    codeTimer.onFinish()
                }, {
                    dismissLoading()
                })

        }
    }

    /**
     * 手机验证码登录
     */
    fun codeLogin(mobile: String, code: String, areaCode: String) {
        // Same flow as emailLogin, but sends area_code, mobile and captcha.
        launch {
            showLoading(StringUtils.getString(R.string.logging_in))
            val params = HashMap<String, String>()
            params["area_code"] = areaCode
            params["mobile"] = mobile
            params["captcha"] = code
            RetrofitClient.getInstance().api.loginWithCode(params).compose(ResponseTransformer.handleResult()).ioToMain()
                .subscribe({
                    loginResult.value = it
                    codeTimer.cancel()
                    codeTimer.onFinish()
                }, {
                    dismissLoading();
                })
        }
    }


    /**
     * 发送验证码
     */
    fun getCode(mobile: String?, areaCode: String) {
        launch {
            showLoading("")
            // Values are nullable because mobile may be null and is put into the map as given.
            val params = HashMap<String, String?>()
            params["area_code"] = areaCode
            params["mobile"] = mobile
            // The event value tags the code as being for login.
            params["event"] = "login"

            RetrofitClient.getInstance().api.sendCaptcha(params).compose(ResponseTransformer.handleResult()).ioToMain()
                .subscribe({
                    sendCodeResult.value = Any()
                    // The countdown begins only after the server accepts the send, so a failed
                    // send leaves the button unchanged.
                    codeTimer.start()
                }, {
                    dismissLoading();
                })
        }
    }

    /**
     * 发送邮件验证码
     */
    fun sendEmailCode(email: String?) {
        // Email variant of getCode, sharing the same event tag, result signal and timer.
        launch {
            showLoading("")
            val params = HashMap<String, String?>()
            params["email"] = email
            params["event"] = "login"
            RetrofitClient.getInstance().api.sendEmailCaptcha(params).compose(ResponseTransformer.handleResult()).ioToMain()
                .subscribe({
                    sendCodeResult.value = Any()
                    codeTimer.start()
                }, {
                    dismissLoading();
                })
        }
    }

    /**
     * 获取版本信息
     */
    fun getAppVersion() {
        // No loading indicator is shown here; the result goes to appVersion.
        launch {
            RetrofitClient.getInstance().api.appVersion().compose(ResponseTransformer.handleResult()).ioToMain()
                .subscribe({
                    appVersion.value = it
                }, {
                    dismissLoading()
                })
        }
    }

    fun addAppInfo(mac: String?, modelName: String) {
        launch {
            val params = HashMap<String, Any?>()
            params["mac"] = mac
            params["modelName"] = modelName
            // The version is always sent as 0, and the success callback ignores the response.
            params["version"] = 0
            RetrofitClient.getInstance().api.uploadAppInfo(params).compose(ResponseTransformer.handleResult()).ioToMain()
                .subscribe({

                }, {
                    dismissLoading()
                })
        }
    }

}
