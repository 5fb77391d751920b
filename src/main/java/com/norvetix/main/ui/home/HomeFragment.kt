/*
 * Shows the user's devices on the home screen as a draggable two-column grid, or a banner and
 * no-device list when there are none, and keeps each card's connection, battery, charging and
 * power state in line with Bluetooth reports. The view model's device list drives the layout: each
 * emission refills deviceList in place, mirrors it into DeviceCache and picks the header or banner
 * layout. BLE callback objects are added in registerListeners, called from initView, and removed
 * in onDestroy. Each callback returns to the UI thread and ends in updateCard, which finds a card
 * by MAC and redraws only that row. Permission and settings launchers are registered in onCreate,
 * and requestBlePermissions sets the shared checker's callback before it launches.
 */
package com.norvetix.main.ui.home

import app.devicelist.DeviceAdapter
import app.devicelist.DragCallback
import app.devicelist.NoDevicesAdapter
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseMvvmFragment
import app.device.Tc51DeviceSettings
import app.device.DeviceStatus
import app.device.ExtendedBrushSettings
import app.device.LampState
import app.device.LightConfig
import app.ble2.BleHelper
import cache.DeviceCache
import app.ble.callback2.DevicesModelCallbackAdapter
import app.ble.callback2.Fl71CallbackAdapter
import app.ble.callback2.HdCallbackAdapter
import app.ble.callback2.HistoryCallbackAdapter
import app.ble.callback2.Mm61CallbackAdapter
import app.ble.callback2.Tc51CallbackAdapter
import app.dialog.DialogDismisser
import app.ble.callback.BleEventListener
import app.ble.callback.BleGattListener
import app.ble.callback.BleNotifyListener
import app.ble.callback.BleReadListener
import app.ble.callback.BleStatusListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.common.provider.MainServiceProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalberex.norvetix.R
import app.binding2.HomeFragmentBinding
import app.dialog.BlePermissionChecker
import app.dialog.DialogHelper
import app.dialog.PopupFactory
import ext.clickNoRepeat
import app.callback2.BannerClickListener
import app.dialog.ActionDispatcher
import app.callback2.HomeDeviceListener
import app.callback2.UpdateDialogCallback
import app.ble.BleDeviceListenerRegistry
import app.ble.BleListenerRegistry2
import app.ble.BleReadListenerRegistry
import app.ble.ConnectionListenerRegistry
import app.ble.EventListenerRegistry
import app.ble.ListenerRegistry
import app.ble.TbDataCommands
import app.model.DeviceDetails
import app.toast.TipToaster
import app.home.viewmodel.HomeViewModel
import java.util.Calendar

/**
 * 首页
 */
class HomeFragment : BaseMvvmFragment<HomeFragmentBinding, HomeViewModel>(), OnRefreshListener {
    companion object {
        /**
         * Both constants hold 0 at compile time, so Kotlin and Java callers get the same value
         * under either name.
         */
        const val INIT_FLAG: Int = 0
        /** The same flag under the name the Java helpers read. */
        const val initialFlag: Int = INIT_FLAG
    }

    /**
     * The one list behind the device grid: it is handed to DeviceAdapter and to updateDevices, and
     * is cleared and refilled in place rather than replaced. Java callers read the field directly.
     */
    @JvmField
    val deviceList = ArrayList<DeviceDetails>()
    lateinit var dragAdapter: DeviceAdapter
    lateinit var deviceListAdapter: NoDevicesAdapter

    var lastClickTime: Long = 0
    /**
     * Set on every visibility change. onVisibleChanged returns early while it is false.
     */
    var isUserVisible = false
    /**
     * Makes the location and Bluetooth prompt in the device-list observer run at most once for
     * this fragment instance.
     */
    var hasCheckedBluetooth = false
    /**
     * Explanation popup shown while the system permission request is open. The permission result
     * callback dismisses it, whether access is granted or refused.
     */
    var permissionPopup: PopupWindow? = null
    /**
     * The location and Bluetooth prompts after a granted request run only while this holds a
     * device.
     */
    var pendingDevice: DeviceDetails? = null
    /**
     * Requested on API 31 (S) and above, where Bluetooth access uses these runtime permissions.
     */
    val bluetoothPermissions = arrayOf(
        "android.permission.BLUETOOTH_SCAN",
        "android.permission.BLUETOOTH_CONNECT",
        "android.permission.BLUETOOTH_ADVERTISE"
    )
    /**
     * Requested below API 31, where scanning needs location access and the legacy Bluetooth
     * permissions.
     */
    val locationPermissions = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.BLUETOOTH_ADMIN",
        "android.permission.BLUETOOTH"
    )
    /**
     * Launches the system location settings. Its result callback in onCreate is empty, so coming
     * back from settings triggers nothing here.
     */
    var settingsLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // 注册 ActivityResultLauncher
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }
        // 在宿主 Activity 上注册蓝牙权限请求
        val permissionChecker = BlePermissionChecker.instance
        // The permission launcher is registered on the host activity's result registry, not the
        // fragment's. Its result reaches whatever callback BlePermissionChecker holds at that
        // moment.
        val activity: ComponentActivity = requireActivity()
        permissionChecker.permissionLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                permissionChecker.resultCallback?.invoke(result.values.all { it })
            }
        // Both launchers are registered before super.onCreate and so before the fragment starts,
        // since registerForActivityResult must run before the STARTED state.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Each removal here matches one add in registerListeners. Without them the registries
        // would keep calling into a destroyed fragment.
        ListenerRegistry.removeGlobalListener(connectListener)
        BleListenerRegistry2.unregisterListener(deviceDataListener)
        BleDeviceListenerRegistry.unregisterListener(bondListener)
        // The instance returned is not used. The lock and the listener list are reached through
        // the class, and the !! throws if getInstance returns null.
        EventListenerRegistry.getInstance()!!
        synchronized(EventListenerRegistry.lock) {
            EventListenerRegistry.listeners.remove(deviceStateListener)
        }
        ConnectionListenerRegistry.getInstance()!!
        synchronized(ConnectionListenerRegistry.lock) {
            ConnectionListenerRegistry.listeners.remove(bleInfoListener)
        }
        BleReadListenerRegistry.getInstance()!!
        synchronized(BleReadListenerRegistry.lock) {
            BleReadListenerRegistry.listeners.remove(connectionListener)
        }
        super.onDestroy()
    }

    /**
     * 数据初始化
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // 监听设备列表数据的变化
        viewModel.devicesList.observe(this, Observer { list ->
            val oldList = deviceList.size
            // Emptying first means the new list replaces the old one. A null emission leaves
            // deviceList empty.
            if (oldList > 0) {
                deviceList.clear()
            }
            // Any loading dialog closes once fresh data arrives. The first access builds the lazy
            // dialog, so the fragment must still have a context here.
            bleInfoDialog.value.dismissSafely()
            Log.d("sophie", "---initData---" + DeviceCache.instance)
            mBinding?.refreshLayout?.setEnableRefresh(true)
            // 更新设备列表
            if (list != null) {
                deviceList.addAll(list)
                // Both cache fields get the emitted list itself, not deviceList.
                DeviceCache.instance = list
                DeviceCache.devices = list
            }
            // The whole content may have changed, so the full grid is redrawn rather than single
            // rows.
            dragAdapter.notifyDataSetChanged()
            // 根据设备列表是否为空来控制布局显示
            if (list.isNullOrEmpty()) {
                mBinding!!.headerBinding!!.root.visibility = View.GONE
                mBinding!!.bannerBinding!!.root.visibility = View.VISIBLE
                if (deviceList.size == 0) {
                    mBinding!!.headerBinding!!.root.visibility = View.GONE
                    mBinding!!.bannerBinding!!.root.visibility = View.VISIBLE
                }
                viewModel.banner()
            } else {
                mBinding!!.headerBinding!!.root.visibility = View.VISIBLE
                mBinding!!.bannerBinding!!.root.visibility = View.GONE
                mBinding?.headerBinding?.tvEditDevice?.visibility = View.VISIBLE
                // Runs only the first time a non-empty list arrives. The flag is set even when
                // location is off, so the Bluetooth prompt is not retried later.
                if (!hasCheckedBluetooth) {
                    val isEnable =
                        BlePermissionChecker.isLocationEnabled2(requireContext())
                    if (isEnable) {
                        if (!BleHelper.isBluetoothEnabled()) {
                            TipToaster.showTipText(getString(R.string.please_turn_on_bluetooth))
                            BleHelper.requestEnableBluetooth(requireActivity())
                        }
                    }
                    hasCheckedBluetooth = true
                }
            }
            // Ends the pull-to-refresh spinner that onRefresh started. The network-error branch of
            // onRefresh ends it itself.
            mBinding?.refreshLayout?.finishRefresh()
            // Delayed by 1 ms so that these run as a later message on this thread, after the
            // adapter change above has been handled. The backend's devices all say "not
            // connected": each card takes its device's real link state, and a connected device is
            // asked for its state (battery), as its reply reaches the home now on top.
            Handler().postDelayed({
                moveToFirst()
                androidx.activity.PostedStep(24, this@HomeFragment).run()
            }, 1)
        })
        // 监听设备状态的变化并更新对话框
        viewModel.stateLiveData.observe(this, Observer { state ->
            updateBleInfoDialog(state)
        })
        // The package info is saved on every emission, null included. Type "1" opens a dialog with
        // isForce true and no package id. Type "2" opens the other kind only when isPop is set,
        // and passes the package id. Any other type opens nothing.
        viewModel.apkDetails.observe(this, Observer {
            MainServiceProvider.getMainService().saveApkInfo(it)
            if (it != null && it.isUpgradeable) {
                if (it.applicationPackage!!.upgradeType == "1") {
                    showUpdateDialog(true, it.applicationPackage!!.tipContent, null)
                } else if (it.applicationPackage!!.upgradeType == "2") {
                    if (it.applicationPackage!!.isPop) {
                        showUpdateDialog(
                            false, it.applicationPackage!!.tipContent,
                            it.applicationPackage!!.applicationPackageId
                        )
                    }
                }
            }
        })
        // 监听banner
        viewModel.bannerList.observe(this, Observer {
            Log.d("sophie", "--banne----" + it)
            // With devices listed, banners go to the header carousel. With none, they replace the
            // rows of the no-device list. A null banner list changes nothing in either case.
            if (deviceList.size > 0) {
                if (it != null) {
                    mBinding!!.headerBinding!!.bannerHome.setData(it)
                }
            } else {
                if (it != null) {
                    deviceListAdapter.data.clear()
                    deviceListAdapter.addData(it)
                    deviceListAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * 视图初始化
     * @param view View
     */
    override fun initView(view: View) {
        mBinding!!.titleBar.llBackLayer.clickNoRepeat { }
        mBinding!!.titleBar.rightSecondImView.clickNoRepeat { }
        mBinding!!.titleBar.rightImView.clickNoRepeat { toAddDevice() }
        mBinding!!.bannerBinding!!.layoutNoDeviceAdd.clickNoRepeat { toAddDevice() }
        // The button's label is the only record of edit mode. The device_edit label means not
        // editing, so a tap switches to edit with the txt_accomplish label, and any other label
        // switches back. toAddDevice and onHiddenChanged leave edit mode by the same text check.
        mBinding!!.headerBinding!!.tvEditDevice.setOnClickListener {
            if (mBinding!!.headerBinding!!.tvEditDevice.text.toString() == getString(R.string.device_edit)) {
                mBinding!!.headerBinding!!.tvEditDevice.text = getString(R.string.txt_accomplish)
                dragAdapter.updateDevices(requireContext(), deviceList, true)
            } else {
                mBinding!!.headerBinding!!.tvEditDevice.text = getString(R.string.device_edit)
                dragAdapter.updateDevices(requireContext(), deviceList, false)
            }
        }

        // 初始化刷新布局
        mBinding?.refreshLayout?.apply {
            // Only pull-down refresh is enabled. onRefresh on this fragment handles it.
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener(this@HomeFragment)
        }

        // 初始化设备列表的点击监听与拖动功能
        initRecyclerView()
        // 无设备时的列表
        deviceListAdapter = NoDevicesAdapter()
        val layoutNoDevice = mBinding?.bannerBinding!!
        layoutNoDevice.rsvNoDevices.layoutManager = LinearLayoutManager(requireContext())
        layoutNoDevice.rsvNoDevices.adapter = deviceListAdapter
        // Each tap on a no-device row goes to a fresh ActionDispatcher built with this fragment.
        deviceListAdapter.setOnItemClickListener { adapter, itemView, position ->
            ActionDispatcher(0, this).onItemClick(adapter, itemView, position)
        }
        val headerBinding = mBinding?.headerBinding!!
        headerBinding.bannerHome.setOnPageClickListener(BannerClickListener(this))
        // 注册监听器
        registerListeners()
        mBinding?.statusText?.clickNoRepeat { openLocationSettings() }

        // 网络未连接时显示设备列表标题
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // No active network, or one without the internet capability, counts as offline. A null
        // capabilities object compares unequal to true. onVisibleChanged and onRefresh use the
        // same test.
        val isNetworkConnected =
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        // Offline at start, the device-grid header is shown instead of the banner, even though the
        // grid may still be empty.
        if (!isNetworkConnected) {
            mBinding?.headerBinding?.root?.visibility = View.VISIBLE
            mBinding?.bannerBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * 用户可见状态变化时调用
     * @param isVisible Boolean
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onVisibleChanged(isVisible: Boolean) {
        isUserVisible = isVisible
        if (!isUserVisible) return
        // repositoryUpdate runs each time the fragment becomes visible. The device list is fetched
        // only when online, so offline the grid keeps its last contents.
        viewModel.repositoryUpdate()
        Log.d("sophie", "---initRecyclerView---" + isUserVisible + "-------" + deviceList.size)
        // 检查网络是否连接
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        val isNetworkConnected =
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (isNetworkConnected) {
            // 获取设备列表
            viewModel.getDevicesList()
        }
    }

    /**
     * 初始化设备列表的点击监听与拖动功能
     */
    private fun initRecyclerView() {
        Log.d("sophie", "---initRecyclerView---")
        dragAdapter = DeviceAdapter(requireContext(), deviceList)
        // The grid uses two columns. The same layout manager and adapter stay for the fragment's
        // view.
        mBinding?.headerBinding?.rvDevices?.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding?.headerBinding?.rvDevices?.adapter = dragAdapter
        // 设置动画为 null，禁用动画
        mBinding?.headerBinding?.rvDevices?.itemAnimator = null
        // 设置视图缓存数量
        mBinding?.headerBinding?.rvDevices?.setItemViewCacheSize(-1)
        // DragCallback with ItemTouchHelper lets the user drag cards to reorder them in the
        // adapter.
        val callback = DragCallback(dragAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(mBinding?.headerBinding?.rvDevices)

        // 设置监听器
        dragAdapter.listener = HomeDeviceListener(this)
    }

    /**
     * 添加设备，没有蓝牙权限时先申请权限
     */
    fun toAddDevice() {
        // BlePermissionChecker gets the nullable context. With permission granted, edit mode is
        // left before the add-device flow opens, so the grid does not stay in edit mode behind it.
        val hasPermission = BlePermissionChecker.hasBlePermissions(context)
        Log.d("sophie", "权限" + hasPermission)
        if (hasPermission) {
            if (mBinding!!.headerBinding!!.tvEditDevice.text.toString() == getString(R.string.txt_accomplish)) {
                mBinding!!.headerBinding!!.tvEditDevice.text = getString(R.string.device_edit)
                dragAdapter.updateDevices(requireContext(), deviceList, false)
            }
            MainServiceProvider.getMainService().toAddDevices(requireContext())
        } else {
            // The popup is shown first, then the system request. The permission result callback in
            // requestBlePermissions dismisses it.
            permissionPopup = PopupFactory.showPermissionPopup(
                requireContext(),
                mBinding?.root,
                "android.permission.BLUETOOTH"
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestBlePermissions(bluetoothPermissions)
            } else {
                requestBlePermissions(locationPermissions)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding the fragment while in edit mode switches the label back and redraws the cards out
        // of edit mode.
        if (hidden && mBinding!!.headerBinding!!.tvEditDevice.text.toString() == getString(R.string.txt_accomplish)) {
            mBinding!!.headerBinding!!.tvEditDevice.text = getString(R.string.device_edit)
            dragAdapter.updateDevices(requireContext(), deviceList, false)
        }
    }

    /**
     * 下拉刷新
     * @param refreshLayout RefreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        Log.d("sophie", "----onRefresh-----")
        // 检查网络
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        val isNetworkConnected =
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        // Offline, the spinner ends at once with a toast. Online, it ends in the device-list
        // observer when the new list arrives.
        if (!isNetworkConnected) {
            TipToaster.showTipRes(R.string.txt_network_error)
            refreshLayout.finishRefresh()
            return
        }

        // 获取设备列表
        viewModel.getDevicesList()
    }

    /**
     * 请求蓝牙权限
     * @param permissions Array<String>
     */
    fun requestBlePermissions(permissions: Array<String>) {
        // The checker is one shared object holding one callback. Setting it just before launch
        // makes this request's handler the one that runs when the launcher from onCreate returns.
        val permissionChecker = BlePermissionChecker.instance.apply {
            resultCallback = { granted ->
                if (granted) {
                    // 权限已授予，关闭弹出窗并检查蓝牙设备
                    permissionPopup?.dismiss()

                    // After a grant, this first sends the user to location settings if location is
                    // off. Otherwise it asks to turn Bluetooth on when it is off.
                    if (pendingDevice != null) {
                        if (!BlePermissionChecker.isLocationEnabled2(requireContext())
                        ) {
                            openLocationSettings()  // 启动设置界面
                        } else {
                            // 位置服务已启用时，若蓝牙未开启则请求开启
                            if (!BleHelper.isBluetoothEnabled()) {
                                TipToaster.showTipText(getString(R.string.please_turn_on_bluetooth))
                                BleHelper.requestEnableBluetooth(requireActivity())
                            }
                        }
                    }
                } else {
                    // 权限被拒绝，显示自定义对话框
                    permissionPopup?.dismiss()
                    // On refusal, a dialog offers the app's system details page, where the
                    // permission can still be granted by hand.
                    val context: Context = requireActivity()
                    val builder = AlertDialog.Builder(context, R.style.RoundedDialogTheme)
                    val dialogView =
                        LayoutInflater.from(context).inflate(R.layout.dialog_comm, null)
                    builder.setView(dialogView)
                    val dialog = builder.create()
                    val title = dialogView.findViewById<TextView>(R.id.tv_title)!!
                    val content = dialogView.findViewById<TextView>(R.id.tv_content)!!
                    val cancelButton = dialogView.findViewById<TextView>(R.id.tv_cancel)!!
                    val confirmButton = dialogView.findViewById<TextView>(R.id.tv_confirm)!!
                    val imvClose = dialogView.findViewById<ImageView>(R.id.imv_close)!!
                    imvClose.visibility = View.GONE
                    title.text = context.getString(R.string.apply_for_permission)
                    val appName = AppUtils.getAppName()
                    // The content template takes two arguments: the app name and a fixed label for
                    // the Bluetooth permission.
                    content.text =
                        String.format(
                            context.getString(R.string.apply_for_permission_content),
                            appName,
                            "蓝牙权限"
                        )
                    cancelButton.text = context.getString(R.string.xpop_cancel)
                    confirmButton.text = context.getString(R.string.xpop_confirm)
                    confirmButton.setOnClickListener {
                        // 跳转到应用详情页开启权限
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                        context.startActivity(intent)
                        dialog.dismiss()
                    }
                    cancelButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        }
        // The call is skipped if no launcher was registered. The callback set above then stays in
        // place until the next request.
        permissionChecker.permissionLauncher?.launch(permissions)
    }

    /**
     * 通用更新对话框，根据类型显示强制或可选更新
     * @param isForce Boolean
     * @param tipContent String?
     * @param applicationPackageId Int?
     */
    fun showUpdateDialog(
        isForce: Boolean,
        tipContent: String?,
        applicationPackageId: Int?
    ) {
        // The tip text is read as legacy HTML, and a null tip becomes an empty string. isForce and
        // its negation go to two separate parameters of createDialog. The callback gets the
        // package id, which is null for the forced update.
        DialogHelper.createDialog(
            requireContext(),
            StringUtils.getString(R.string.main_pop_apk),
            Html.fromHtml(tipContent ?: "", Html.FROM_HTML_MODE_LEGACY),
            StringUtils.getString(R.string.main_pop_cancel),
            StringUtils.getString(R.string.main_pop_update),
            isForce,
            null,
            false,
            !isForce,
            UpdateDialogCallback(this, applicationPackageId)
        )
    }

    /**
     * 打开定位设置
     */
    fun openLocationSettings() {
        // Opens the system location settings screen through the launcher registered in onCreate.
        // Does nothing if that launcher is null.
        settingsLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun recordDeviceTime(device: BleDevice?) {

        // Null devices are ignored. Otherwise the current local time is sent to the device's MAC
        // as six numbers.
        if (device == null) return
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so January is sent as 1. HOUR_OF_DAY runs 0–23, so
        // 21:07:05 is sent as 21, 7, 5.
        val month = calendar[Calendar.MONTH] + 1 // 注意月份从0开始，所以+1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]
        // 单例初始化（双重检查）
        if (TbDataCommands.instance == null) {
            synchronized(TbDataCommands::class.java) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = TbDataCommands()
                }
            }
        }
        TbDataCommands.sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, device.mac)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun registerListeners() {
        // Every registration here is undone in onDestroy. The three registries with a lock field
        // have their lists changed only inside that lock.
        ListenerRegistry.addGlobalListener(connectListener)
        // 注册数据特性
        BleListenerRegistry2.registerListener(deviceDataListener)
        // 设备连接状态变化
        BleReadListenerRegistry.getInstance()!!
        synchronized(BleReadListenerRegistry.lock) {
            BleReadListenerRegistry.listeners.add(connectionListener)
        }
        BleDeviceListenerRegistry.registerListener(bondListener)
        // 设备连接状态变化监听器
        EventListenerRegistry.getInstance()!!
        synchronized(EventListenerRegistry.lock) {
            EventListenerRegistry.listeners.add(deviceStateListener)
        }
        ConnectionListenerRegistry.getInstance()!!
        synchronized(ConnectionListenerRegistry.lock) {
            ConnectionListenerRegistry.listeners.add(bleInfoListener)
        }
    }

    // 监听设备连接的状态变化
    val connectListener = object : DevicesModelCallbackAdapter() {
        // Reports are ignored once the fragment is detached or while another activity is on top.
        override fun onGattDevice(device: BleDevice?) {
            if (!isAdded) return
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            // On connect, the card's state is refreshed after 1000 ms on the main looper. The
            // device is dropped from the cached scan list by MAC, its MAC is stored as the last
            // device, the loading dialog closes and the follow-up runs on the UI thread.
            if (BleHelper.isConnected(device)) {
                // 延迟更新设备状态
                Handler(Looper.getMainLooper()).postDelayed(
                    { updateDeviceStatus(device) },
                    1000L
                )
                DeviceCache.bleDevices.removeAll { it.mac == device!!.mac }
                device!!
                SPUtils.getInstance().put("LAST_DEVICE_MAC", device.mac)
                bleInfoDialog.value.dismissSafely()
                requireActivity().runOnUiThread {
                    startCyclicTask(device)
                }
            } else {
                // 清除设备状态
                requireActivity().runOnUiThread {
                    clearDeviceStatus(device)
                }
            }
        }
    }

    // 接受数据
    val deviceDataListener = object : Tc51CallbackAdapter() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onEventCount(device: BleDevice?, dlv: Int) {
            // Battery counts reach the card only while the fragment is attached and its activity
            // is on top.
            if (!isAdded) return
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            requireActivity().runOnUiThread {
                updateDeviceStatus(dlv, device)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onEventResult(
            device: BleDevice?,
            deviceInfoBean: DeviceStatus,
        ) {
            if (!isAdded) return
            // The status is stored before the top-activity check, so it is kept even while another
            // screen covers this one. The card update, dialog dismissal and time sync happen only
            // when on top.
            requireActivity().runOnUiThread {
                updateMainUi(deviceInfoBean)
            }
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            requireActivity().runOnUiThread {
                showDeviceInfo(device, deviceInfoBean)
            }
            recordDeviceTime(device)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onEventNamed(
            device: BleDevice?,
            functionCode: String,
            tb92DeviceInfoBean: ExtendedBrushSettings
        ) {
            if (!isAdded) return
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            requireActivity().runOnUiThread {
                updateDeviceInfoDialog(device, tb92DeviceInfoBean)
            }
            // Only reports with function code "11" trigger sending the current time.
            if (functionCode == "11") {
                recordDeviceTime(device)
            }
        }

        override fun onEventRecord(
            device: BleDevice?,
            functionCode: String,
            tc51DeviceInfoBean: Tc51DeviceSettings
        ) {
            if (!isAdded) return
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            requireActivity().runOnUiThread {
                updateDeviceStatus(tc51DeviceInfoBean, device)
            }
            if (functionCode == "11") {
                recordDeviceTime(device)
            }
        }
    }

    /**
     * Light-device reports set only the card's switch. Each accepted report is followed by a time
     * sync.
     */
    val bleInfoListener = object : Fl71CallbackAdapter() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onNotifyResult(
            device: BleDevice?,
            functionCode: String,
            fl71DeviceInfoBean: LightConfig
        ) {
            if (!isAdded) return
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            requireActivity().runOnUiThread {
                updatePairedDeviceInfo(fl71DeviceInfoBean, device)
            }
            recordDeviceTime(device)
        }
    }

    /**
     * Device status change listener.
     */
    val deviceStateListener = object : Mm61CallbackAdapter() {
        // Here the reported progress value is stored as the card's battery.
        @SuppressLint("NotifyDataSetChanged")
        override fun onWriteProgress(device: BleDevice?, pos: Int) {
            if (!isAdded) return
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            requireActivity().runOnUiThread {
                updateDeviceConnectionStatus(pos, device)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onWriteResult(
            device: BleDevice?,
            functionCode: String,
            mm61DeviceInfoBean: LampState
        ) {
            if (!isAdded) return
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            requireActivity().runOnUiThread {
                updatePairedDeviceInfo(mm61DeviceInfoBean, device)
            }
            recordDeviceTime(device)
        }
    }

    val connectionListener = object : HistoryCallbackAdapter() {
        // This handler has no isAdded or top-activity check, unlike the others. A status of 0
        // clears the card, and other statuses change nothing.
        override fun onReadProgress(device: BleDevice?, status: Int) {
            requireActivity().runOnUiThread {
                clearDeviceStatus(device, status)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onReadResult(
            device: BleDevice?,
            deviceInfoBean: DeviceStatus
        ) {
            if (!isAdded) return
            // 更新浮窗数据
            requireActivity().runOnUiThread {
                // As in onEventResult, the status is stored before the top-activity check. The
                // card updates only when on top.
                updateFloatView(deviceInfoBean)
            }
            if (ActivityUtils.getTopActivity() != requireActivity()) {
                return
            }
            requireActivity().runOnUiThread {
                updateDeviceInfo(device, deviceInfoBean)
            }
        }
    }

    /**
     * Registered and removed with the other listeners, but overrides no callbacks.
     */
    val bondListener = object : HdCallbackAdapter() {}


    /** The loading dialog shown while a card's BLE info is being read; dismissed on every update. */
    val bleInfoDialog: Lazy<DialogDismisser> = lazy { DialogDismisser(requireContext()) }

    /** A null state means the read is over: the dialog goes. */
    fun updateBleInfoDialog(state: Any?) {
        // Non-null states leave the dialog as it is.
        if (state == null) bleInfoDialog.value.dismissSafely()
    }

    /** Scrolls the device list back to its first card. */
    fun moveToFirst() {
        mBinding?.headerBinding?.rvDevices?.scrollToPosition(0)
    }

    /** Runs [change] on the card whose MAC is the device's, then redraws that card. */
    private fun updateCard(device: BleDevice?, change: (DeviceDetails) -> Unit) {
        // A null device, or a MAC with no matching card, changes nothing. Only the first card with
        // that MAC is changed. With cards [A, B, C], a report for B changes index 1 and redraws
        // only row 1.
        val mac = device?.mac ?: return
        val index = deviceList.indexOfFirst { it.deviceMac == mac }
        if (index < 0) return
        change(deviceList[index])
        // The guard skips the redraw if a report arrives before initRecyclerView has created the
        // adapter.
        if (this::dragAdapter.isInitialized) dragAdapter.notifyItemChanged(index)
    }

    /** A device has connected: its card shows connected. */
    fun updateDeviceStatus(device: BleDevice?) {
        // Uses the live link state, so a device that dropped within the 1000 ms delay shows as
        // disconnected.
        updateCard(device) { it.isConnectState = BleHelper.isConnected(device) }
    }

    /** A battery report (level in percent). */
    fun updateDeviceStatus(dlv: Int, device: BleDevice?) {
        updateCard(device) { it.battery = dlv }
    }

    /** A TC51 status report: battery, charging and power state. */
    fun updateDeviceStatus(info: Tc51DeviceSettings, device: BleDevice?) {
        updateCard(device) {
            it.battery = info.level
            it.chargingState = info.chargingState
            // Power state 1 turns the card on, and any other value turns it off.
            it.isOpenDevice = info.powerState == 1
        }
    }

    /** A device dropped its connection: its card shows disconnected and no battery. */
    fun clearDeviceStatus(device: BleDevice?) {
        // Battery and charging fall to 0 and power to off, so a disconnected card shows none of
        // its last readings.
        updateCard(device) {
            it.isConnectState = false
            it.battery = 0
            it.chargingState = 0
            it.isOpenDevice = false
        }
    }

    fun clearDeviceStatus(device: BleDevice?, status: Int) {
        if (status == 0) clearDeviceStatus(device)
    }

    /** After a connect the device is asked for its state once, which fills the card. */
    fun startCyclicTask(device: BleDevice) {
        // If the link dropped before this runs on the UI thread, the card is left alone.
        if (!BleHelper.isConnected(device)) return
        updateDeviceStatus(device)
    }

    /** The last toothbrush status report, kept even while another screen is on top. */
    var lastDeviceStatus: DeviceStatus? = null

    fun updateMainUi(info: DeviceStatus) {
        lastDeviceStatus = info
    }

    /** A toothbrush status report for the device: battery, charging and power state. */
    fun showDeviceInfo(device: BleDevice?, info: DeviceStatus) {
        // Same card update as a history read, plus closing the loading dialog.
        updateDeviceInfo(device, info)
        bleInfoDialog.value.dismissSafely()
    }

    /** A TB92 status report. */
    fun updateDeviceInfoDialog(device: BleDevice?, info: ExtendedBrushSettings) {
        // Same mapping as the TC51 report: power state 1 means on.
        updateCard(device) {
            it.battery = info.level
            it.chargingState = info.chargingState
            it.isOpenDevice = info.powerState == 1
        }
    }

    /** An FL71 light report: its card's switch follows the main light. */
    fun updatePairedDeviceInfo(info: LightConfig, device: BleDevice?) {
        updateCard(device) { it.isOpenDevice = info.isMainSwitch }
    }

    /** An MM61 report: switch, battery and charging. */
    fun updatePairedDeviceInfo(info: LampState, device: BleDevice?) {
        updateCard(device) {
            it.isOpenDevice = info.isMainSwitch
            it.battery = info.powerLevel
            it.chargingState = info.chargingState
        }
    }

    /** A battery report from the MM61 channel. */
    fun updateDeviceConnectionStatus(pos: Int, device: BleDevice?) {
        updateCard(device) { it.battery = pos }
    }

    fun updateFloatView(info: DeviceStatus) {
        // Stores the status the same way updateMainUi does.
        updateMainUi(info)
    }

    fun updateDeviceInfo(device: BleDevice?, info: DeviceStatus) {
        updateCard(device) {
            // Battery comes from the report's leavel field, and power from isPowerOn.
            it.battery = info.leavel
            it.chargingState = info.chargingState
            it.isOpenDevice = info.isPowerOn
        }
    }

}
