/*
 * Shows a firmware update screen for the connected Bluetooth device and runs the update in two
 * stages: a tap downloads the package through DownloadOtaManager, and the download callback passes
 * the file to DriverOtaManager. The listener registered with DriverOtaManager then drives the
 * progress bar and the final layout. The fields isUpgrading, seq, updateFile and isOtaFailed carry
 * state across these callbacks. After a successful update the device version is read again, and
 * bleListener shows it and reports it through the view model. The automatic tap in initData only
 * works if initView has already attached the click handler, and onDestroy detaches all three
 * listeners.
 */
package com.norvetix.main.ota

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.ConnectedDeviceInfo
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.impl.TbBleCallBackImp
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.TbDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.DriverUpdateInfo
import app.base2.BaseMvvmActivity
import app.log.LogUtil
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.DownloadOtaManager
import com.norvetix.glide.setUrl
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityOtaBinding
import com.norvetix.main.ota.model.DriverOtaModel
import com.norvetix.main.utils.CacheHelper

import java.io.File
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class DriveOtaActivity : BaseMvvmActivity<ActivityOtaBinding, DriverOtaModel>() {
    companion object {
        /**
         * Writes three extras under the keys that initView reads back; productCode must be
         * non-null because initView unwraps it with !!.
         */
        fun start(
            context: Context,
            productCode: String,
            deviceVersion: String?,
            driverUpdateInfo: DriverUpdateInfo,
        ) {
            val intent = Intent(context, DriveOtaActivity::class.java)
            intent.apply {
                putExtra("productCode", productCode)
                putExtra("deviceVersion", deviceVersion)
                putExtra("driverUpdateInfo", driverUpdateInfo)
            }
            context.startActivity(intent)
        }
    }

    private var productCode = ""
    private var deviceVersion: String? = ""
    private var driverUpdateInfo: DriverUpdateInfo? = null
    /**
     * Set to true only in the failure branch of onOtaSuccess; while it is true, a tap takes the
     * retry path and reuses updateFile instead of downloading again.
     */
    private var isOtaFailed: Boolean? = null   //是否是OTA升级失败的状态，true：是

    /**
     * Holds the package from the last successful download; the retry path unwraps it with !!, so
     * it depends on that earlier download.
     */
    private var updateFile: File? = null
    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * True from the tap until the download fails, the device is found disconnected, or the OTA
     * reports a result; while it is true the back button does nothing.
     */
    private var isUpgrading = false

    override fun initView(savedInstanceState: Bundle?) {
        productCode = intent.getStringExtra("productCode")!!
        deviceVersion = intent.getStringExtra("deviceVersion")
        driverUpdateInfo = intent.getSerializableExtra("driverUpdateInfo") as DriverUpdateInfo?
        mBinding.titleBar.llBackLayer.setOnClickListener {
            if (isUpgrading) {
                return@setOnClickListener
            }
            finish()
        }
        driverUpdateInfo?.let {
            mBinding.imvDevice.setUrl(it.imageUrl)
            mBinding.tvDeviceName.text = it.productName
        }
        mBinding.tvCurrentVersion.text = deviceVersion
        // There are three display cases: with no update info, or with upgraded false, only the
        // latest-version text shows; with upgraded true, the new version, its notes and the update
        // button show.
        if (driverUpdateInfo == null) {
            mBinding.layoutVersionContent.visibility = View.GONE
            mBinding.layoutClickUpdate.visibility = View.GONE
            mBinding.tvLatestVersion.visibility = View.VISIBLE
        } else {
            if (driverUpdateInfo!!.upgraded) {
                mBinding.layoutVersionContent.visibility = View.VISIBLE
                mBinding.layoutClickUpdate.visibility = View.VISIBLE
                mBinding.tvLatestVersion.visibility = View.GONE
                mBinding.tvNewVersion.text = driverUpdateInfo!!.driver.version
                // The release notes are rendered as HTML in legacy mode, so tags in content become
                // styled text.
                mBinding.tvVersionContent.text = Html.fromHtml(
                    driverUpdateInfo!!.driver.content,
                    Html.FROM_HTML_MODE_LEGACY
                )

            } else {
                mBinding.layoutVersionContent.visibility = View.GONE
                mBinding.layoutClickUpdate.visibility = View.GONE
                mBinding.tvLatestVersion.visibility = View.VISIBLE
            }
        }
        // Taps within 5000 ms of an accepted tap are ignored, and the checks run in order: a
        // connected device, Bluetooth enabled, then the retry path or a fresh download.
        ClickUtils.applySingleDebouncing(mBinding.layoutClickUpdate, 5000L) {
            if (ConnectedDeviceInfo.getCurrentDevice() == null) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@applySingleDebouncing
            }
            // This only asks for Bluetooth to be turned on and returns, so the user must tap again
            // once it is on.
            if (!BleHelpUtils.getInstance().isBleEnable) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this)
                return@applySingleDebouncing
            }
            // In the failed state only TB51 starts a retry; for T91, TB31 and any other code the
            // tap returns here without downloading.
            if (isOtaFailed!=null&&isOtaFailed==true){
                if (productCode=="T91"){
                }else if (productCode=="TB31"){
                }else if (productCode=="TB51"){
                    // Each attempt gets a new sequence number for startOta, for example 1 on the
                    // first attempt and 2 on the first retry.
                    seq++
                    mBinding.layoutClickUpdate.isEnabled = false
                    isUpgrading = true
                    mBinding.updateProgressBar.progress = 0
                    mBinding.updateProgressBar.visibility = View.VISIBLE
                    mBinding.tvPercent.visibility = View.VISIBLE
                    mBinding.tvUpdate.setTextColor(getColor(R.color.black))
                    mBinding.tvUpdate.setText(R.string.upgrading_tip_1)
                    DriverOtaManager.getInstance()!!.initOta(this@DriveOtaActivity, productCode, updateFile!!)
                    DriverOtaManager.getInstance()!!.startOta(seq)
                }
                return@applySingleDebouncing
            }
            seq++
            mBinding.layoutClickUpdate.isEnabled = false
            isUpgrading = true
            mBinding.updateProgressBar.progress = 0
            mBinding.updateProgressBar.visibility = View.VISIBLE
            mBinding.tvPercent.visibility = View.VISIBLE
            mBinding.tvUpdate.setTextColor(getColor(R.color.black))
            mBinding.tvUpdate.setText(R.string.upgrading_tip_1)
            // The result arrives through the otaCallback set in initData, not as a return value.
            DownloadOtaManager.getInstance()!!
                .downFile(driverUpdateInfo!!.driver.fileUrl)
        }

    }

    override fun initData() {
        // Progress and result from DriverOtaManager reach this screen only through this listener.
        DriverOtaManager.getInstance()!!.setOnDriverOtaListener(driverOtaListener)
        DownloadOtaManager.getInstance()!!.otaCallback =
            object : DownloadOtaManager.OnOtaCallback {
                override fun onSuccess(success: Boolean?, file: File?) {
                    Log.d("morgan", "---下载成功---" + success.toString() + "-------" + file!!.path)
                    // If success is false nothing changes, so the button stays disabled and
                    // isUpgrading stays true.
                    if (success!!) {
                        updateFile = file
                        // The device may disconnect during the download; the file is still kept
                        // and the button is re-enabled.
                        if (ConnectedDeviceInfo.getCurrentDevice() == null) {
                            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                            isUpgrading = false
                            mBinding.layoutClickUpdate.isEnabled = true
                            return
                        }
                        // Marks the download as complete at 100 before onOtaProgress reports the
                        // OTA's own progress.
                        mBinding.updateProgressBar.progress = 100
                        DriverOtaManager.getInstance()!!.initOta(this@DriveOtaActivity, productCode, file)
                        DriverOtaManager.getInstance()!!.startOta(seq)
                    }
                }

                override fun onFail() {
                    Log.d("morgan", "---下载失败---")
                    runOnUiThread {
                        isUpgrading = false
                        mBinding.layoutClickUpdate.isEnabled = true
                    }
                }
            }
        driverUpdateInfo?.driver?.let {
            // An upgradeType of 2 starts the update without a user tap, and the same device and
            // Bluetooth checks still apply.
            if (it.upgradeType == 2) {
                mBinding.layoutClickUpdate.performClick()
            }
        }
    }

    /**
     * Asks the device for its firmware version and registers bleListener to receive the reply;
     * without a connected device it does nothing.
     */
    private fun getDeviceVersion(){
        if (ConnectedDeviceInfo.getCurrentDevice() != null) {
            PublicDataCommandManager.getInstance()!!.getFwVersion(ConnectedDeviceInfo.getCurrentDevice(), null)
            TbDataNotifyManager.getInstance()!!.addBleListener(bleListener)
        }
    }

    private val driverOtaListener = object : DriverOtaManager.OnDriverOtaListener {
        override fun onOtaProgress(progress: Int) {
            // Every callback touches views, so each one posts its work to the UI thread.
            runOnUiThread {
                mBinding.updateProgressBar.progress = progress
            }
        }

        override fun onOtaSuccess(success: Boolean) {
            runOnUiThread {
                // On success the update controls are hidden and the latest-version text is shown,
                // then the new version is read from the device.
                if (success) {
                    mBinding.layoutClickUpdate.isEnabled = true
                    isUpgrading = false
                    mBinding.layoutVersionContent.visibility = View.GONE
                    mBinding.layoutClickUpdate.visibility = View.GONE
                    mBinding.updateProgressBar.visibility = View.GONE
                    mBinding.tvPercent.visibility = View.GONE
                    mBinding.tvLatestVersion.visibility = View.VISIBLE
                    getDeviceVersion()
                } else {
                    mBinding.layoutClickUpdate.isEnabled = true
                    isUpgrading = false
                    mBinding.tvUpdate.setTextColor(getColor(R.color.color_FF3B30))
                    mBinding.tvUpdate.setText(com.norvetix.framework.R.string.tex_update_again)
                    mBinding.tvPercent.setText(R.string.keep_ble_open)
                    isOtaFailed=true
                    //OTA升级失败上报
                    mViewModel.updateOta(
                        CacheHelper.getDeviceId().toString(),
                        deviceVersion!!,
                        0,
                        2
                    )
                }
            }
        }

    }

    @Volatile
    var timerOutCount = 0
    var timer: Timer? = null
    var task: TimerTask? = null

    /**
     * Receives device replies from TbDataNotifyManager after getDeviceVersion registers it.
     */
    private val bleListener=object : TbBleCallBackImp() {
        override fun onDeviceVersion(
            device: BleDevice,
            functionCode: String,
            devicesVersionData: DevicesVersionData,
        ) {
            //判断是否在当前页面，只处理当前页面的蓝牙消息回调
            //com.blankj.utilcode.util.ActivityUtils.getTopActivity() 这个api获取的是当前页面的activity
            if (ActivityUtils.getTopActivity() != this@DriveOtaActivity) return
            // This is reached only when this screen is the top activity, so version replies meant
            // for other screens are ignored.
            LogUtil.d("${TAG}----版本---${devicesVersionData.bleVersion}")
            // Replacing deviceVersion also changes the version that later failure reports send.
            deviceVersion =  devicesVersionData.bleVersion
            runOnUiThread {
                mBinding.tvCurrentVersion.text = deviceVersion
            }
            // Reports the version just read with the same trailing 0 and 2 arguments as the
            // failure report.
            mViewModel.updateOta(
                CacheHelper.getDeviceId().toString(),
                deviceVersion!!,
                0,
                2
            )
        }

        // System info replies are ignored on this screen.
        override fun onSyncSystemInfo(deviceInfoBean: DeviceInfoBean) {
        }
    }

    /**
     * The listeners are cleared so that the manager singletons no longer call back into this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        DriverOtaManager.getInstance()!!.clearListener()
        DownloadOtaManager.getInstance()!!.otaCallback = null
        TbDataNotifyManager.getInstance()!!.removeBleListener(bleListener)
    }

    /**
     * Incremented before each attempt and passed to startOta.
     */
    private var seq: Int = 0

    // 保存每个文件块的数据，使用 Int 表示序列号
    private val fileChunkMap: HashMap<Int, ByteArray> = HashMap()
}
