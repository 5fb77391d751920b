/*
 * Drives one firmware or driver upgrade from tap to result. initView copies the launch extras into
 * fields and fills the info area. initListeners registers the version listener under macAddress,
 * so it needs initView to have run first. It also takes over the shared OtaUpgrader and
 * FileDownloader listeners and observes the view model's initial-packet and driver-info data. A
 * finished download goes either to a driver connection or to startFirmwareTransfer. Both firmware
 * SDK callbacks update progress and end in onUpgradeFinished, and the driver-info result decides
 * whether a driver round follows or the screen closes. onDestroy detaches every shared listener
 * and cancels the timer and upgrade jobs.
 */
package com.norvetix.main.ota

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import app.base2.BaseMvvmActivity
import app.binding2.OtaBinding
import app.ble2.BleHelper
import app.ble.EventListenerRegistry
import app.ble.callback2.Mm61CallbackAdapter
import app.ble.device.DeviceVersionData
import app.dialog.FileDownloader
import app.model.BleUpdateInfo
import app.model.DriverUpdateInfo
import app.ota.OtaRecord
import app.ota.task.ConnectResultListener
import app.ota.task.FirmwareSendRunnable
import app.ota.task.OtaActionRunnable
import app.ota.task.ProgressRunnable
import app.ota.task.ReconnectRunnable
import app.ota.task.ScanResultListener
import app.ota.task.UpgradeStateRunnable
import app.toast.TipToaster
import app.toothbrush.control3.ActivityClickListener
import app.toothbrush.control3.DeviceUiTask
import app.toothbrush.settings.OtaClickListener
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.freqchip.ota.FrBleOTASDK
import com.zalberex.norvetix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * BLE OTA screen of the older models (TB31 through the Freqchip SDK, the others through the
 * vendor OTA core), also used to recover a device found in its bootloader (isReUpgrade). A tap on
 * the update area (ActivityClickListener 4) downloads the image, the app/ota/task steps transfer
 * it and show progress, and the result is recorded through OtaRecord.
 */
class BleOtaActivity : BaseMvvmActivity<OtaBinding, OtaRecord>() {

    companion object {
        // Initial values the callers read before use; none of them is a request code of its own.
        const val OTA_REQUEST_CODE = 0
        const val START_CODE = 0
        const val DEFAULT_CODE = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0
        const val STATE_NONE = 0

        /**
         * Packs the extras initView reads. isOnlyDriver upgrades the driver alone; isReUpgrade
         * flashes a device again (bootloader recovery), which records nothing on the server.
         */
        @JvmStatic
        fun start(
            context: Activity,
            mac: String,
            deviceNo: String?,
            deviceId: String?,
            productCode: String?,
            deviceVersion: String?,
            bleUpdateInfo: BleUpdateInfo?,
            driverUpdateInfo: DriverUpdateInfo?,
            isOnlyDriver: Boolean,
            isReUpgrade: Boolean,
            name: String?
        ) {
            // The extra keys match those initView reads. There a missing String extra becomes an
            // empty field, except deviceVersion, which stays nullable.
            val intent = Intent(context, BleOtaActivity::class.java)
            intent.putExtra("mac", mac)
            intent.putExtra("deviceNo", deviceNo)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("productCode", productCode)
            intent.putExtra("deviceVersion", deviceVersion)
            intent.putExtra("bleUpdateInfo", bleUpdateInfo)
            intent.putExtra("driverUpdateInfo", driverUpdateInfo)
            intent.putExtra("isOnlyDriver", isOnlyDriver)
            intent.putExtra("isReUpgrade", isReUpgrade)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        /**
         * Sends the downloaded image: TB31 through the Freqchip SDK after a connection, every
         * other product through the OTA core, which scans for the device and upgrades it.
         */
        @JvmStatic
        fun startFirmwareTransfer(activity: BleOtaActivity) {
            // Only the download listener sets bleFirmwareFile, and only when onlyDriverUpgrade is
            // false; without it there is nothing to send.
            val file = activity.bleFirmwareFile ?: return
            // The match is exact and case-sensitive; every other product code, lower-case "tb31"
            // included, takes the manager path below.
            if (activity.productCode == "TB31") {
                // A connected device gets the image on a new thread at once; otherwise the
                // connection is made first, with ScanResultListener 0 as its callback.
                if (BleHelper.isMacConnected(activity.macAddress)) {
                    Thread(FirmwareSendRunnable(activity, 0)).start()
                } else {
                    BleHelper.Holder.INSTANCE.connectByMac(activity.macAddress, ScanResultListener(activity, 0))
                }
                return
            }
            // The shared manager is created with double-checked locking; the same pattern guards
            // OtaUpgrader and FileDownloader in initListeners.
            if (FirstOtaManager.instance == null) {
                synchronized(FirstOtaManager::class.java) {
                    if (FirstOtaManager.instance == null) {
                        FirstOtaManager.instance = FirstOtaManager()
                    }
                }
            }
            val manager = FirstOtaManager.instance!!
            // The core is initialised only once. Later calls reuse it, replacing only the listener
            // and the target address, so results reach the screen that called last.
            if (manager.phyCore == null) {
                manager.init(activity)
            }
            manager.listener = activity.upgradeResultListener
            manager.targetAddress = activity.macAddress
            // The file is parsed on every call, but a scan already running is not started again.
            manager.phyCore.parseFile(file.path)
            if (!manager.phyCore.isScanning) {
                manager.phyCore.startScan()
            }
        }
    }

    /** Kotlin callers' form of start. */
    object Launcher {
        /**
         * Forwards the same eleven arguments to start unchanged.
         */
        @JvmStatic
        fun start(
            context: Activity, mac: String, deviceNo: String?, deviceId: String?, productCode: String?,
            deviceVersion: String?, bleUpdateInfo: BleUpdateInfo?, driverUpdateInfo: DriverUpdateInfo?,
            isOnlyDriver: Boolean, isReUpgrade: Boolean, name: String?
        ) = BleOtaActivity.start(
            context, mac, deviceNo, deviceId, productCode, deviceVersion, bleUpdateInfo,
            driverUpdateInfo, isOnlyDriver, isReUpgrade, name
        )
    }

    /**
     * Same forwarding as Launcher; either object can be used.
     */
    object BleOtaLauncher {
        @JvmStatic
        fun start(
            context: Activity, mac: String, deviceNo: String?, deviceId: String?, productCode: String?,
            deviceVersion: String?, bleUpdateInfo: BleUpdateInfo?, driverUpdateInfo: DriverUpdateInfo?,
            isOnlyDriver: Boolean, isReUpgrade: Boolean, name: String?
        ) = BleOtaActivity.start(
            context, mac, deviceNo, deviceId, productCode, deviceVersion, bleUpdateInfo,
            driverUpdateInfo, isOnlyDriver, isReUpgrade, name
        )
    }

    /**
     * macAddress is the address every BLE call on this screen uses; mac is a copy of it set in
     * initView.
     */
    @JvmField var macAddress = ""
    @JvmField var mac = ""
    @JvmField var deviceNo = ""
    @JvmField var deviceId = ""
    @JvmField var productCode = ""
    @JvmField var deviceVersion: String? = null
    /**
     * When set, targetVersion replaces deviceVersion after a finished upgrade (onUpgradeFinished).
     */
    @JvmField var targetVersion: String? = null
    @JvmField var bleUpdateInfo: BleUpdateInfo? = null
    @JvmField var driverUpdateInfo: DriverUpdateInfo? = null

    /**
     * It is onlyDriverUpgrade, not isOnlyDriver, that decides in onDownloadFinished where the file
     * goes. Within this class it is set only by a successful driver result.
     */
    @JvmField var isOnlyDriver = false
    @JvmField var onlyDriverUpgrade = false
    /**
     * reUpgrade mirrors isReUpgrade from initView.
     */
    @JvmField var isReUpgrade = false
    @JvmField var reUpgrade = false
    @JvmField var reconnectMode = false

    /** True from the tap that starts a download until a failure unlocks the screen. */
    @JvmField var downloadInProgress = false

    /** Set when the link dropped during the upgrade, so the next tap reconnects. */
    @JvmField var upgradeFlag = false

    /** null while nothing finished, true after a finished upgrade, false after a failure. */
    @JvmField var upgradeFinished: Boolean? = null

    /** The link state a connection result last reported (ConnectionStateUiTask); null before any. */
    @JvmField var isConnected: Boolean? = null

    /** null: no info; false: the firmware is current and only the driver may follow. */
    @JvmField var bleUpgradeNeeded: Boolean? = null
    /**
     * The two images are kept apart. startFirmwareTransfer reads only bleFirmwareFile;
     * driverFirmwareFile is stored before the driver connection starts.
     */
    @JvmField var bleFirmwareFile: File? = null
    @JvmField var driverFirmwareFile: File? = null
    @JvmField var progressAnimator: ObjectAnimator? = null
    /**
     * This is the last percentage from either firmware callback; the driver listener does not
     * write it. RetryUpgradeAction reads 0 as "the transfer has not moved".
     */
    @JvmField var progress = 0

    /**
     * These jobs are the parents of scopeTimer and scopeUpgrade, so cancelling them in onDestroy
     * cancels every coroutine launched in those scopes.
     */
    @JvmField var timerScope: Job = Job()
    @JvmField var upgradeJob: Job = Job()
    @JvmField val scopeTimer: CoroutineScope = CoroutineScope(Dispatchers.Main + timerScope)
    @JvmField val scopeUpgrade: CoroutineScope = CoroutineScope(Dispatchers.Main + upgradeJob)
    @JvmField val timeoutJob: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * The action runs on the scope's Main dispatcher after delayMs. delay is cancellable, so if
     * the scope's job is cancelled at 10 s of a 30 000 ms wait, the action never runs.
     */
    fun startTimer(scope: CoroutineScope, delayMs: Long, action: () -> Unit) {
        scope.launch {
            delay(delayMs)
            action()
        }
    }

    /**
     * The same call as startTimer under another name.
     */
    fun startTimeout(scope: CoroutineScope, delayMs: Long, action: () -> Unit) = startTimer(scope, delayMs, action)

    /** The transfer has not moved when the timer fires: the upgrade is shown as failed. */
    class RetryUpgradeAction(private val activity: BleOtaActivity) : () -> Unit {
        override fun invoke() {
            // Either guard stops the failure display. A result already in (true or false) blocks
            // it, and so does any progress above 0: at progress 5 the timer does nothing.
            if (activity.upgradeFinished == null && activity.progress == 0) {
                activity.runOnUiThread(FirmwareSendRunnable(activity, 1))
            }
        }
    }

    /**
     * Wraps retryConnect as a function object so it can be passed to startTimer.
     */
    class RetryConnectAction(private val activity: BleOtaActivity) : () -> Unit {
        override fun invoke() {
            activity.retryConnect()
        }
    }

    /** While the upgrade has no result, a lost link turns the screen into a reconnect prompt. */
    fun retryConnect() {
        // A link drop after success or failure leaves that result on screen; only an open upgrade
        // becomes a reconnect prompt.
        if (upgradeFinished == null) {
            runOnUiThread(OtaActionRunnable(this, 1))
        }
    }

    /** After the device restarted with the new image: reads its version (DeviceUiTask 2 then reports). */
    fun showUpgradeStarted() {
        // The looping animation is stopped and the bar pinned at 100 before the version query.
        progressAnimator?.cancel()
        binding.progressBar.progress = 100
        // If the link is gone, a reconnect is tried and the query is sent only when it succeeds. A
        // failed connect sends nothing further from here.
        if (BleHelper.isMacConnected(macAddress)) {
            app.ble.DataCommandManager.queryPublicData(macAddress)
        } else {
            BleHelper.Holder.INSTANCE.connectByMac(macAddress) { _, connected ->
                if (connected) app.ble.DataCommandManager.queryPublicData(macAddress)
            }
        }
    }

    fun startProgressAnimation() {
        // Loops 0 to 100 every 2000 ms, restarting indefinitely, whatever the real progress is.
        // showUpgradeStarted and onDestroy cancel it.
        progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
        progressAnimator?.duration = 2000
        progressAnimator?.repeatCount = ValueAnimator.INFINITE
        progressAnimator?.repeatMode = ValueAnimator.RESTART
        progressAnimator?.start()
    }

    private fun onUpgradeFinished() {
        upgradeFinished = true
        // With no targetVersion, the version given at launch is kept.
        deviceVersion = targetVersion ?: deviceVersion
        // The flag is stored per device: deviceId 42 gives the key BLE_UPGRADE_FLAG-42.
        SPUtils.getInstance().put("BLE_UPGRADE_FLAG-$deviceId", true)
        runOnUiThread(ReconnectRunnable(this, 2))
    }

    @JvmField
    val upgradeResultListener: FirstOtaManager.FirstOtaCallback = object : FirstOtaManager.FirstOtaCallback {
        // Success on this path and STATE_SUCCESS on the Freqchip path both end here, so completion
        // is shared.
        override fun onFinished() = onUpgradeFinished()

        // progress is stored before posting so that RetryUpgradeAction sees the movement.
        // runOnUiThread runs the task on the main thread whichever thread calls.
        override fun onProgress2(progress: Int) {
            this@BleOtaActivity.progress = progress
            runOnUiThread(ProgressRunnable(this@BleOtaActivity, progress, 0))
        }

        // The error text is not used; the screen gets the same state task as a failed driver
        // transfer.
        override fun onError(error: String) {
            runOnUiThread(UpgradeStateRunnable(this@BleOtaActivity, 0))
        }
    }

    @JvmField
    val bleOtaStateListener: FrOtaManager.FrOtaStateListener = FrOtaManager.FrOtaStateListener { state, value ->
        when (state) {
            FrBleOTASDK.STATE_PROGRESS -> {
                progress = value
                runOnUiThread(ProgressRunnable(this, value, 0))
            }
            FrBleOTASDK.STATE_SUCCESS -> onUpgradeFinished()
            // An SDK failure posts the same runnable as RetryUpgradeAction, so a stalled transfer
            // and a reported failure look the same.
            FrBleOTASDK.STATE_FAILED -> runOnUiThread(FirmwareSendRunnable(this, 1))
        }
    }

    /** Driver transfer (OtaUpgrader): progress on the bar, the result recorded like the firmware's. */
    @JvmField
    val driverListener: OtaUpgrader.UpgradeListener = object : OtaUpgrader.UpgradeListener {
        // Driver progress is shown but not stored in progress.
        override fun onProgress(progress: Int) {
            runOnUiThread(ProgressRunnable(this@BleOtaActivity, progress, 0))
        }

        override fun onResult(success: Boolean) {
            if (success) {
                // Both flags are set before the state task is posted, so it sees them already.
                onlyDriverUpgrade = true
                upgradeFinished = true
                runOnUiThread(UpgradeStateRunnable(this@BleOtaActivity, 1))
            } else {
                runOnUiThread(UpgradeStateRunnable(this@BleOtaActivity, 0))
            }
        }
    }

    /** The device's version answer; handled while this screen is open. */
    @JvmField
    val versionListener: Mm61CallbackAdapter = object : Mm61CallbackAdapter() {
        override fun onWriteData(deviceVersionData: DeviceVersionData) {
            // The version answer is handed to the main thread as DeviceUiTask 2.
            runOnUiThread(DeviceUiTask(this@BleOtaActivity, 2, deviceVersionData))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        macAddress = intent.getStringExtra("mac") ?: ""
        mac = macAddress
        deviceNo = intent.getStringExtra("deviceNo") ?: ""
        deviceId = intent.getStringExtra("deviceId") ?: ""
        productCode = intent.getStringExtra("productCode") ?: ""
        deviceVersion = intent.getStringExtra("deviceVersion")
        // A missing extra casts to null, but an extra of another type throws ClassCastException.
        bleUpdateInfo = intent.getSerializableExtra("bleUpdateInfo") as BleUpdateInfo?
        driverUpdateInfo = intent.getSerializableExtra("driverUpdateInfo") as DriverUpdateInfo?
        isOnlyDriver = intent.getBooleanExtra("isOnlyDriver", false)
        isReUpgrade = intent.getBooleanExtra("isReUpgrade", false)
        reUpgrade = isReUpgrade
        // null for a driver-only launch; otherwise the info's isUpgraded flag, or null when no
        // info was passed.
        bleUpgradeNeeded = if (isOnlyDriver) null else bleUpdateInfo?.isUpgraded

        binding.titleBar.llBackLayer.setOnClickListener(OtaClickListener(1, this))
        binding.layoutContent.setOnClickListener(ActivityClickListener(4, this))
        binding.tvInfo1.text = deviceVersion
        // The name falls back from the firmware info to the driver info, then to the "name" extra.
        binding.tvInfo2.text = bleUpdateInfo?.productName ?: driverUpdateInfo?.productName
            ?: intent.getStringExtra("name")
        val firmware = bleUpdateInfo?.firmware
        // When both firmware and driver are offered, the firmware details are shown.
        if (firmware != null && bleUpdateInfo!!.isUpgraded) {
            binding.layoutProgress.visibility = View.VISIBLE
            binding.tvInfo4.text = firmware.version
            // A null content becomes empty text; flag 0 is the legacy HTML mode.
            binding.tvInfo9.text = Html.fromHtml(firmware.content ?: "", 0)
        } else if (driverUpdateInfo != null && driverUpdateInfo!!.isUpgraded) {
            binding.layoutProgress.visibility = View.VISIBLE
            binding.tvInfo4.text = driverUpdateInfo!!.driver?.version
        } else {
            binding.layoutProgress.visibility = View.GONE
        }
        // The bar and tvInfo7 stay hidden until the update tap.
        binding.progressBar.visibility = View.GONE
        binding.tvInfo7.visibility = View.GONE
    }

    override fun initListeners() {
        // Removed in onDestroy under the same macAddress.
        EventListenerRegistry.addListenerForMac(macAddress, versionListener)
        if (OtaUpgrader.instance == null) {
            synchronized(OtaUpgrader::class.java) {
                if (OtaUpgrader.instance == null) {
                    OtaUpgrader.instance = OtaUpgrader()
                }
            }
        }
        // The shared upgrader and downloader hold one listener each, so the newest screen takes
        // them over; onDestroy sets them to null.
        OtaUpgrader.instance!!.listener = driverListener

        if (FileDownloader.instance == null) {
            synchronized(FileDownloader::class.java) {
                if (FileDownloader.instance == null) {
                    FileDownloader.instance = FileDownloader()
                }
            }
        }
        FileDownloader.instance!!.listener = object : FileDownloader.DownloadListener {
            override fun onDownloadFinished(file: File?) {
                // The bar is pinned at 100 once the download has finished.
                binding.progressBar.progress = 100
                // A driver image needs a connection first (ConnectResultListener 0); a firmware
                // image goes straight to OtaActionRunnable 3.
                if (onlyDriverUpgrade) {
                    driverFirmwareFile = file
                    binding.tvInfo6.setText(R.string.upgrading_tip_2)
                    BleHelper.Holder.INSTANCE.connectByMac(macAddress, ConnectResultListener(this@BleOtaActivity, 0))
                    return
                }
                bleFirmwareFile = file
                binding.tvInfo6.setText(R.string.upgrading_tip_1)
                runOnUiThread(OtaActionRunnable(this@BleOtaActivity, 3))
            }

            override fun onDownloadFailed() {
                // A failed download is handed to OtaActionRunnable 2 on the main thread.
                runOnUiThread(OtaActionRunnable(this@BleOtaActivity, 2))
            }
        }

        // Bootloader recovery: the device's initial firmware stands in for the update info.
        viewModel.initialPacketLiveData.observe(this, Observer { packet ->
            if (packet != null && packet.fileUrl.isNotEmpty()) {
                // Gson maps these property names onto BleUpdateInfo's fields, so the object reads
                // as an offered firmware upgrade. A null packet or an empty fileUrl changes
                // nothing.
                val info = JsonObject()
                info.addProperty("upgraded", true)
                info.add("firmware", Gson().toJsonTree(packet))
                info.addProperty("productName", packet.productName)
                info.addProperty("imageUrl", packet.imageUrl)
                bleUpdateInfo = Gson().fromJson(info, BleUpdateInfo::class.java)
                bleUpgradeNeeded = true
                binding.layoutProgress.visibility = View.VISIBLE
                binding.tvInfo4.text = packet.version
                binding.tvInfo9.text = Html.fromHtml(packet.content, 0)
            }
        })
        // Only a recovery launched without update info looks up the initial image, by the "name"
        // extra or else deviceNo.
        if (isReUpgrade && bleUpdateInfo == null) {
            viewModel.getInitialPacket(intent.getStringExtra("name") ?: deviceNo)
            // The device in its bootloader was only found by a scan; the update tap needs it connected.
            BleHelper.Holder.INSTANCE.connectByMac(macAddress) { _, _ -> }
        }

        // After a finished firmware upgrade: a driver update follows on the next tap, else done.
        viewModel.driverInfoLiveData.observe(this, Observer { info ->
            if (info != null && info.isUpgraded) {
                // Re-arms the screen for a second tap, now driver-only: the result is cleared, the
                // area unlocked and the driver version shown.
                driverUpdateInfo = info
                isOnlyDriver = true
                bleUpgradeNeeded = null
                upgradeFinished = null
                downloadInProgress = false
                binding.layoutContent.isEnabled = true
                binding.tvInfo4.text = info.driver?.version
                binding.tvInfo6.setText(R.string.download_tip_1)
            } else {
                // A null result or one with no upgrade also lands here, and closes the screen.
                TipToaster.showTipRes(R.string.fir_upgrade_success)
                finish()
            }
        })
    }

    override fun onBackPressed() {
        // Blocks the system back only; the title-bar back goes through OtaClickListener and is not
        // checked here.
        if (downloadInProgress) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared singletons would otherwise keep calling into this destroyed screen, so each
        // listener is detached. The job cancels stop any pending timers.
        EventListenerRegistry.removeListenerForMac(macAddress, versionListener)
        OtaUpgrader.instance?.listener = null
        FileDownloader.instance?.listener = null
        FirstOtaManager.instance?.listener = null
        timerScope.cancel(null)
        upgradeJob.cancel(null)
        progressAnimator?.cancel()
    }
}
