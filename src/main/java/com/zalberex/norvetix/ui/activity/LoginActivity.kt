/*
 * Signs the user in, either by e-mail and password or by phone number, area code and verification
 * code. `initView` picks the mode from the app locale, reshapes the account field to match and
 * stores the choice as "LOGIN_WAY", which other screens read. `initData` asks for the app version,
 * enables the login button once both fields are filled, and makes the agreement phrases clickable.
 * `onClick` sends login, code requests and agreement links by view id. A login result opens
 * `MainActivity`, and a version result starts an APK download.
 */
package com.zalberex.norvetix.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.PopupInfo
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.net.utils.ContextUtils
import com.lorvinix.basics.utils.AppFileUtils
import com.lorvinix.basics.utils.CommPopupListener
import com.lorvinix.basics.utils.CommPopupUtils
import com.lorvinix.basics.utils.DownloadManager
import com.lorvinix.basics.utils.EditTextCheckUtil
import com.lorvinix.basics.utils.RichTextUtil
import com.lorvinix.basics.utils.SimpleTextWatcher
import com.lorvinix.basics.utils.ToastHelper
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.AppVersionBean
import com.zalberex.norvetix.ui.popup.PopupOptionWheelSelect
import com.zalberex.norvetix.ui.viewmodel.LoginViewModel
import databinding.LoginBinding
import locale.AppLocale
import com.hjq.language.MultiLanguages

class LoginActivity : BaseVMActivity<LoginViewModel, LoginBinding>(), View.OnClickListener {
    private val layoutId = R.layout.activity_login

    /**
     * Set once in `initView`. It decides e-mail versus phone for login and code requests, and
     * whether the English agreement pages are offered.
     */
    var useEnglishRegion = false

    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {
        /**
         * Throws on a null bean. The download is written into the app cache directory.
         */
        fun downloadApk(activity: LoginActivity, bean: AppVersionBean?) {
            val timestamp = System.currentTimeMillis()
            // The current millisecond timestamp keeps each download name distinct, for example
            // "toothbrush_1700000000000.apk".
            val fileName = "toothbrush_$timestamp.apk"
            val downloadPath = AppFileUtils.getAppFileCacheDir() + fileName
            DownloadManager.getInstance().of(bean!!.android_apk, downloadPath, true).start()
        }
    }

    override fun initData() {
        getViewModel().getAppVersion()
        // The listener receives true only when every added field has text, and mirrors that into
        // `loginButtonEnabled`.
        EditTextCheckUtil.build().with(getMBinding().btnLogin)
            .setOnListener {
                if (it) {
                    getViewModel().loginButtonEnabled.set(true)
                } else {
                    getViewModel().loginButtonEnabled.set(false)
                }
            }.addAllEditText(getMBinding().etPhone, getMBinding().etPassword)

        // Each phrase in `keyList` is looked up in the agreement text and gets the listener stored
        // under the same string in `clickListIds`.
        val textStr = getMBinding().tvAgreement.text.toString()
        val keyList = arrayListOf(StringUtils.getString(R.string.login_user_agreement), StringUtils.getString(R.string.private_policy))
        val clickListIds = hashMapOf<String, View.OnClickListener>().apply {
            put(StringUtils.getString(R.string.login_user_agreement), View.OnClickListener {
                val intent = Intent(this@LoginActivity, CommWebActivity::class.java)
                intent.putExtra("title", getString(R.string.login_user_agreement))
                // The English page key is used only when the region flag is set and the app
                // language is also "en"; a user in the TW or HK region with another language gets
                // the default page.
                intent.putExtra("url",
                    if(useEnglishRegion && MultiLanguages.getAppLanguage().language == "en") "https://toothbrush.example/api/index/getHtmlKeyValue?key=user_agreement_en" else "https://toothbrush.example/api/index/getHtmlKeyValue?key=user_agreement")
                startActivity(intent)
            })
            put(StringUtils.getString(R.string.private_policy), View.OnClickListener {
                val intent = Intent(this@LoginActivity, CommWebActivity::class.java)
                intent.putExtra("title", getString(R.string.private_policy))
                intent.putExtra("url",
                    if(useEnglishRegion && MultiLanguages.getAppLanguage().language == "en") {
                        "https://toothbrush.example/api/index/getHtmlKeyValue?key=privacy_policy_en"
                    }else{
                        "https://toothbrush.example/api/index/getHtmlKeyValue?key=privacy_policy"
                    })
                startActivity(intent)
            })
        }
        // Builds the styled text with the key phrases colored and clickable.
        val colorString = RichTextUtil.getColorString(textStr, keyList, ContextCompat.getColor(this, R.color.color_text_btn), clickListIds)
        // A transparent highlight removes the colored flash when a phrase is tapped.
        getMBinding().tvAgreement.highlightColor = ContextCompat.getColor(Utils.getApp(), android.R.color.transparent)
        // Without `LinkMovementMethod`, the clickable spans would not receive taps.
        getMBinding().tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        getMBinding().tvAgreement.text = colorString
    }

    override fun initEvents() {
        getMBinding().etPhone.addTextChangedListener(
            object : SimpleTextWatcher() {
                // Clearing the account field disables the code button, greys it out, restores its
                // label and stops any running countdown. Typing re-enables it in black.
                override fun afterTextChanged(editText: Editable) {
                    if (editText.toString().isEmpty()) {
                        getViewModel().codeButtonEnabled.set(false)
                        getViewModel().codeButtonColor.set(Color.parseColor("#50000000"))
                        getViewModel().codeButtonText.set(ContextUtils.getContext().getString(R.string.send_code))
                        getViewModel().codeTimer.cancel()
                    } else {
                        getViewModel().codeButtonEnabled.set(true)
                        getViewModel().codeButtonColor.set(Color.parseColor("#000000"))
                    }
                }
            })
    }

    override fun initNavigationBarColor(theme: Int) {
        super.initNavigationBarColor(theme)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(com.lorvinix.basics.R.color.white)
            .init()
    }

    /**
     * The login observer reacts to any emitted value, so whatever `loginResult` posts opens the
     * main screen and closes this one.
     */
    override fun initObserve() {
        super.initObserve()
        getViewModel().loginResult.observe(this) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        getViewModel().appVersion.observe(this) {
            downloadApk(this, it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        getMBinding().setVm(getViewModel())
        getMBinding().setClick(this)
        val locale = AppLocale.locale
        // For example, country "TW" with language "zh" sets the flag, and so does language "en"
        // with any country.
        useEnglishRegion = locale.country == "TW" || locale.language == "en" || locale.country == "HK"
      Log.d("dev","---字体---"+locale.country)
        if (useEnglishRegion) {
            getMBinding().tvAreaCode.visibility = View.GONE
            getMBinding().areaCodeDivider.visibility = View.GONE
            // In e-mail mode the area code and its divider are hidden, and the account field takes
            // an e-mail address of at most 100 characters.
            getMBinding().etPhone.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            getMBinding().etPhone.hint = StringUtils.getString(R.string.input_email)
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            getMBinding().etPhone.filters = filters
            // Login way 1: e-mail, 0: phone with code
            SPUtils.getInstance().put("LOGIN_WAY", 1)
        } else {
            SPUtils.getInstance().put("LOGIN_WAY", 0)
        }
    }

    override fun onClick(view: View) {
        // The three fields are read when the button is tapped, and the same captured values are
        // reused if the user agrees in the popup.
        if (view.id == R.id.btn_login) {
            val code = getMBinding().tvAreaCode.text.toString()
            val phoneNumber = getMBinding().etPhone.text.toString()
            val password = getMBinding().etPassword.text.toString()
            if (getMBinding().cbAgreement.isChecked) {
                if (useEnglishRegion) {
                    getViewModel().emailLogin(phoneNumber, password)
                } else {
                    getViewModel().codeLogin(phoneNumber, password, code)

                }
            } else {
                CommPopupUtils.show(StringUtils.getString(R.string.hint),
                    getString(R.string.login_agreement_tip),
                    StringUtils.getString(R.string.cancel),
                    StringUtils.getString(R.string.agree_and_sign_in),
                    false, object : CommPopupListener {
                        override fun onCancel() {
                        }

                        // Confirming checks the agreement box for the user and continues with the
                        // same login path as a direct tap.
                        override fun onConfirm() {
                            getMBinding().cbAgreement.isChecked = true
                            if (useEnglishRegion) {
                                getViewModel().emailLogin(phoneNumber, password)
                            } else {
                                getViewModel().codeLogin(phoneNumber, password, code)
                            }
                        }
                    })
            }
        } else if (view.id == R.id.tv_area_code) {
            // Choices for the area-code wheel. The picked string is written straight into the
            // area-code view and sent with phone logins and code requests.
            val list = arrayListOf(
                "0086", "00852", "0081", "0082", "00852", "00853",
                "001", "0061", "0044"
            )
            val activity: Activity = ActivityUtils.getTopActivity()
            PopupOptionWheelSelect(activity, list).let {
                // The wheel opens with "0086" preselected, and drag-to-dismiss is turned off
                // through the popup info.
                it.setCheckedDuration("0086")
                it.setOnClickListener {
                    getMBinding().tvAreaCode.text = it
                }
                ContextUtils.getContext()
                val popupInfo = PopupInfo()
                popupInfo.enableDrag = false
                it.popupInfo = popupInfo
                it.show()
            }
        } else if (view.id == R.id.tv_user_agreement) {
            val title = getString(R.string.user_agreement_1)
            val url = if(useEnglishRegion && MultiLanguages.getAppLanguage().language == "en"){
                "https://toothbrush.example/api/index/getHtmlKeyValue?key=user_agreement_en"
            }else{
                "https://toothbrush.example/api/index/getHtmlKeyValue?key=user_agreement"
            }
            val intent = Intent(this, CommWebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            startActivity(intent)
        } else if (view.id == R.id.tv_user_privacy_policy) {
            val title = getString(R.string.privacy_agreement_1)
            val url = if(useEnglishRegion && MultiLanguages.getAppLanguage().language == "en"){
                "https://toothbrush.example/api/index/getHtmlKeyValue?key=privacy_policy_en"
            }else{
                "https://toothbrush.example/api/index/getHtmlKeyValue?key=privacy_policy"
            }
            val intent = Intent(this, CommWebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            startActivity(intent)
        } else if (view.id == R.id.tv_user_code) {
            val code = getMBinding().tvAreaCode.text.toString()
            val phoneNumber = getMBinding().etPhone.text.toString()
            // An empty account field stops the request, with a prompt for e-mail or phone number
            // that follows the login mode.
            if (phoneNumber.isEmpty()){
                ToastHelper.showShort(StringUtils.getString(if(useEnglishRegion){
                    R.string.input_email
                }else{
                    R.string.enter_phone_number
                }))
                return
            }
            // E-mail mode asks for a code by address alone; phone mode also sends the area code.
            if (useEnglishRegion) {
                getViewModel().sendEmailCode(phoneNumber)
            }else{
                getViewModel().getCode(phoneNumber,code)
            }
        }
    }

    /**
     * Stops the view model's countdown so it does not keep ticking after this screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        getViewModel().codeTimer.cancel()
    }
}
