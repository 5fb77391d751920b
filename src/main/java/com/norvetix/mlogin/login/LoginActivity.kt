/*
 * Runs phone-and-code login through two LiveData observers. login() hands the number, the typed
 * code and the area code to the view model. The tokenResult observer stores the tokens and the
 * typed number, then launches the profile fetch. The userResult observer stores that profile,
 * opens the main screen at tab DEFAULT_INDEX and finishes. loadingDialog holds the captcha dialog,
 * and while it is showing no second one opens. The last number is kept in the private preferences
 * file login_info, so the next start fills it in.
 */
package com.norvetix.mlogin.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import app.base2.BaseMvvmActivity
import app.login.suspend.HelpClickListener
import app.login.suspend.LoginViewModel
import app.login.suspend.LoginViewModelGetUserInfoDetailsSuspend
import app.login.suspend.PhoneTextWatcher
import app.login.suspend.SaveAgreementFlagAction
import app.login.suspend.SendCodeAction
import app.login.suspend.ToastResourceShower
import app.login.suspend.UserResultHandler
import app.toast.TipToaster
import app.ui.binding.ActivityLoginBinding
import captcha.CaptchaDialog
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.MainServiceProvider
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.mlogin.service.LoginService
import com.zalberex.norvetix.R
import java.util.Locale

/**
 * Phone + SMS-code login. The get-code button opens the captcha; its result sends the code
 * request (SendCodeAction) and starts the 60 s countdown. Login keeps the tokens, loads the
 * profile, remembers the phone number and opens the main screen. A new number is registered by
 * the same auth/login call.
 */
class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_CODE = 0

        /**
         * Name of the private preferences file that holds only the last phone number; initData
         * reads it and the token observer writes it.
         */
        private const val LOGIN_INFO = "login_info"
        private const val LAST_PHONE_NUMBER = "last_phone_number"
    }

    /** 0: the user agreement was opened last, 1: the privacy policy. */
    @JvmField
    var loginSource = 0

    /** The captcha dialog while it is open. */
    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var locale: Locale? = null

    /** SPUtils key of the recorded consent to the agreements. */
    @JvmField
    val firstAgreementKey = "FIRST_AGREEMENT"

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun initData(savedInstanceState: Bundle?) {
        // The first of the configuration's locales, which is the one the UI is shown in.
        locale = resources.configuration.locales[0]
        binding.setViewModel(viewModel)
        // The binding's click listener reacts only to codeButton, which runs login(); the code
        // request is wired to submitButton below.
        binding.setClickListener { view ->
            if (view === binding.codeButton) {
                login()
            }
        }
        // The area code is fixed. requestCode and login both take characters 1 and 2 of this text,
        // so "+86" yields "86".
        binding.registerText.text = "+86"
        binding.phoneInput.setText(getLastPhoneNumber())
        // The watcher is added after setText, so filling in the stored number does not fire it.
        binding.phoneInput.addTextChangedListener(PhoneTextWatcher(this, resources))
        binding.submitButton.setOnClickListener { requestCode() }
        binding.helpImage.setOnClickListener { HelpClickListener.INSTANCE.invoke(it as ImageView) }
        showAgreementLinks()
        binding.executePendingBindings()
    }

    override fun initListeners() {
        viewModel.tokenResult.observe(this) { token ->
            if (token != null) {
                LoginService.saveToken(token)
                // The number is stored only once a token has come back, so a failed login keeps
                // the previously remembered number.
                setLastPhoneNumber(binding.phoneInput.text.toString())
                viewModel.launchUI(UserResultHandler(viewModel), LoginViewModelGetUserInfoDetailsSuspend(viewModel))
            }
        }
        viewModel.userResult.observe(this) { user ->
            if (user != null) {
                UserServiceProvider.saveUserInfo(user)
                MainServiceProvider.openMain(this, DEFAULT_INDEX)
                // Finishing after opening the main screen means back from there does not return to
                // login.
                finish()
            }
        }
    }

    /** The get-code button: a valid number and no open captcha open the captcha page. */
    private fun requestCode() {
        val countryCode = binding.registerText.text.toString().substring(1, 3)
        val phone = binding.phoneInput.text.toString()
        // A number shorter than 11 characters, an empty one included, shows the error toast and
        // stops. Anything 11 characters or longer passes.
        if (phone.isEmpty() || phone.length < 11) {
            TipToaster.showTipRes(R.string.error_phone_number)
            return
        }
        val dialog = loadingDialog
        // A captcha opens only when none is showing and buttonEnabled is exactly true, so a null
        // flag blocks it just as false does.
        if (!(dialog != null && dialog.isShowing) && viewModel.buttonEnabled.get() == true) {
            val captchaDialog = CaptchaDialog(this, SendCodeAction(this, phone, countryCode), ToastResourceShower.INSTANCE)
            captchaDialog.show()
            // Kept so that a later tap sees the open dialog and does not stack a second one.
            loadingDialog = captchaDialog
        }
    }

    /** The login button: needs a valid number and the consent box ticked. */
    private fun login() {
        val phone = binding.phoneInput.text.toString()
        if (phone.isEmpty() || phone.length < 11) {
            TipToaster.showTipRes(R.string.error_phone_number)
            return
        }
        if (!binding.agreementCheckBox.isChecked) {
            TipToaster.showTipRes(R.string.login_agreement_tip)
            return
        }
        // The consent flag is saved before the login request, so it is recorded even if the login
        // then fails.
        SaveAgreementFlagAction(this).invoke()
        val areaCode = binding.registerText.text.toString().substring(1, 3)
        viewModel.loginByPhone(phone, binding.codeInput.text.toString(), areaCode)
    }

    /** Links the 《user agreement》 and 《privacy policy》 parts of the consent text. */
    private fun showAgreementLinks() {
        val user = "《" + getString(R.string.user_agreement) + "》"
        val privacy = "《" + getString(R.string.privacy_agreement) + "》"
        val text = getString(R.string.login_agreement_tip).let {
            // If the translated tip already contains both bracketed titles it is used as it is.
            // Otherwise the titles are appended with spaces, so link() always finds them in the
            // text.
            if (it.contains(user) && it.contains(privacy)) it else "$it $user $privacy"
        }
        val span = SpannableString(text)
        link(span, text, user) {
            // loginSource records which document was opened last. The policy page gets an empty
            // title, with type 0 for the agreement and 1 for privacy.
            loginSource = 0
            LoginServiceProvider.openPolicy(this, "", 0)
        }
        link(span, text, privacy) {
            loginSource = 1
            LoginServiceProvider.openPolicy(this, "", 1)
        }
        // The transparent highlight stops a tapped link from tinting its background.
        // LinkMovementMethod is what lets the ClickableSpans receive taps at all.
        binding.agreementText.highlightColor = getColor(android.R.color.transparent)
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.text = span
    }

    private fun link(span: SpannableString, text: String, part: String, onClick: () -> Unit) {
        // Only the first occurrence is linked. The span covers part.length characters and is
        // exclusive at both ends, so text typed at its edges is not linked.
        val start = text.indexOf(part)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.color_007AFF)
                ds.isUnderlineText = false
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getLastPhoneNumber(): String {
        // Returns an empty string when nothing is stored, so the field starts blank on the first
        // launch.
        return getSharedPreferences(LOGIN_INFO, Context.MODE_PRIVATE).getString(LAST_PHONE_NUMBER, "") ?: ""
    }

    private fun setLastPhoneNumber(number: String) {
        // apply() writes in the background and does not block the UI thread.
        getSharedPreferences(LOGIN_INFO, Context.MODE_PRIVATE).edit().putString(LAST_PHONE_NUMBER, number).apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown and drops every pending message on the handler, so none of them runs
        // after the screen is gone.
        viewModel.countdownTimer.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
