/*
 * Hosts the bottom-navigation shell: initData wires the nav graph, the tab listeners, a cart badge
 * and status-bar styling, then picks the starting tab from saved state or the launch intent. Every
 * tab change made in code goes through selectTab, whether it comes from a deep link, the index
 * extra or restored state, and onSaveInstanceState writes the reverse mapping back under the same
 * index key. When a token is stored, onResume asks the view model for the mall count, and the
 * mallCount observer set up in initListeners pushes cartCount into the badge. The Bluetooth state
 * receiver registered in initListeners is released in onDestroy, which also tears down BLE when
 * the activity is finishing.
 */
package com.norvetix.main

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.base2.BaseMvvmActivity
import app.binding2.MainActivityBinding
import app.dialog.CallbackHolder
import app.dialog.EmptyAction
import app.dialog.applyImmersiveStyle
import app.dialog.setStatusBarTint
import app.ble2.BleHelper
import app.log.LogUtil
import app.toast.TipToaster
import app.ui.listeners.BluetoothStateReceiver
import app.ui.listeners.ConsumingLongClickListener
import app.ui.listeners.HttpTokenTouchListener
import app.viewmodel.main.GetMallCountCoroutine
import app.viewmodel.main.MainViewModel
import app.viewmodel.main.MallCountCallback
import com.clj.fastble.BleManager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.norvetix.main.ui.WebActivity
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R
import view.insets.InsetsNavigatorListener
import kotlin.system.exitProcess

class MainActivity : BaseMvvmActivity<MainActivityBinding, MainViewModel>() {

    /**
     * Assigned in initData before the graph is set, so it must not be read before initData runs.
     */
    private lateinit var navController: NavController
    /**
     * Stays null until initData inflates the badge, so an earlier updateBadgeCount call changes
     * nothing because of the safe calls.
     */
    private var badgeView: TextView? = null
    /**
     * Set in initListeners and cleared in onDestroy, so the receiver is unregistered at most once
     * per registration.
     */
    private var bluetoothReceiver: BluetoothStateReceiver? = null

    companion object {
        /**
         * Tab used when an intent carries no index extra; with selectTab, 0 means the home tab.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The first press sets the recording flag, shows the hint, posts message 0 to the shared
     * handler 2000 ms later and returns without closing anything.
     */
    override fun onBackPressed() {
        val exitCallback = EmptyAction.INSTANCE
        // first press only shows a hint; a second press within 2 s exits
        if (!CallbackHolder.recording) {
            CallbackHolder.recording = true
            TipToaster.show(getString(R.string.app_exit_one_more_press))
            CallbackHolder.handler.sendEmptyMessageDelayed(0, 2000L)
            return
        }
        // On a press made while recording is true, the callback runs, the activity finishes, and
        // exitProcess(0) then ends the whole process rather than just this screen.
        exitCallback.invoke()
        finish()
        exitProcess(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is true only for a real finish, not a configuration change, so BLE state
        // survives rotation.
        if (isFinishing) {
            BleHelper.SingletonHolder.INSTANCE.reset()

            // 清空连接缓存并断开所有设备连接
            BleManager.getInstance().destroy()
        }

        bluetoothReceiver?.let {
            // unregisterReceiver throws if the receiver is not registered, so a failure is logged
            // here instead of crashing onDestroy.
            try {
                unregisterReceiver(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        bluetoothReceiver = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Shared by onNewIntent and the first launch in initData; for example, a VIEW uri whose host
     * is navigation with tabIndex=2 selects the shopping bag tab.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let { uri ->
                val scheme = uri.scheme
                val host = uri.host
                LogUtil.debug("Scheme: "+scheme)
                LogUtil.debug("Host: "+host)

                // Hosts other than navigation and webview are ignored, as is a navigation link
                // without tabIndex.
                if (host == "navigation") {
                    val tabIndex = uri.getQueryParameter("tabIndex")
                    LogUtil.debug("tabIndex: "+tabIndex)
                    tabIndex?.let {
                        selectTab(it)
                    }
                } else if (host == "webview") {
                    val webViewUrl = uri.getQueryParameter("url")
                    LogUtil.debug("url: "+webViewUrl)
                    // Returns before any activity starts when isAppUrl rejects the value, and the
                    // let below also skips a null url.
                    if (!WebActivity.isAppUrl(webViewUrl)) return
                    webViewUrl?.let {
                        val webIntent = Intent(this, WebActivity::class.java).apply {
                            putExtra("url", webViewUrl)
                        }
                        startActivity(webIntent)
                    }
                }
            }
        } else {
            // A non-VIEW intent without the extra falls back to DEFAULT_INDEX, so a plain launch
            // opens home.
            val index = intent.getIntExtra("index", DEFAULT_INDEX)
            selectTab(index.toString())
        }
    }

    /**
     * Maps "0" to "3" onto the four tab ids and only assigns when the tab differs, so the current
     * tab is not reselected; any other string, such as "4", does nothing.
     */
    fun selectTab(index: String) {
        when (index) {
            "0" -> if (mBinding.bottomNavigation.selectedItemId != R.id.navi_home) {
                mBinding.bottomNavigation.selectedItemId = R.id.navi_home
            }
            "1" -> if (mBinding.bottomNavigation.selectedItemId != R.id.navi_shopping_mall) {
                mBinding.bottomNavigation.selectedItemId = R.id.navi_shopping_mall
            }
            "2" -> if (mBinding.bottomNavigation.selectedItemId != R.id.navi_shopping_bag) {
                mBinding.bottomNavigation.selectedItemId = R.id.navi_shopping_bag
            }
            "3" -> if (mBinding.bottomNavigation.selectedItemId != R.id.navi_mine) {
                mBinding.bottomNavigation.selectedItemId = R.id.navi_mine
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        Log.i(TAG, "onRestart: ")
        BleHelper.SingletonHolder.INSTANCE.stopScan()
    }

    override fun onResume() {
        super.onResume()
        // Returns an empty string when no token is stored, and the count request is then skipped
        // entirely.
        val tokenInfo = MMKV.defaultMMKV().decodeString("http_token_info", "")
        if (tokenInfo.isNullOrEmpty()){
            return
        }
        // Both helpers are built on the same view model, and its mallCount result is what the
        // observer in initListeners receives.
        viewModel.launchUI(MallCountCallback(viewModel), GetMallCountCoroutine(viewModel))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The inverse of selectTab; an unknown item id is saved as 0, so restoring falls back to
        // home.
        val selectedIndex = when (mBinding.bottomNavigation.selectedItemId) {
            R.id.navi_home -> 0
            R.id.navi_shopping_mall -> 1
            R.id.navi_shopping_bag -> 2
            R.id.navi_mine -> 3
            else -> 0
        }
        outState.putInt("index", selectedIndex)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * For example, 150 shows "99+", 7 shows "7", and 0 or a negative count hides the badge.
     */
    fun updateBadgeCount(count: Int) {
        if (count > 0) {
            if (count > 99){
                badgeView?.text = "99+"
            }else{
                badgeView?.text = count.toString()
            }

            badgeView?.visibility = View.VISIBLE
        } else {
            badgeView?.visibility = View.GONE
        }
    }

    override fun initListeners() {
        // Only a non-null value updates the badge, so a null emission leaves the last count shown.
        viewModel.mallCount.observe(this) { mallCount ->
            mallCount?.let {
                updateBadgeCount(it.cartCount)
            }
        }

        // 监听蓝牙状态变化
        bluetoothReceiver = BluetoothStateReceiver(this)
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Paired with the unregister in onDestroy; registering twice without that cleanup would
        // leave an extra receiver behind.
        registerReceiver(bluetoothReceiver, filter)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        val bnView = mBinding.bottomNavigation
        // Assumes the first child of the bottom navigation is its menu view and that every item
        // inside it takes the token touch listener and a long-click listener.
        val child = bnView.getChildAt(0) as BottomNavigationMenuView
        val count = child.childCount
        for (i in 0 until count) {
            val item = child.getChildAt(i)
            item.setOnTouchListener(HttpTokenTouchListener(this))
            item.setOnLongClickListener(ConsumingLongClickListener())
        }
        // badge on the third tab (shopping bag)
        val itemMenuView = child.getChildAt(2) as BottomNavigationItemView
        // Inflated with attachToRoot false and then added to the item view itself, so the badge
        // sits inside that tab rather than on the bar.
        val view = LayoutInflater.from(this)
            .inflate(R.layout.content_badge_count, bnView, false)
        badgeView = view.findViewById(R.id.tv_count)
        itemMenuView.addView(view)

        val activity = this@MainActivity

        navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val insetsListener = InsetsNavigatorListener(activity, navHostFragment.childFragmentManager, navHostFragment.id)
        // The extra navigator is registered before setGraph, so destinations in the graph that
        // rely on it can be resolved when the graph loads.
        navController.navigatorProvider.addNavigator(insetsListener)

        navController.setGraph(R.navigation.mobile_navigation, null)

        // From here on, tapping a tab navigates, and setting selectedItemId in selectTab triggers
        // the same navigation.
        NavigationUI.setupWithNavController(bnView, navController)

        applyImmersiveStyle(activity)
        val bar = findViewById<View>(R.id.nav_status_bar);
        bar?.setBackgroundColor(resources.getColor(android.R.color.transparent));

        var isHuawei = false;
        val window = window;
        // The flag is set whenever a window exists, and the window then gets light status-bar
        // icons with a layout behind the status bar.
        if (window != null) {
            isHuawei = true;
            val decorView = window.decorView;
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        var isMiUi = false; // MI ui
        val window1 = window;
        if (window1 != null) {
            val klass = window1.javaClass;
            try {
                // Reflection on an optional framework class; if it or its field is absent, the
                // catch leaves isMiUi false.
                val layoutParamsCls = Class.forName("android.view.MiuiWindowManager\$LayoutParams");
                val darkModeField = layoutParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                val darkModeFlag = darkModeField.getInt(layoutParamsCls);

                val extraFlagField = klass.getMethod(
                    "setExtraFlags",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                );
                // Passing the flag as both value and mask turns on just that bit.
                extraFlagField.invoke(window1, darkModeFlag, darkModeFlag);
                val systemUiVisibility = window1.decorView.systemUiVisibility;
                // The translucent flag is added and then cleared after system-bar backgrounds are
                // enabled, leaving a transparent status bar with light icons.
                window1.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window1.getDecorView()
                    .setSystemUiVisibility(systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window1.setStatusBarColor(Color.TRANSPARENT);
                isMiUi = true;
            } catch ( e: Exception) {
                isMiUi = false;
                LogUtil.error("android get m1ui status bar fail》》》")
            }
        }

        // MeiZu
        var isMeiZu = false; // MeiZu
        // Tried only when the previous reflection failed, so at most one of the two vendor paths
        // runs.
        if (!isMiUi) {
            val window3 = window;
            if (window3 != null) {
                try {
                    val lp = window3.attributes;
                    val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlags = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                    // Both fields are non-public, so they must be made accessible before being
                    // read or written.
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    val bit = darkFlag.getInt(null);
                    var value = meizuFlags.getInt(lp);
                    // Sets only the dark-icon bit on the existing flags, and setAttributes applies
                    // the changed params to the window.
                    value = value or bit;
                    meizuFlags.setInt(lp, value);
                    window3.setAttributes(lp);
                    isMeiZu = true;
                } catch ( e: Exception) {
                    isMeiZu = false;
                    LogUtil.error("android get meizu status bar fail》》》")
                }
            }
        }

        // The fallback tint runs only when none of the three flags were set.
        val status =  if(isMiUi || isMeiZu || isHuawei) 1 else 0
        if (status == 0) {
            bar?.setBackgroundColor(resources.getColor(R.color.status_bar_bg));
            val isDark = true;
            setStatusBarTint(activity, isDark);
        }

        // The saved index is written back into the intent, so the intent's index extra matches the
        // tab being restored.
        if (savedInstanceState != null) {
            val selectedIndex = savedInstanceState.getInt("index")
            intent.putExtra("index", selectedIndex)
            selectTab(selectedIndex.toString())
        } else {
            // On a fresh start, the launch intent chooses the first tab or opens a deep link.
            handleIntent(intent)
        }
    }
}
