/*
 * Shows two lists of audio themes for one paired device, plays a theme's preview audio, and pushes
 * a theme's bin files to the device over BLE. The device details come from the launching intent
 * and supply the MAC address used to register the listener, query the device, run the upgrade and
 * send each command. A summary list from the view model starts a chain in which each finished
 * download triggers the next until totalFileCount files are held. FileUpdateManager then uploads
 * them under a partial wake lock and reports progress and a final result through upgradeCallback.
 * Back press is intercepted while an upload runs, and onDestroy detaches the listeners and frees
 * the player and wake lock.
 */
package com.norvetix.main.device.tb.tc51

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ble.BleListenerRegistry2
import app.ble.DataCommandManager
import app.ble.FileUpdateManager
import app.ble.TbDataCommands
import app.ble.UpgradeLogHelper
import app.ble2.BleHelper
import app.ble2.SendStatus
import app.ble.callback2.Tc51CallbackAdapter
import app.base2.BaseMvvmActivity
import app.binding2.ActivityTcBaseAudioBinding
import app.viewmodel2.StatsViewModel
import app.dialog.DialogHelper
import app.dialog.FileDownloader
import app.toast.TipToaster
import app.device.DeviceSettings
import app.model.DeviceDetails
import app.model.Theme
import app.model.ThemeAudio
import app.model.ThemeBin
import app.ui.adapter3.ThemeAdapter
import app.ui.callback.ActionCallbacks
import app.device.callbacks.MultiResultCallback
import app.device.callbacks3.ActivityStartObserver
import app.device.callbacks3.ActivityLaunchObserver
import app.device.callbacks3.ForwardingObserver
import app.property.BottomSpacingDecoration
import app.toothbrush.control3.ViewClickDispatcher
import app.toothbrush.control3.AudioPlayStartListener
import app.toothbrush.control3.AudioCompletionListener
import app.delay.ConnectionUiRunnable
import app.device.callbacks4.ControlUiUpdateTask
import ui.attrs.UiUpdateTask
import com.clj.fastble.data.BleDevice
import com.zalberex.norvetix.R
import com.norvetix.framework.utils.dpToPx
import app.log.LogUtil
import java.io.File

import com.blankj.utilcode.util.ActivityUtils
/**
 * （分区指引音频、欢快轻松旋律 、旋转木马轻旋律）
 */
class Tc51BaseAudioActivity :
    BaseMvvmActivity<ActivityTcBaseAudioBinding, StatsViewModel>() {

    var pendingFlag = false
    /**
     * Secondary list, filled from historyList; its rows are the ones marked uploading or playing
     * through defaultVoiceIndex and selectedVoiceIndex.
     */
    lateinit var voiceThemeAdapter: ThemeAdapter
    /**
     * Primary list, which starts with the three fixed themes added in initData.
     */
    lateinit var defaultThemeAdapter: ThemeAdapter
    /**
     * Row of voiceThemeAdapter that the summaryList observer marks as uploading; it must be a
     * valid index into that list when the summary arrives.
     */
    var defaultVoiceIndex = 0
    /** Set on the first settings report: the brushing theme list is requested once (ui.attrs.UiUpdateTask). */
    @JvmField
    var themeLoaded = false
    var isUploading = false
    var startTime: Long = 0
    /** Time of the last accepted tap on a default theme row (ActionCallbacks drops a second tap within 2 s). */
    var lastClickTime: Long = 0
    val tag = "Tc51BaseAudioActivity"
    /** The number of bin files in the theme, taken from the summary list. */
    var totalFileCount = 0
    /**
     * Current preview player; null before the first playAudio and after stopAudio, and
     * resetSelection does nothing while it is null.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Partial wake lock, created when the first upload starts and reused after that; set back to
     * null after the upgrade result and in onDestroy.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Rows currently playing in the voice list and the default list; -1 means no row, and
     * resetSelection skips a list whose index is negative.
     */
    var selectedVoiceIndex = -1
    var selectedDefaultIndex = -1

    /**
     * Downloaded bin files in theme order. Its size is also the index of the next summary entry to
     * fetch: for a 3-file theme, the first finish makes the size 1 and fetches entry 1, and the
     * third finish makes the size 3 and starts the upload.
     */
    val binFileList = ArrayList<File>()
    /**
     * Receives settings reports for the device's MAC; it is registered in initListeners and
     * removed in onDestroy.
     */
    val tbInfoCallback: Tc51CallbackAdapter =
        object : Tc51CallbackAdapter() {

            override fun onEventText(
                device: BleDevice?,
                functionCode: String,
                tc51BaseInfoBean: DeviceSettings
            ) {
                // Reports that arrive while another activity is in front are dropped, so neither
                // the LiveData nor the views change.
                if (ActivityUtils.getTopActivity() != this@Tc51BaseAudioActivity) {
                    return
                }
                viewModel.infoLive.value = tc51BaseInfoBean

                // runOnUiThread runs the task at once on the main thread or queues it there from
                // any other thread; 25 is the case code handed to UiUpdateTask along with the
                // report.
                runOnUiThread(
                    UiUpdateTask(
                        this@Tc51BaseAudioActivity,
                        25,
                        tc51BaseInfoBean
                    )
                )
            }
        }

    /**
     * Drives the sequential download of a theme's bin files; FileDownloader reports each file to
     * this listener.
     */
    val audioFileCallback: FileDownloader.DownloadListener =
        object : FileDownloader.DownloadListener {

            // A failed download only clears the uploading flag; there is no retry or message here,
            // and the files already collected stay in binFileList.
            override fun onDownloadFailed() {
                isUploading = false
            }

            override fun onDownloadFinished(file: File?) {
                // A null file is ignored, which leaves the chain with no further download
                // requested.
                if (null != file) {
                    binFileList.add(file)
                    if (binFileList.size < totalFileCount) {
                        // download the next bin file of the theme
                        val themeBin = viewModel.summaryList.value!!
                            .get(binFileList.size) as ThemeBin
                        // Creates the shared downloader lazily under a class lock, checking again
                        // inside the lock so that a thread which waited does not build a second
                        // one; the same pattern is used for each singleton below.
                        if (FileDownloader.instance == null) {
                            synchronized(FileDownloader::class.java) {
                                if (FileDownloader.instance == null) {
                                    FileDownloader.instance = FileDownloader()
                                }
                            }
                        }
                        val downloader = FileDownloader.instance!!
                        downloader.download(themeBin.fileUrl)
                    } else if (binFileList.size == totalFileCount) {
                        isUploading = false
                        if (FileUpdateManager.instance == null) {
                            synchronized(FileUpdateManager::class.java) {
                                if (FileUpdateManager.instance == null) {
                                    FileUpdateManager.instance = FileUpdateManager()
                                }
                            }
                        }
                        val manager = FileUpdateManager.instance!!
                        manager.startUpgrade(
                            this@Tc51BaseAudioActivity,
                            binFileList,
                            viewModel.resultLive.value?.deviceSlave?.macAddress!!
                        )
                        // The wake lock is built once and reused on later uploads.
                        if (null == wakeLock) {
                            val mPowerManager: PowerManager =
                                getSystemService(POWER_SERVICE) as PowerManager
                            wakeLock = mPowerManager.newWakeLock(
                                PowerManager.PARTIAL_WAKE_LOCK, "Tc51BaseThemeActivity:wakeLock"
                            )
                        }
                        if (null != wakeLock) {
                            // The timeout of 5 × 60 × 1000 = 300000 ms (five minutes) releases the
                            // lock automatically if it is still held by then.
                            wakeLock!!.acquire(5 * 60 * 1000L)
                        }
                    }
                }
            }
        }

    /**
     * Registered on FileUpdateManager in initListeners; both methods hand their view work to
     * runOnUiThread instead of touching views directly.
     */
    val upgradeCallback: FileUpdateManager.UpgradeCallback =
        object : FileUpdateManager.UpgradeCallback {

            override fun onProgress(progress: Int) {
                // Posts the progress value, with case code 6, to ControlUiUpdateTask.
                runOnUiThread(
                    ControlUiUpdateTask(
                        this@Tc51BaseAudioActivity,
                        progress,
                        6
                    )
                )
            }

            override fun onResult(success: Boolean) {
                // FileUpdateManager reports once for the whole list (after its last file, or on a failure).
                try {
                    // Checking isHeld skips a lock that has already timed out; release can still
                    // throw a RuntimeException, which is logged so that the result still reaches
                    // the UI.
                    if (wakeLock != null && wakeLock!!.isHeld) {
                        wakeLock!!.release()
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                wakeLock = null
                // Posts the outcome, with case code 2, to ConnectionUiRunnable.
                runOnUiThread(
                    ConnectionUiRunnable(
                        this@Tc51BaseAudioActivity,
                        success,
                        2
                    )
                )
            }
        }

    companion object {

        @JvmField
        val DEFAULT_VALUE = 0
        /** Placeholder read by ViewClickDispatcher case 0. */
        const val DEFAULT_CODE = 0
    }

    /**
     * Reads the device details and builds both lists; initListeners reads the MAC from resultLive
     * with !!, so the details must have been stored by then.
     */
    override fun initData(bundle: Bundle?) {
        // From Android 13 (TIRAMISU) the typed getSerializableExtra overload is used; older
        // versions cast the untyped result, and a missing or wrong-typed extra gives null.
        val deviceDetails: DeviceDetails? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("deviceDetails", DeviceDetails::class.java)
            } else {
                intent.getSerializableExtra("deviceDetails") as? DeviceDetails
            }
        viewModel.resultLive.value = deviceDetails

        intent.getIntExtra("remindType", 0)

        binding.titleBar.llBackLayer.setOnClickListener(ViewClickDispatcher(0, this))

        // With no item animator, the notifyItemChanged calls redraw rows without a change
        // animation.
        binding.recyclerView.itemAnimator = null

        defaultThemeAdapter = ThemeAdapter()
        defaultThemeAdapter.setVoiceMode(true)
        defaultThemeAdapter.addData(Theme("分区指引音频"))
        defaultThemeAdapter.addData(Theme("欢快轻松旋律"))
        defaultThemeAdapter.addData(Theme("旋转木马轻旋律"))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@Tc51BaseAudioActivity)
            adapter = defaultThemeAdapter

            addItemDecoration(BottomSpacingDecoration(dpToPx(16)))
        }

        // Taps on a row's play icon or audio-state area go to ActionCallbacks with code 6.
        defaultThemeAdapter.addChildClickViewIds(R.id.imv_media_play)
        defaultThemeAdapter.addChildClickViewIds(R.id.layout_audio_state)
        defaultThemeAdapter.setOnItemChildClickListener(ActionCallbacks(6, this))

        binding.recyclerViewSecondary.itemAnimator = null

        // The voice list starts empty, is filled by the historyList observer, and has voice mode
        // turned off.
        voiceThemeAdapter = ThemeAdapter()
        voiceThemeAdapter.setVoiceMode(false)

        binding.recyclerViewSecondary.apply {
            layoutManager = LinearLayoutManager(this@Tc51BaseAudioActivity)
            adapter = voiceThemeAdapter

            addItemDecoration(BottomSpacingDecoration(dpToPx(16)))
        }

        voiceThemeAdapter.addChildClickViewIds(R.id.imv_media_play)
        voiceThemeAdapter.addChildClickViewIds(R.id.layout_audio_state)
        // Taps on the same two views in voice rows go to MultiResultCallback with code 4.
        voiceThemeAdapter.setOnItemChildClickListener(MultiResultCallback(4, this))
    }

    /**
     * Connects the singletons' callbacks to this activity, subscribes to the view model lists and
     * sends the first info query.
     */
    override fun initListeners() {

        if (FileUpdateManager.instance == null) {
            synchronized(FileUpdateManager::class.java) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = FileUpdateManager()
                }
            }
        }
        val manager = FileUpdateManager.instance!!
        manager.callback = upgradeCallback

        if (FileDownloader.instance == null) {
            synchronized(FileDownloader::class.java) {
                if (FileDownloader.instance == null) {
                    FileDownloader.instance = FileDownloader()
                }
            }
        }
        val downloader = FileDownloader.instance!!
        downloader.listener = audioFileCallback

        // The registry's getInstance result is only asserted non-null; the listener is added
        // through the static call.
        BleListenerRegistry2.getInstance()!!
        BleListenerRegistry2.addListenerForMac(
            viewModel.resultLive.value?.deviceSlave?.macAddress!!, tbInfoCallback
        )

        // historyList replaces the whole voice list, and a null value leaves the current rows in
        // place.
        viewModel.historyList.observe(this, ActivityStartObserver({
            val list = it as ArrayList<Theme>?
            if (null != list) {
                voiceThemeAdapter.setList(list)
            }

        }, 18))

        // A non-null summaryList starts an upload of its entries. The row at defaultVoiceIndex is
        // marked uploading at progress 0, the expected file count is recorded, and only the first
        // bin is requested here, because audioFileCallback fetches the rest. Each entry is cast to
        // ThemeBin.
        viewModel.summaryList.observe(this, ActivityLaunchObserver({
            val list = it as ArrayList<*>?
            if (null != list) {
                (voiceThemeAdapter.data[defaultVoiceIndex] as Theme).setUpLoading(true)
                (voiceThemeAdapter.data[defaultVoiceIndex] as Theme).setProgress(0)
                voiceThemeAdapter.notifyItemChanged(defaultVoiceIndex)
                totalFileCount = list.size

                isUploading = true
                if (FileDownloader.instance == null) {
                    synchronized(FileDownloader::class.java) {
                        if (FileDownloader.instance == null) {
                            FileDownloader.instance = FileDownloader()
                        }
                    }
                }
                val fileDownloader = FileDownloader.instance!!
                fileDownloader.download((list[0] as ThemeBin).fileUrl)
            }

        }, 19))

        // pageList marks the selected voice row as playing and plays the first entry's audioUrl;
        // selectedVoiceIndex must point at a real row, not -1, when it emits.
        viewModel.pageList.observe(this, ForwardingObserver({
            val list = it as ArrayList<*>?
            if (null != list) {
                (voiceThemeAdapter.data[selectedVoiceIndex] as Theme).setPlaying(true)
                voiceThemeAdapter.notifyItemChanged(selectedVoiceIndex)
                playAudio((list[0] as ThemeAudio).audioUrl)
            }

        }, 18))

        queryBaseInfo()
    }

    /**
     * Sends the info query for the current device's MAC; it runs at startup and after each
     * successful sendTbData.
     */
    fun queryBaseInfo() {
        if (DataCommandManager.instance == null) {
            synchronized(DataCommandManager::class.java) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = DataCommandManager()
                }
            }
        }
        DataCommandManager.instance!!
        DataCommandManager.queryDeviceInfo(viewModel.resultLive.value?.deviceSlave?.macAddress)
    }

    fun playAudio(url: String) {
        mediaPlayer = MediaPlayer()

        try {
            if (url.startsWith("asset://")) {
                val assetName = url.substring(8)
                val afd = assets.openFd(assetName)
                mediaPlayer!!.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength())
                afd.close()
            } else {
                mediaPlayer!!.setDataSource(url)
            }

            // prepareAsync returns at once, and starting playback is left to the prepared
            // listener.
            mediaPlayer!!.prepareAsync()
            mediaPlayer!!.setOnPreparedListener(AudioPlayStartListener())
            mediaPlayer!!.setOnCompletionListener(AudioCompletionListener(this))

        } catch (e: Exception) {
            // Any error while opening the source or preparing it shows a failure toast; the player
            // object stays assigned.
            e.printStackTrace()
            TipToaster.showTipText("音频播放失败")
        }
    }

    /**
     * Tears down the current player: it stops only if playing, then resets and releases it and
     * clears the field so that the next playAudio starts fresh. Errors are logged and swallowed.
     */
    fun stopAudio() {
        try {
            if (null != mediaPlayer) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a command carrying remindType and messageType; nothing happens unless the device's MAC
     * is connected.
     */
    fun sendTbData(remindType: Int, messageType: Int) {
        val bleHelper = BleHelper.SingletonHolder.INSTANCE
        if (BleHelper.isMacConnected(viewModel.resultLive.value?.deviceSlave?.macAddress)) {
            if (TbDataCommands.instance == null) {
                synchronized(TbDataCommands::class.java) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = TbDataCommands()
                    }
                }
            }
            TbDataCommands.instance!!
            // Shared result handler: success sends the info query again, and any other status
            // shows the fail string.
            val onResult: (BleDevice?, SendStatus) -> Unit = { _, status ->
                if (status === SendStatus.SUCCESS) {
                    queryBaseInfo()
                } else {
                    TipToaster.showTipText(getString(R.string.fail))
                }
            }
            val device =
                BleHelper.getConnectedDevice(viewModel.resultLive.value?.deviceSlave?.macAddress)
            // A connected MAC with no device object is reported as SEND_FAILURE through the same
            // handler, so the user sees the fail toast.
            if (null == device) {
                onResult(device, SendStatus.SEND_FAILURE)
                return
            }
            if (TbDataCommands.instance == null) {
                synchronized(TbDataCommands::class.java) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = TbDataCommands()
                    }
                }
            }
            TbDataCommands.instance!!
            // 9-byte command, the last byte is the checksum
            val data = ByteArray(9)
            data[0] = 170.toByte()
            data[1] = 2
            data[2] = 695.toByte()
            data[3] = 0
            data[4] = 0
            data[5] = 2
            // Each value is narrowed to a single byte, so only its low 8 bits are sent.
            data[6] = remindType.toByte()
            data[7] = messageType.toByte()
            // The checksum is computed while byte 8 still holds 0, and its char code is then
            // narrowed into that byte.
            data[8] = TbDataCommands.xorChecksum(9, data).code.toByte()
            // Logs the outgoing bytes with the given prefix before the send.
            UpgradeLogHelper.appendLog(
                data,
                StringBuilder("TbDataCommandManager + tbData---"),
                LogUtil.instance,
                null,
                null,
                14
            )
            // The send outcome is delivered to onResult.
            bleHelper.send(1, device, data, onResult)
        }
    }

    /**
     * Asks whether to leave while an upload is running. Only onCancel acts: it clears the
     * manager's upgrading flag and, 200 ms later on the main looper, posts a PostedAction with
     * code 17 for this activity. onConfirm does nothing.
     */
    fun showExitConfirm() {
        val confirmText = getString(R.string.main_pop_cancel)
        DialogHelper.createDialog(
            this,
            "数据传输中",
            "数据正在上传中，退出界面将终止传输",
            "仍要退出",
            confirmText,
            false,
            "BLACK",
            true,
            true,
            object : DialogHelper.ConfirmCallback {
                override fun onConfirm() {

                }

                override fun onCancel() {
                    if (FileUpdateManager.instance == null) {
                        synchronized(FileUpdateManager::class.java) {
                            if (FileUpdateManager.instance == null) {
                                FileUpdateManager.instance = FileUpdateManager()
                            }
                        }
                    }
                    val manager = FileUpdateManager.instance
                    if (manager != null) {
                        manager.upgrading = false
                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        androidx.activity.PostedAction(
                            17,
                            this@Tc51BaseAudioActivity
                        ), 200L
                    )
                }
            }
        )
    }

    /**
     * Clears the playing marks on the selected rows of both lists, but only while a player exists;
     * the indices themselves are left unchanged.
     */
    fun resetSelection() {
        try {
            if (mediaPlayer != null) {

                if (selectedVoiceIndex >= 0) {
                    (voiceThemeAdapter.data[selectedVoiceIndex] as Theme).setPlaying(false)
                    voiceThemeAdapter.notifyItemChanged(selectedVoiceIndex)
                }

                if (selectedDefaultIndex >= 0) {
                    (defaultThemeAdapter.data[selectedDefaultIndex] as Theme).setPlaying(false)
                    defaultThemeAdapter.notifyItemChanged(selectedDefaultIndex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While FileUpdateManager reports upgrading, back opens the exit prompt instead of closing the
     * screen.
     */
    override fun onBackPressed() {

        if (FileUpdateManager.instance == null) {
            synchronized(FileUpdateManager::class.java) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = FileUpdateManager()
                }
            }
        }
        val manager = FileUpdateManager.instance
        if (manager != null && manager.upgrading) {
            showExitConfirm()
            return
        }
        super.onBackPressed()
    }

    /**
     * Recycles the upgrade manager, detaches the download listener and the BLE settings listener,
     * then frees the player and wake lock; the MAC must still be in resultLive for the listener
     * removal.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (FileUpdateManager.instance == null) {
            synchronized(FileUpdateManager::class.java) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = FileUpdateManager()
                }
            }
        }
        val manager = FileUpdateManager.instance!!
        manager.recycle()
        if (FileDownloader.instance == null) {
            synchronized(FileDownloader::class.java) {
                if (FileDownloader.instance == null) {
                    FileDownloader.instance = FileDownloader()
                }
            }
        }
        val downloader = FileDownloader.instance!!
        // Clearing the listener stops later downloads from calling back into this destroyed
        // activity.
        downloader.listener = null
        BleListenerRegistry2.getInstance()!!
        BleListenerRegistry2.removeListenerForMac(
            viewModel.resultLive.value?.deviceSlave?.macAddress!!, tbInfoCallback
        )
        stopAudio()

        try {
            // Same guarded release as in onResult, for a screen that closes before the upgrade
            // result arrives.
            if (wakeLock != null && wakeLock!!.isHeld) {
                wakeLock!!.release()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        wakeLock = null
    }
}
