/*
 * Runs an over-the-air upgrade of a BLE device's firmware and, where offered, its driver, from a
 * single screen. initData reads the device identity and update info from the launching intent and
 * fills the version panel. initListeners wires the view-model LiveData, the file download listener
 * and several per-MAC BLE listener registries. A status result starts a download; the finished
 * file goes either to the driver upgrader or to DfuManager, guarded by a cancellable timer and a
 * step counter that advanceState moves forward. Progress and result callbacks post UI tasks,
 * reconnect the device and query its version, and onDestroy detaches the registry and singleton
 * listeners that initListeners set.
 */
package com.norvetix.main.ota.dfu

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.base2.BaseMvvmActivity
import app.model.BleUpdateInfo
import app.model.DriverUpdateInfo
import app.model.OtaDetailsBean
import app.ble.callback2.DevicesModelCallbackAdapter
import app.ble.callback2.Fl71CallbackAdapter
import app.ble.callback2.HdCallbackAdapter
import app.ble.callback2.Mm61CallbackAdapter
import app.ble.callback2.Tc51CallbackAdapter
import app.ble2.BleHelper
import app.ble.device.DeviceVersionData
import app.ble.BleDeviceListenerRegistry
import app.ble.ListenerRegistry
import app.ble.ConnectionListenerRegistry
import app.ble.BleListenerRegistry2
import app.ble.EventListenerRegistry
import app.ble.DataCommandManager
import app.ble.callback.BleScanListener
import app.click.DeviceClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.main.ota.OtaUpgrader as UpgradeRegistry
import com.zalberex.norvetix.R
import app.device.callbacks3.DeviceConnectCallback
import app.device.callbacks4.ControlUiUpdateTask
import app.device.fl71.DeviceUiRunnable
import app.dialog.FileDownloader
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.LogUtil
import app.toothbrush.control3.MainUiRunnable
import app.callback.DfuOtaModel
import app.request.OtaStateRequest as OtaResult
import app.belvolix.DfuOtaVersionTask as DeviceUpdateRunnable
import app.belvolix.DfuOtaConnectCallback
import app.belvolix.DfuOtaTimeoutCallback
import app.belvolix.DfuOtaDisconnectCallback
import app.belvolix.DfuOtaMainTask
import app.belvolix.DfuOtaRecoverTask
import app.belvolix.DfuOtaRetryTask
import app.belvolix.DfuOtaDownloadTask as DownloadFailedTask
import com.norvetix.glide.setUrl
import app.toothbrush.settings.OtaClickListener
import kotlinx.coroutines.delay
import app.toast.TipToaster
import app.binding2.OtaBinding
import java.io.File

class DfuOtaActivity : BaseMvvmActivity<OtaBinding, DfuOtaModel>() {

    // activity_ota's update button and version panel.
    private val OtaBinding.btnBack get() = layoutContent
    private val OtaBinding.layoutUpdate get() = layoutProgress

    companion object {
        /**
         * Resting value of stepCount; both a finished DFU and the abort branch of advanceState put
         * the counter back here.
         */
        const val DEFAULT_STATE = 0

        /**
         * Creates DataCommandManager lazily with double-checked locking, then queries the device
         * at activity.mac; the send result goes to DfuOtaTimeoutCallback, which queries again on a
         * timeout. The version itself arrives through the info listeners.
         */
        @JvmStatic
        fun fetchDeviceInfo(activity: DfuOtaActivity) {
            if (DataCommandManager.instance == null) {
                synchronized(DataCommandManager::class.java) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = DataCommandManager()
                    }
                }
            }
            DataCommandManager.instance!!
            DataCommandManager.queryPublicDataWithCallback(activity.mac, DfuOtaTimeoutCallback(activity))
        }

        /**
         * Only acts while the device at activity.mac is still connected; otherwise nothing is
         * sent. DataCommandManager is created lazily with the same double-checked locking as
         * fetchDeviceInfo, and the setFlag result goes to DfuOtaDisconnectCallback.
         */
        @JvmStatic
        fun reconnectDevice(activity: DfuOtaActivity) {
            if (BleHelper.isDeviceConnected(activity.mac)) {
                if (DataCommandManager.instance == null) {
                    synchronized(DataCommandManager::class.java) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = DataCommandManager()
                        }
                    }
                }
                DataCommandManager.instance!!
                DataCommandManager.setFlag(activity.mac, DfuOtaDisconnectCallback(activity), false)
            }
        }
    }

    @JvmField
    var deviceId = ""
    @JvmField
    var mac = ""
    @JvmField
    var deviceNo = ""
    @JvmField
    var productCode = ""
    @JvmField
    var deviceVersion: String? = null

    /**
     * Outcome of the firmware DFU: null while undecided and true once onDfuComplete runs. Once it
     * is non-null, advanceState returns at once, so late timer ticks cannot retry or abort a
     * finished upgrade.
     */
    @JvmField
    var upgradeDone: Boolean? = null
    /**
     * Set from driverProgressListener.onResult on the UI thread; true or false records the last
     * driver upgrade result.
     */
    @JvmField
    var driverDone: Boolean? = null
    @JvmField
    var downloadedFile: File? = null
    @JvmField
    var driverFile: File? = null

    /**
     * Assigned in initListeners from the isReUpgrade extra, which Launcher never sets, so it
     * defaults to false unless another caller supplies it.
     */
    @JvmField
    var isReUpgrade = false
    /**
     * True from the first status result until an upload failure is reported; while true,
     * onBackPressed swallows the back key.
     */
    @JvmField
    var upgrading = false
    @JvmField
    var isOnlyDriver = false
    /**
     * Starts equal to isOnlyDriver and switches to true when the driver step follows a firmware
     * upgrade. onDownloadFinished reads it to decide whether a downloaded file is a driver or a
     * firmware image.
     */
    @JvmField
    var driverOnlyFlow = false
    @JvmField
    var pendingRetry = false

    /**
     * Both flags default to true and become false when updateResultLiveData reports that the
     * matching result (type 1 for BLE, any other type for the driver) was not uploaded. A later
     * successful upload sets them back to true.
     */
    @JvmField
    var bleReady = true
    @JvmField
    var driverReady = true

    /**
     * Counts advanceState calls since the last reset. It is volatile because DFU callbacks and
     * coroutine actions both read and write it.
     */
    @JvmField
    @Volatile
    var stepCount: Int = DEFAULT_STATE
    @JvmField
    var bleUpdateInfo: BleUpdateInfo? = null
    @JvmField
    var driverUpdateInfo: DriverUpdateInfo? = null
    @JvmField
    var progressAnimator: ObjectAnimator? = null
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Cancelled by deviceEventListener on any event code and again in onDestroy.
     */
    @JvmField
    val job: Job = Job()
    /**
     * Parent of the delayed-action coroutines. It is a var because a cancelled Job cannot host new
     * children: onDownloadFinished replaces it with a fresh Job before starting a new timer, and
     * cancelling it drops any pending action.
     */
    @JvmField
    var timerJob: CompletableJob = Job()
    /**
     * Builds a new scope on every read, always bound to whichever timerJob is current at that
     * moment.
     */
    val timerScope: CoroutineScope get() = CoroutineScope(Dispatchers.Main + timerJob)

    // ========== 延迟执行 ==========

    fun startTimer(scope: CoroutineScope, delayMs: Long, action: () -> Unit) {
        // Suspends for delayMs and then runs action on the scope's dispatcher. If the scope's job
        // is cancelled first, the delay throws CancellationException and action never runs.
        scope.launch {
            delay(delayMs)
            action()
        }
    }

    /**
     * Both step actions simply call advanceState, so whichever one a timer fires counts as one
     * step.
     */
    class RetryStepAction(private val activity: DfuOtaActivity) : () -> Unit {
        override fun invoke() {
            activity.advanceState()
        }
    }

    class CheckStepAction(private val activity: DfuOtaActivity) : () -> Unit {
        override fun invoke() {
            activity.advanceState()
        }
    }

    // ========== 公开进度回调 ==========

    @JvmField
    val upgradeCallback: DfuManager.DfuProgressListener = object : DfuManager.DfuProgressListener {
        // Steps run in this order: reset the counter, stop any pending timer, mark the upgrade
        // done, post the UI task, then record the upgrade flag for deviceId. The flag is skipped
        // for devices whose deviceNo contains "TC51BB-C" (case-sensitive). If mac is non-empty,
        // the device is then scanned for up to 10000 ms and reconnected through
        // DeviceUpgradeConnectCallback.
        override fun onDfuComplete() {
            stepCount = DEFAULT_STATE
            timerJob.cancel(null)
            upgradeDone = true
            runOnUiThread(DfuOtaMainTask(this@DfuOtaActivity, 4))
            if (!deviceNo.contains("TC51BB-C", false)) {
                SPUtils.getInstance().put("BLE_UPGRADE_FLAG-$deviceId", true)
            }
            if (!TextUtils.isEmpty(mac)) {
                BleHelper.Holder.instance.scanAndConnect(
                    mac,
                    10000L,
                    DeviceUpgradeConnectCallback(this@DfuOtaActivity)
                )
            }
        }

        // Resets the counter but leaves timerJob running and upgradeDone null, so a pending timer
        // action can still reach advanceState afterwards.
        override fun onDfuError() {
            stepCount = DEFAULT_STATE
            runOnUiThread(DfuOtaRetryTask(this@DfuOtaActivity, 2))
        }

        // Called off the UI thread by the DFU layer, so the progress value is posted to the UI
        // thread.
        override fun onDfuProgress(progress: Int) {
            runOnUiThread(ControlUiUpdateTask(this@DfuOtaActivity, progress, 9))
        }
    }

    /**
     * Connects to the MAC of the device the scan returned, not to activity.mac. On an unsuccessful
     * scan result it does nothing; on a successful one it expects a non-null device and throws
     * otherwise.
     */
    class DeviceUpgradeConnectCallback(private val activity: DfuOtaActivity) : BleScanListener {
        override fun onScanDevice(device: BleDevice?, success: Boolean) {
            if (success) {
                val helper = BleHelper.Holder.instance
                helper.stopScan()
                helper.connectByMac(device!!.mac, DfuOtaConnectCallback(activity, 1))
            }
        }

        override fun onScanStart() {}
    }

    @JvmField
    val deviceEventListener: Tc51CallbackAdapter = object : Tc51CallbackAdapter() {
        // job is cancelled before the code is examined, so every event code cancels it, including
        // codes outside 0..3 that have no other effect.
        override fun onEventCode(code: Int) {
            job.cancel(null)
            when (code) {
                0 -> runOnUiThread(DfuOtaMainTask(this@DfuOtaActivity, 0))
                1 -> TipToaster.showTipRes(R.string.upgrade_power_low)
                2 -> TipToaster.showTipRes(R.string.toothbrush_failure)
                3 -> TipToaster.showTipRes(R.string.charging_info)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onEventMessage(device: BleDevice?, type: String, data: DeviceVersionData?) {
            // Events are handled only while this activity is on top, and only the type "11"
            // message is forwarded.
            if (ActivityUtils.getTopActivity() === this@DfuOtaActivity) {
                if (type != "11") return
                runOnUiThread(
                    DeviceUpdateRunnable(
                        this@DfuOtaActivity,
                        data,
                        1
                    )
                )
            }
        }
    }

    @JvmField
    val infoListener: Fl71CallbackAdapter = object : Fl71CallbackAdapter() {
        // The BLE version is stored even when another activity is on top, so deviceVersion stays
        // current; the UI update is posted only while this screen is on top.
        override fun onNotifyData(data: DeviceVersionData) {
            deviceVersion = data.bleVersion
            if (ActivityUtils.getTopActivity() !== this@DfuOtaActivity) return
            runOnUiThread(
                DeviceUpdateRunnable(
                    this@DfuOtaActivity,
                    data,
                    0
                )
            )
        }
    }

    @JvmField
    val statusListener: HdCallbackAdapter = object : HdCallbackAdapter() {
        // Same pattern as infoListener: it records the version first and then posts MainUiRunnable
        // only while this activity is on top.
        override fun onDeviceInfo(device: BleDevice?, data: DeviceVersionData) {
            deviceVersion = data.bleVersion
            if (ActivityUtils.getTopActivity() === this@DfuOtaActivity) {
                runOnUiThread(MainUiRunnable(this@DfuOtaActivity, 4, data))
            }
        }
    }

    @JvmField
    val connectStateListener: Mm61CallbackAdapter = object : Mm61CallbackAdapter() {
        override fun onWriteData(data: DeviceVersionData) {
            deviceVersion = data.bleVersion
            if (ActivityUtils.getTopActivity() !== this@DfuOtaActivity) return
            runOnUiThread(DeviceUpdateRunnable(this@DfuOtaActivity, data, 1))
        }
    }

    @JvmField
    val driverProgressListener: UpgradeRegistry.UpgradeListener = object : UpgradeRegistry.UpgradeListener {
        // Driver upgrade progress arrives off the UI thread and is posted as DeviceUiRunnable.
        override fun onProgress(progress: Int) {
            runOnUiThread(DeviceUiRunnable(this@DfuOtaActivity, progress, 7))
        }

        override fun onResult(success: Boolean) {
            // Runs on the UI thread, so the recover task is run directly instead of being posted.
            // On success, the device version is queried again through fetchDeviceInfo; on failure,
            // DfuOtaRecoverTask with argument 1 runs.
            runOnUiThread { driverDone = success; if (success) fetchDeviceInfo(this@DfuOtaActivity) else DfuOtaRecoverTask(this@DfuOtaActivity, 1).run() }
        }
    }

    @JvmField
    val disconnectListener: DevicesModelCallbackAdapter =
        object : DevicesModelCallbackAdapter() {
            override fun onGattDevice(device: BleDevice?) {
                ActivityUtils.getTopActivity() === this@DfuOtaActivity
            }
        }

    // ========== 连接相关 ==========

    class BleConnectCallback(private val activity: DfuOtaActivity) : BleScanListener {
        /**
         * Unlike DeviceUpgradeConnectCallback, this connects to activity.mac whatever device the
         * scan reported, and hands the connection result to DeviceConnectCallback.
         */
        override fun onScanDevice(device: BleDevice?, success: Boolean) {
            if (success) {
                val helper = BleHelper.Holder.instance
                helper.stopScan()
                helper.connectByMac(activity.mac, DeviceConnectCallback(activity, 5))
            }
        }

        override fun onScanStart() {}
    }

    // ========== 状态推进 ==========

    fun advanceState() {
        // After the DFU has finished, timer-driven steps are ignored.
        if (upgradeDone != null) {
            return
        }
        val step = stepCount
        // Steps 0 to 2 each post a retry; from step 3 on, the timer is cancelled, the counter
        // reset and, for the listed product codes, the running DFU is aborted and recovery runs.
        // Product codes outside that list get only the reset and timer cancel.
        if (step in 0..2) {
            runOnUiThread(DfuOtaRetryTask(this, 1))
        } else if (stepCount >= 3) {
            timerJob.cancel(null)
            stepCount = DEFAULT_STATE
            if (productCode == "TB92" || productCode == "TC51" || productCode == "FL71" || productCode == "MM61" || productCode == "TB32A" || productCode == "HD52") {
                if (DfuManager.instance == null) {
                    synchronized(DfuManager::class.java) {
                        if (DfuManager.instance == null) {
                            DfuManager.instance = DfuManager()
                        }
                    }
                }
                val manager = DfuManager.instance!!
                manager.abortDfu()
                runOnUiThread(DfuOtaRecoverTask(this, 1))
            }
        }
        // Runs on both branches. Starting from 0, the first three calls retry and leave the
        // counter at 3; the fourth resets it to 0 and then increments it to 1.
        stepCount++
    }

    // ========== 动画 ==========

    fun startProgressAnimation() {
        // Animates the bar from 0 to 100 over 2000 ms and restarts indefinitely; it stops only
        // where progressAnimator is cancelled (driver result, upload failure, onDestroy).
        progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
        progressAnimator?.duration = 2000
        progressAnimator?.repeatCount = ValueAnimator.INFINITE
        progressAnimator?.repeatMode = ValueAnimator.RESTART
        progressAnimator?.start()
    }

    // ========== 生命周期 ==========

    override fun onResume() {
        super.onResume()
        // Keeps the screen on and holds a partial wake lock while the screen is in front, so the
        // transfer is not interrupted by sleep.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (wakeLock == null) {
            wakeLock =
                (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "brightco:wakeLock"
                )
        }
        // Acquired with a 5 * 60 * 1000 = 300000 ms timeout, so the lock lapses on its own after
        // five minutes even if onStop never releases it.
        wakeLock?.acquire(5 * 60 * 1000L)
    }

    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Release is guarded by isHeld because a timed lock may already have expired; any
        // RuntimeException from release is only printed.
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // Nulling the lock makes the next onResume create a fresh one.
        wakeLock = null
    }

    override fun onBackPressed() {
        // The back key is ignored for the whole upgrade; finish() is reached only when upgrading
        // is false.
        if (upgrading) {
            return
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listeners initListeners added, using the same mac for the per-device
        // registries.
        ListenerRegistry.getInstance()!!
        ListenerRegistry.removeGlobalListener(disconnectListener)
        BleListenerRegistry2.getInstance()!!
        BleListenerRegistry2.unregisterListener(deviceEventListener)
        ConnectionListenerRegistry.getInstance()!!
        ConnectionListenerRegistry.removeListener(mac, infoListener)
        EventListenerRegistry.getInstance()!!
        EventListenerRegistry.removeListenerForMac(mac, connectStateListener)
        BleDeviceListenerRegistry.getInstance()!!
        BleDeviceListenerRegistry.removeListenerForMac(mac, statusListener)

        // Singletons are created if absent so that clearing their listener never meets a null
        // instance; clearing it stops callbacks into this destroyed activity.
        if (DfuManager.instance == null) {
            synchronized(DfuManager::class.java) {
                if (DfuManager.instance == null) {
                    DfuManager.instance = DfuManager()
                }
            }
        }
        DfuManager.instance!!.listener = null

        if (FileDownloader.instance == null) {
            synchronized(FileDownloader::class.java) {
                if (FileDownloader.instance == null) {
                    FileDownloader.instance = FileDownloader()
                }
            }
        }
        FileDownloader.instance!!.listener = null

        if (UpgradeRegistry.instance == null) {
            synchronized(UpgradeRegistry::class.java) {
                if (UpgradeRegistry.instance == null) {
                    UpgradeRegistry.instance = UpgradeRegistry()
                }
            }
        }
        val registry = UpgradeRegistry.instance!!
        registry.listener = null

        // The upgrader's event callback is removed only when the ListenerRegistry instance exists.
        if (ListenerRegistry.getInstance() != null) {
            ListenerRegistry.removeGlobalListener(registry.eventCallback)
        }

        // Cancelling both jobs drops pending delayed actions, and cancelling the animator stops
        // its infinite repeat.
        job.cancel(null)
        timerJob.cancel(null)
        progressAnimator?.cancel()
    }

    override fun initListeners() {
        ListenerRegistry.getInstance()!!
        ListenerRegistry.addGlobalListener(disconnectListener)
        BleListenerRegistry2.getInstance()!!
        BleListenerRegistry2.registerListener(deviceEventListener)

        if (UpgradeRegistry.instance == null) {
            synchronized(UpgradeRegistry::class.java) {
                if (UpgradeRegistry.instance == null) {
                    UpgradeRegistry.instance = UpgradeRegistry()
                }
            }
        }
        // Driver upgrade progress and results for this screen go through driverProgressListener.
        UpgradeRegistry.instance!!.listener = driverProgressListener

        ConnectionListenerRegistry.getInstance()!!
        ConnectionListenerRegistry.addListener(mac, infoListener)
        EventListenerRegistry.getInstance()!!
        EventListenerRegistry.addListenerForMac(mac, connectStateListener)
        BleDeviceListenerRegistry.getInstance()!!
        BleDeviceListenerRegistry.addListenerForMac(mac, statusListener)

        // Every status result locks the screen into upgrading mode, with the button disabled and
        // the back layer hidden. The download and DFU hookup happen only when the result is
        // non-null and carries a non-empty upgradeUrl.
        viewModel.statusLiveData.observe(this, Observer<OtaDetailsBean?> { bean ->
            binding.btnBack.isEnabled = false
            upgrading = true
            binding.titleBar.llBackLayer.visibility = View.GONE
            if (bean != null && bean.upgradeUrl.isNotEmpty()) {
                binding.progressBar.visibility = View.VISIBLE
                binding.tvInfo7.visibility = View.VISIBLE
                binding.tvInfo6.setTextColor(getColor(R.color.black))
                binding.tvInfo6.setText(R.string.download_tip_1)
                binding.tvInfo7.setText(R.string.download_tip_2)
                binding.progressBar.progress = 20

                if (FileDownloader.instance == null) {
                    synchronized(FileDownloader::class.java) {
                        if (FileDownloader.instance == null) {
                            FileDownloader.instance = FileDownloader()
                        }
                    }
                }
                FileDownloader.instance!!.download(bean.upgradeUrl)

                if (DfuManager.instance == null) {
                    synchronized(DfuManager::class.java) {
                        if (DfuManager.instance == null) {
                            DfuManager.instance = DfuManager()
                        }
                    }
                }
                // The activity is registered with DfuManager and upgradeCallback is installed
                // before the download finishes, so DFU callbacks have a receiver once startDfu
                // runs.
                DfuManager.instance!!.register(this@DfuOtaActivity)
                if (DfuManager.instance == null) {
                    synchronized(DfuManager::class.java) {
                        if (DfuManager.instance == null) {
                            DfuManager.instance = DfuManager()
                        }
                    }
                }
                DfuManager.instance!!.listener = upgradeCallback
            }
        })

        if (FileDownloader.instance == null) {
            synchronized(FileDownloader::class.java) {
                if (FileDownloader.instance == null) {
                    FileDownloader.instance = FileDownloader()
                }
            }
        }
        // Handles both firmware and driver files; driverOnlyFlow chooses the branch at the moment
        // the download completes.
        FileDownloader.instance!!.listener = object : FileDownloader.DownloadListener {
            override fun onDownloadFinished(file: File?) {
                // The file is dereferenced here, so a null file throws before the progress bar or
                // any flag is touched.
                LogUtil.debug("---下载成功---" + true + "-------" + file!!.path)
                binding.progressBar.progress = 100
                // Driver branch: the file is kept in driverFile and handed to the upgrader
                // together with productCode and mac, and the bar resets to 0 in the upgrade color.
                // Its progress and result come back through driverProgressListener.
                if (driverOnlyFlow) {
                    binding.tvInfo6.setText(R.string.upgrading_tip_2)
                    binding.tvInfo7.setText(R.string.upgrading_tip_3)
                    driverFile = file

                    if (UpgradeRegistry.instance == null) {
                        synchronized(UpgradeRegistry::class.java) {
                            if (UpgradeRegistry.instance == null) {
                                UpgradeRegistry.instance = UpgradeRegistry()
                            }
                        }
                    }
                    UpgradeRegistry.instance!!
                        .startUpgrade(this@DfuOtaActivity, file, productCode, mac)
                    binding.progressBar.progress = 0
                    binding.progressBar.progressTintList =
                        ColorStateList.valueOf(getColor(R.color.color_007AFF))
                    return
                }
                try {
                    downloadedFile = file
                    binding.progressBar.progress = 0
                    binding.progressBar.progressTintList =
                        ColorStateList.valueOf(getColor(R.color.color_007AFF))
                    binding.tvInfo6.setText(R.string.upgrading_tip_1)
                    binding.tvInfo7.setText(R.string.upgrading_tip_3)

                    // FL71 devices get a reconnect request, and the file is handed to
                    // MainUiRunnable 2500 ms later on the main looper instead of being passed to
                    // startDfu.
                    if (productCode == "FL71") {
                        reconnectDevice(this@DfuOtaActivity)
                        Handler(Looper.getMainLooper()).postDelayed(
                            MainUiRunnable(this@DfuOtaActivity, 3, file),
                            2500
                        )
                    } else {
                        // A fresh Job replaces the one that may have been cancelled by an earlier
                        // run. The 4000 ms action is started before the disconnect and startDfu,
                        // so it is armed for the transfer.
                        timerJob = Job()
                        startTimer(CoroutineScope(Dispatchers.Main + timerJob), 4000, DfuOtaSecondAction(this@DfuOtaActivity))
                        BleHelper.disconnectByMac(mac)
                        if (DfuManager.instance == null) {
                            synchronized(DfuManager::class.java) {
                                if (DfuManager.instance == null) {
                                    DfuManager.instance = DfuManager()
                                }
                            }
                        }
                        DfuManager.instance!!.startDfu(this@DfuOtaActivity, file, mac, deviceNo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDownloadFailed() {
                // Download callbacks may not be on the UI thread, so the failure task is posted.
                runOnUiThread(DownloadFailedTask(this@DfuOtaActivity, 1))
            }
        }

        viewModel.latestDriverLiveData.observe(this, Observer<DriverUpdateInfo?> { driverUpdateInfo1 ->
            dismissLoading()
            progressAnimator?.cancel()
            if (driverUpdateInfo1 == null) {
                TipToaster.showTipRes(R.string.fir_upgrade_success)
                finish()
            } else if (driverUpdateInfo1.isUpgraded) {
                // Set before the download starts, so the coming onDownloadFinished takes the
                // driver branch instead of running DFU again.
                driverOnlyFlow = true
                binding.tvInfo8.text = driverUpdateInfo1.driver.version
                binding.tvInfo9.text = Html.fromHtml(driverUpdateInfo1.driver.content, 0)
                binding.tvInfo6.setTextColor(getColor(R.color.black))
                binding.tvInfo6.setText(R.string.download_tip_1)
                binding.tvInfo7.setText(R.string.download_tip_2)
                binding.progressBar.progress = 20

                if (FileDownloader.instance == null) {
                    synchronized(FileDownloader::class.java) {
                        if (FileDownloader.instance == null) {
                            FileDownloader.instance = FileDownloader()
                        }
                    }
                }
                FileDownloader.instance!!.download(driverUpdateInfo1.driver.fileUrl)
            } else {
                TipToaster.showTipRes(R.string.fir_upgrade_success)
                finish()
            }
        })

        viewModel.updateResultLiveData.observe(this, Observer<OtaResult?> { otaResult ->
            if (otaResult != null && !otaResult.isUploaded) {
                progressAnimator?.cancel()
                upgrading = false
                binding.btnBack.isEnabled = true
                binding.titleBar.llBackLayer.visibility = View.VISIBLE
                binding.tvInfo6.setTextColor(getColor(R.color.color_FF3B30))
                binding.progressBar.progressTintList =
                    ColorStateList.valueOf(getColor(R.color.color_737373))
                binding.tvInfo6.setText(R.string.reconnect)
                binding.tvInfo7.setText(R.string.keep_wifi_open)
                if (otaResult.type == 1) {
                    bleReady = false
                } else {
                    driverReady = false
                }
            } else if (otaResult != null && otaResult.result == 0 && otaResult.isUploaded) {
                // A successful upload clears the stored upgrade flag that onDfuComplete set for
                // this deviceId.
                SPUtils.getInstance().put("BLE_UPGRADE_FLAG-$deviceId", false)
                if (otaResult.type == 1) {
                    bleReady = true
                    // For type 1 on devices whose deviceNo contains "TC51BB-C", the screen closes
                    // at once. Other devices get DfuOtaMainTask with argument 3, posted 300 ms
                    // later.
                    if (deviceNo.contains("TC51BB-C", false)) {
                        TipToaster.showTipRes(R.string.fir_upgrade_success)
                        finish()
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(
                            DfuOtaMainTask(this@DfuOtaActivity, 3),
                            300
                        )
                    }
                } else {
                    driverReady = true
                    TipToaster.showTipRes(R.string.fir_upgrade_success)
                    finish()
                }
            }
        })

        // also stores the extra in isReUpgrade and passes the same value to the if. The current
        // version shows "--" and the initial package is requested for the deviceNo extra, which
        // must be present because of the non-null assertion.
        if (intent.getBooleanExtra("isReUpgrade", false).also { isReUpgrade = it }) {
            binding.layoutUpdate.visibility = View.VISIBLE
            binding.btnBack.visibility = View.VISIBLE
            binding.tvInfo5.visibility = View.GONE
            binding.tvInfo4.text = "--"
            binding.tvInfo1.setText(R.string.initial_firmware)

            val stringExtra = intent.getStringExtra("deviceNo")!!
            val model = viewModel
            model.getInitialPackage(stringExtra)
            deviceVersion = SPUtils.getInstance().getString("oldDeviceVersion")
        }

        // Only an upgradeType of 2 starts the firmware step automatically, 500 ms later. The
        // return then skips the driver check, so at most one automatic start is queued.
        if (bleUpdateInfo != null && bleUpdateInfo?.firmware != null) {
            if (bleUpdateInfo!!.firmware.upgradeType == 2) {
                Handler(Looper.getMainLooper()).postDelayed(DfuOtaRetryTask(this, 0), 500)
                return
            }
        }

        // The driver step starts automatically only in driver-only mode with a driver whose
        // upgradeType is 2.
        if (isOnlyDriver && driverUpdateInfo != null && driverUpdateInfo?.driver != null) {
            if (driverUpdateInfo!!.driver.upgradeType == 2) {
                Handler(Looper.getMainLooper()).postDelayed(DfuOtaRecoverTask(this, 0), 500)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each of these five extras must be present; a missing or null value throws here. Launcher
        // accepts nullable deviceNo, deviceId and deviceVersion, so callers must pass real values.
        mac = intent.getStringExtra("mac")!!
        deviceNo = intent.getStringExtra("deviceNo")!!
        deviceId = intent.getStringExtra("deviceId")!!
        productCode = intent.getStringExtra("productCode")!!
        deviceVersion = intent.getStringExtra("deviceVersion")!!
        isOnlyDriver = intent.getBooleanExtra("isOnlyDriver", false)
        bleUpdateInfo = intent.getSerializableExtra("bleUpdateInfo") as BleUpdateInfo?
        driverUpdateInfo = intent.getSerializableExtra("driverUpdateInfo") as DriverUpdateInfo?
        driverOnlyFlow = isOnlyDriver

        binding.titleBar.llBackLayer.setOnClickListener(
            DeviceClickListener(
                this,
                25
            )
        )

        // The header takes its image and name from the firmware info when present, otherwise from
        // the driver info. If neither is present, the header is left unchanged.
        if (bleUpdateInfo != null) {
            binding.imvIcon.setUrl(bleUpdateInfo!!.imageUrl)
            binding.tvInfo2.text = bleUpdateInfo!!.productName
        } else if (driverUpdateInfo != null) {
            binding.imvIcon.setUrl(driverUpdateInfo!!.imageUrl)
            binding.tvInfo2.text = driverUpdateInfo!!.productName
        }

        binding.tvInfo4.text = deviceVersion
        binding.tvInfo9.movementMethod = ScrollingMovementMethod.getInstance()

        // Driver-only mode looks only at driverUpdateInfo, and firmware mode only at
        // bleUpdateInfo. The update panel and button appear just when that info is non-null and
        // isUpgraded; every other case shows tvInfo5 instead.
        if (isOnlyDriver) {
            if (driverUpdateInfo != null) {
                if (driverUpdateInfo!!.isUpgraded) {
                    binding.layoutUpdate.visibility = View.VISIBLE
                    binding.btnBack.visibility = View.VISIBLE
                    binding.tvInfo5.visibility = View.GONE
                    binding.tvInfo8.text = driverUpdateInfo!!.driver.version
                    binding.tvInfo9.text = Html.fromHtml(driverUpdateInfo!!.driver.content, 0)
                } else {
                    binding.layoutUpdate.visibility = View.GONE
                    binding.btnBack.visibility = View.GONE
                    binding.tvInfo5.visibility = View.VISIBLE
                }
            } else {
                binding.layoutUpdate.visibility = View.GONE
                binding.btnBack.visibility = View.GONE
                binding.tvInfo5.visibility = View.VISIBLE
            }
        } else {
            if (bleUpdateInfo != null) {
                if (bleUpdateInfo!!.isUpgraded) {
                    binding.layoutUpdate.visibility = View.VISIBLE
                    binding.btnBack.visibility = View.VISIBLE
                    binding.tvInfo5.visibility = View.GONE
                    binding.tvInfo8.text = bleUpdateInfo!!.firmware.version
                    binding.tvInfo9.text = Html.fromHtml(bleUpdateInfo!!.firmware.content, 0)
                } else {
                    binding.layoutUpdate.visibility = View.GONE
                    binding.btnBack.visibility = View.GONE
                    binding.tvInfo5.visibility = View.VISIBLE
                }
            } else {
                binding.layoutUpdate.visibility = View.GONE
                binding.btnBack.visibility = View.GONE
                binding.tvInfo5.visibility = View.VISIBLE
            }
        }

        val onClickListener = OtaClickListener(2, this)
        // Taps within 3000 ms of the last handled tap are ignored, so one press cannot start two
        // upgrades.
        ClickUtils.applySingleDebouncing(binding.btnBack, 3000L, onClickListener)
    }

    /**
     * The private constructor leaves the companion's start as the only way to use this class.
     */
    class Launcher private constructor() {
        companion object {
            @JvmStatic
            fun start(
                context: BaseMvvmActivity<*, *>,
                mac: String,
                deviceNo: String?,
                deviceId: String?,
                productCode: String,
                deviceVersion: String?,
                bleUpdateInfo: BleUpdateInfo?,
                driverUpdateInfo: DriverUpdateInfo?,
                isOnlyDriver: Boolean
            ) {
                // The extra keys here must match the ones initData reads. isReUpgrade is not set,
                // so screens opened this way start with it false.
                val intent = Intent(context, DfuOtaActivity::class.java)
                intent.putExtra("mac", mac)
                intent.putExtra("deviceNo", deviceNo)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("productCode", productCode)
                intent.putExtra("deviceVersion", deviceVersion)
                intent.putExtra("bleUpdateInfo", bleUpdateInfo)
                intent.putExtra("driverUpdateInfo", driverUpdateInfo)
                intent.putExtra("isOnlyDriver", isOnlyDriver)
                context.startActivity(intent)
            }
        }
    }
}
