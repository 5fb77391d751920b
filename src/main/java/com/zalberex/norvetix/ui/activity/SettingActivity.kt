/*
 * Settings screen that shows the app version and notes whether the current locale is English.
 * Clicks on the title bar and each setting row go to listener objects, each given this activity
 * and a numeric code. onEvent rebuilds the activity.
 */
package com.zalberex.norvetix.ui.activity

import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.lorvinix.basics.base.BaseVMActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.ui.viewmodel.SettingViewModel
import app.binding2.SettingBinding
class SettingActivity : BaseVMActivity<SettingViewModel, SettingBinding>() {
    private val layoutId = R.layout.activity_setting

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = layoutId

    override fun initData() {

        // Prefixes the version name with "V", so a version name of 2.3 shows as "V2.3".
        mBinding.versionText.text = "V${AppUtils.getAppVersionName()}"


    }

    var isEnglish: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding!!.run {
            viewModel = this@SettingActivity.viewModel

        }
        // True only when LocaleHolder's current language is exactly "en".
        isEnglish = "en" == locale.LocaleHolder.currentLocale.language
        Log.d("tester", "--设置语言---" + isEnglish)

        mBinding.titleBar.setListener(TitleBarClickListener(this, 3))
        mBinding.languageItem.setOnClickListener(SettingClickListener(this, 0))
        mBinding.writeOffItem.setOnClickListener(SettingToggleClickListener(this, 0))
        mBinding.aboutItem.setOnClickListener(ConnectClickListener(this, 5))
        mBinding.accountItem.setOnClickListener(SettingClickListener(this, 1))
        mBinding.notificationItem.setOnClickListener(SettingToggleClickListener(this, 1))

    }

    /**
     * recreate() makes a new instance of this activity, so its fields and views are set up again.
     */
    fun onEvent() {
        recreate()
    }

}
