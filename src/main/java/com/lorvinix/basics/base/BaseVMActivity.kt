/*
 * Base activity that gives each screen a view model built from the first generic argument of its
 * direct superclass. It routes the view model's loading-dialog and message events to showLoading,
 * dismissLoading and handleEvent, and keeps the activity registered with BusUtils until onDestroy.
 * onCreate runs in a fixed order: portrait lock, view model, lifecycle observer, UI observers,
 * super.onCreate, bar styling, then bus registration. It also offers location, storage-manager and
 * Bluetooth permission checks, and a shared activity-result launcher that passes OK results to
 * forResult. The base context is wrapped by MultiLanguages so resources follow the chosen
 * language.
 */
package com.lorvinix.basics.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import com.hjq.language.MultiLanguages
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.BusUtils
import com.gyf.immersionbar.ImmersionBar
import com.lorvinix.basics.R
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB>() {
    /**
     * Set only when createViewModel finds a parameterized superclass; otherwise the first access
     * in onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     * 获取Activity结果
     */
    val startActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK reaches forResult; cancelled or other result codes are dropped. The
        // launcher is registered as a property initializer, so it exists before the activity
        // starts, as registerForActivityResult requires.
        if (it.resultCode == Activity.RESULT_OK) {
            forResult(it)
        }
    }

    open fun forResult(it: ActivityResult) {
    }

    /**
     * 判断是否打开定位
     */
    open val isOpenLocation: Boolean
        get() {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            // 通过GPS卫星定位
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // 通过WLAN或移动网络确定的位置
            val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Both providers are checked first; isLocationEnabled is called only when both are
            // disabled, because || short-circuits.
            return (gps || network || isLocationEnabled())
        }

    /**
     * 判断是否Android11及以上
     */
    open val isAndroid11: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * 判断是否Android12及以上
     */
    open val isAndroid12: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * Android11以上获取存储管理权限结果
     */
    open val isStorageManager: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // Below Android 11 this is always false, since Environment.isExternalStorageManager
            // does not exist there.
            false
        }

    /**
     * 判断定位权限
     */
    open fun hasCoarseLocation(): Boolean = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Android12及以上的蓝牙连接权限
     */
    open fun hasBluetoothConnect(): Boolean = hasPermission(Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Android12及以上的蓝牙扫描权限
     */
    open fun hasBluetoothScan(): Boolean = hasPermission(Manifest.permission.BLUETOOTH_SCAN)

    /**
     * 判断权限
     */
    open fun hasPermission(permission: String?): Boolean = checkSelfPermission(permission!!) == PackageManager.PERMISSION_GRANTED

    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // Unchecked cast. For example, class MainActivity : BaseVMActivity<MainVM,
            // MainBinding>() yields MainVM. A first argument that is itself a generic type is not
            // a Class, and the cast throws ClassCastException.
            val tClass = tp as Class<VM>

            // Uses the activity's own ViewModelStore, so the same instance survives configuration
            // changes.
            viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(tClass)
        }
    }


    private fun registorDefUIChange() {

        viewModel.defUI.showDialog.observe(this, Observer {
            // A null or empty message falls back to the R.string.loading text.
            showLoading(if (it.isNullOrEmpty()) getString(R.string.loading) else it)
        })

        viewModel.defUI.dismissDialog.observe(this, Observer {
            dismissLoading()
        })

        viewModel.defUI.msgEvent.observe(this, Observer {
            handleEvent(it)
        })

    }

    override fun attachBaseContext(newBase: Context) {
        val context = MultiLanguages.attach(newBase)
        super.attachBaseContext(context)
    }

    open fun initNavigationBarColor(color: Int) {
        // 状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .navigationBarColor(color)
            .init()
    }

    /**
     * 判断是否打开定位
     */
    open fun isLocationEnabled(): Boolean {
        try {
            // Any mode other than LOCATION_MODE_OFF counts as enabled. A missing setting falls
            // through to return false.
            return Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        createViewModel()
        lifecycle.addObserver(viewModel)
        registorDefUIChange()

        // The view model and its observers are ready before super.onCreate, so BaseActivity's own
        // onCreate can already rely on them.
        super.onCreate(savedInstanceState)

        // A color resource id is passed to ImmersionBar together with dark status bar text and
        // keyboard adjustment.
        initNavigationBarColor(R.color.colo_4ca);

        //上面是界面基础代码，用于MVVM数据绑定什么的，以下是事件总线注册
        BusUtils.register(this)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so bus events no longer arrive while the activity
        // is being torn down.
        BusUtils.unregister(this)
        super.onDestroy()
    }
}
