/*
 * Decides where the app opens at launch. initData first drops a repeated launcher start into an
 * already running task, then shows the agreement dialog until SPUtils holds the consent flag;
 * confirming saves the flag, runs UMUtils.init and routes. route needs both the login flag and a
 * stored HTTP token, refreshes the token when the network reports internet, and after one second
 * either opens login or passes the intent to handleIntent. handleIntent turns a VIEW deep link
 * into a main-screen tab or a web page, and any other intent into tab 0.
 */
package com.norvetix.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import app.base2.BindingActivity
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.MainServiceProvider
import com.tencent.mmkv.MMKV
import app.binding2.SplashBinding
import app.log.LogUtil
import app.dialog.applyImmersiveStyle
import com.blankj.utilcode.util.SPUtils
import com.norvetix.framework.utils.UMUtils
import profile.dialog.AgreementDialog

@SuppressLint("CustomSplashScreen")
class SplashActivity : BindingActivity<SplashBinding>() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
        /** SPUtils flag of the consent to the user agreement and privacy policy (the login screen sets it too). */
        const val FIRST_AGREEMENT_KEY = "FIRST_AGREEMENT"
    }

    override fun initData(bundle: Bundle?) {
        // When the launcher icon starts this activity on top of a task that already has screens,
        // it finishes at once so the current screen stays in front.
        if (!isTaskRoot) {
            val intent = getIntent()
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == getIntent().action) {
                finish()
                return
            }
        }
        applyImmersiveStyle(this)
        // The flag defaults to false, so a fresh install or cleared preferences shows the dialog
        // again.
        if (!SPUtils.getInstance().getBoolean(FIRST_AGREEMENT_KEY, false)) {
            // First run: nothing starts before the user agrees; the full analytics init follows the consent.
            val dialog = AgreementDialog(this)
            // The two policy links open through the login service with kinds 0 and 1.
            dialog.secondCallback = { LoginServiceProvider.openPolicy(this, "", 0) }
            dialog.thirdCallback = { LoginServiceProvider.openPolicy(this, "", 1) }
            dialog.confirmCallback = {
                SPUtils.getInstance().put(FIRST_AGREEMENT_KEY, true)
                UMUtils.init()
                route()
            }
            dialog.show()
            // Returning here means route runs only from confirmCallback.
            return
        }
        route()
    }

    /** Signed in: refresh the token and open the main screen (or the deep link); otherwise open login. */
    private fun route() {
        // Both checks are needed: a login flag with an empty "http_token_info" string in the
        // default MMKV still goes to login.
        if (LoginServiceProvider.loginService.isLogin && !TextUtils.isEmpty(
                MMKV.defaultMMKV().decodeString("http_token_info", "")
            )
        ) {
            val cm =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkCapabilities = cm!!.getNetworkCapabilities(cm.activeNetwork)
            // The refresh is attempted only when the active network has internet capability;
            // offline, navigation still goes ahead with the stored token.
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                LoginServiceProvider.refreshLoginToken(this)
            }
            //有登录
            Handler().postDelayed({
                handleIntent(intent)
                finish()
            }, 1000)
        } else {
            //没有登录
            Handler().postDelayed({
                LoginServiceProvider.openLogin(this)
                finish()
            }, 1000)
        }

    }

    /**
     * An intent reaching an existing instance skips the agreement and login checks, is handled
     * like a launch intent and closes the splash.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        finish()
    }

    /**
     * Only the host selects the action; the scheme is just logged. A VIEW intent with no data or
     * with an unknown host opens nothing.
     */
    fun handleIntent(intent: Intent) {
        if (Intent.ACTION_VIEW == intent.action) {
            val data = intent.getData()
            if (data != null) {
                val scheme = data.scheme
                val host = data.host
                LogUtil.debug("Scheme: " + scheme)
                LogUtil.debug("Host: " + host)
                if ("navigation" == host) {
                    // 获取导航相关参数
                    val tabIndexStr = data.getQueryParameter("tabIndex")
                    LogUtil.debug("tabIndex: " + tabIndexStr)
                    // A missing or non-numeric tabIndex falls back to 0; for example ?tabIndex=2
                    // opens tab 2 and ?tabIndex=x opens tab 0.
                    val tabIndex = tabIndexStr?.toIntOrNull() ?: 0
                    // 在这里处理导航逻辑，比如跳转到相应的Activity
                    MainServiceProvider.openMain(this, tabIndex)
                } else if ("webview" == host) {
                    // The main screen opens first so it lies under the web page. A url that
                    // isAppUrl rejects, including a missing one, leaves only the main screen.
                    MainServiceProvider.openMain(this, DEFAULT_TAB_INDEX)
                    // 获取WebView相关参数
                    val url = data.getQueryParameter("url")
                    LogUtil.debug("url: " + url)
                    if (!WebActivity.isAppUrl(url)) return
                    // 在这里处理WebView逻辑，比如打开指定URL的网页
                    if (url != null) {
                        // 创建Intent并传递URL参数
                        val webViewIntent = Intent(this, WebActivity::class.java)
                        webViewIntent.putExtra("url", url)
                        // 启动WebView页面
                        startActivity(webViewIntent)
                    }
                }
            }
        } else {
            MainServiceProvider.openMain(this, DEFAULT_TAB_INDEX)
        }
    }
}
