/*
 * Hosts the app's main navigation. It registers a custom fragment navigator, inflates the
 * navigation graph and links the navigation view to the controller. It also makes the back key
 * need a second press within two seconds to leave.
 */
package com.zalberex.norvetix.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.ToastHelper
import com.zalberex.norvetix.R
import com.zalberex.norvetix.ui.viewmodel.MainViewModel
import databinding.MainBinding
import unnamed.HostFragmentNavigator

class MainActivity : BaseVMActivity<MainViewModel, MainBinding>() {
    private val layoutId = R.layout.activity_main

    /**
     * Assigned in `initView`; reading it earlier throws.
     */
    lateinit var navController: NavController

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private var lastBackPressTime: Long = 0

    override fun initData() {
    }
    override fun initView(savedInstanceState: Bundle?) {

        val nav = getMBinding().navView

        // Needs the activity's layout, which holds the `nav_host_fragment` container, to be in
        // place before this runs.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The app's own fragment navigator is registered before the graph is inflated
        val navigator = HostFragmentNavigator(this, navHostFragment.childFragmentManager, navHostFragment.id)
        // The navigator must be registered before `setGraph`, because inflating the graph resolves
        // each destination's navigator type.
        navController.navigatorProvider.addNavigator(navigator)
        navController.setGraph(navController.navInflater.inflate(R.navigation.mobile_navigation), null)

        // Selecting an item in the navigation view then navigates the controller, and the
        // controller's destination changes update the selected item.
        nav.setupWithNavController(navController)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            when {
                // A press more than 2000 ms after the last toast shows the toast again and is
                // consumed. For example, presses at 0 ms and 1500 ms later let the second one fall
                // through to the default handling.
                System.currentTimeMillis() - lastBackPressTime > 2000L -> {
                    ToastHelper.showShort(getString(R.string.click_again_to_exit))
                    lastBackPressTime = System.currentTimeMillis()
                    return true
                }
            }
        }

        // Other keys, key-up events and a second back press within the window go to the default
        // handling.
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only logs the "index" extra, which defaults to 0; the screen itself is not changed.
        if (intent != null) {
            val index =  intent.getIntExtra("index",0)
            Log.e("onNewIntent:index:",index.toString())
        }
    }
}
