/*
 * Splash screen that records whether the locale is English. One second later, it runs
 * NavigateRunnable on the main thread with this activity and code 2.
 */
package com.zalberex.norvetix.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.lorvinix.basics.base.BaseVMActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.ui.viewmodel.SplashViewModel
import app.binding2.SplashBinding
class SplashActivity : BaseVMActivity<SplashViewModel, SplashBinding>() {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initData() {

        isEnglish = "en" == locale.LocaleHolder.currentLocale.language

        // The delay is 1000 ms, and the Handler is bound to the main looper so the runnable runs
        // on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(NavigateRunnable(this, 2), 1000)


    }

    var isEnglish: Boolean = false
    override fun initView(setSavedInstanceState: Bundle?) {
        mBinding!!.run {
            viewModel = this@SplashActivity.viewModel

        }

    }
}
