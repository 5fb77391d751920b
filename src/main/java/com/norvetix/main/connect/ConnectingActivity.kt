/*
 * Runs the connect step for a newly added Bluetooth device: it connects to the chosen device, asks
 * it for its model and opens the matching information-add screen. initData starts a repeating
 * progress animation and, after one second, connects directly. The retry button instead scans for
 * the device by MAC. Success and failure come back through the connect callbacks and the
 * bleListener registered for this MAC. Two coroutine timers share one Main-thread scope: a
 * 25-second connect timeout, and a model timer that asks for the model once more and then falls
 * back to the advertised name. When the model arrives, it is saved, the device clock is set, the
 * job is cancelled and the activity finishes.
 */
package com.norvetix.main.connect

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar

import com.blankj.utilcode.util.ClickUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.ble.manager.TbDataCommandManager
import com.norvetix.ble.notifyDate.DevicesModelData
import com.norvetix.common.manager.CurrentDevice
import app.base2.BindingActivity as BaseDataBindActivity
import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppByteUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityConnectBinding
import com.norvetix.main.device.fl.Fl71InformationAddActivity
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity
import com.norvetix.main.device.hd.hd52.Hd52InformationAddActivity
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity
import com.norvetix.main.device.mm.MM61InformationAddActivity
import com.norvetix.main.device.tb.tb32.Tb32InformationAddActivity
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity
import com.norvetix.main.device.tb.tc51.Tc51InformationAddActivity

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectingActivity : BaseDataBindActivity<ActivityConnectBinding>() {

    /**
     * Tag passed to Log.d when the connect timer fires.
     */
    internal val mTag = "ConnectingActivity "

    private var mProgressBar: ProgressBar? = null
    /**
     * Filled from the required "mac" extra in initView, and used as the key for adding and
     * removing bleListener.
     */
    private var mac: String = ""
    /**
     * Handle of the running timeout coroutine, kept so cancelConnectTimer and onStop can stop it;
     * null when no timeout is pending.
     */
    private var connectTimerJob: Job? = null

    /**
     * False until the model timer has asked for the model a second time; true makes the next
     * firing use the name-based fallback.
     */
    private var getModelRetry = false

    /**
     * Set in onStop when a timeout was still running, so onStart knows to start a new one.
     */
    private var connectTimerPaused = false

    //进度条渐变动画
    private var animator: ObjectAnimator? = null

    /**
     * Parent job for coroutineScope; cancelling it stops every coroutine launched there, including
     * both timers.
     */
    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    override fun initView(savedInstanceState: Bundle?) {
        // The extra is required; starting this screen without "mac" throws here.
        mac = intent.getStringExtra("mac")!!

        PublicDataNotifyManager.getInstance()!!.addBleListener(mac, bleListener)

        // Picks the icon from the advertised name by substring, and the first match wins; for
        // example, a name containing "LFTB02-Neo" gets ic_model_tb_92. A name that matches none
        // keeps the layout's icon.
        if (CurrentDevice.newAddDeviceName != null) {
            if (CurrentDevice.newAddDeviceName!!.contains("LFTB01-P")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_tb))
            } else if (CurrentDevice.newAddDeviceName!!.contains("LFTB01-SE")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_tb))
            } else if (CurrentDevice.newAddDeviceName!!.contains("LFTB02-S")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_tb_92))
            } else if (CurrentDevice.newAddDeviceName!!.contains("LFTB02-Neo")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_tb_92))
            } else if (CurrentDevice.newAddDeviceName!!.contains("LFMMM9")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_mm))
            } else if (CurrentDevice.newAddDeviceName!!.contains("LFHD")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_hd))
            } else if (CurrentDevice.newAddDeviceName!!.contains("LFFL")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_fl))
            } else if (CurrentDevice.newAddDeviceName!!.contains("LFTB01-C")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_tc_51))
            } else if (CurrentDevice.newAddDeviceName!!.contains("FLSC01-P")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_sc_51))
            } else if (CurrentDevice.newAddDeviceName!!.contains("LFPB01-P")) {
                mBinding.imvDeviceIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_model_pb_51))
            }
        }

        mProgressBar = mBinding.progressBar
        // Clicks within 1000 ms are dropped, and isFastDoubleClick adds a second guard before a
        // retry starts.
        ClickUtils.applySingleDebouncing(mBinding.btnRetryConnect, 1000) {
            // With Bluetooth off, the user is only prompted and asked to turn it on; no scan
            // starts until the next click.
            if (!BleHelpUtils.getInstance().isBleEnable) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this)
            } else if (!AppByteUtils.getInstance().isFastDoubleClick()) {
                // Resets the failure look set by onConnectTimeout: the button is hidden and the
                // tint and text go back to black.
                mBinding.btnRetryConnect.visibility = View.GONE
                val colorStateList: ColorStateList = ColorStateList.valueOf(getColor(R.color.black))
                mBinding.progressBar.progressTintList = colorStateList
                mBinding.tvConnectTips.setTextColor(colorStateList)
                mBinding.tvConnectTips.text = getString(R.string.please_close_to_device)
                animator?.resume()
                // startIncreasing replaces the animator with a new one from 0, so the bar restarts
                // even though the old animator was cancelled.
                startIncreasing()
                // The scan starts 2 seconds after the UI reset.
                Handler().postDelayed({
                    scanConnectBle()
                }, 2000)
            }
        }
    }

    private fun startIncreasing() {
        // Animates the bar's "progress" property from 0 to 100 every 2000 ms and restarts forever,
        // until onConnectTimeout cancels it.
        animator = ObjectAnimator.ofInt(mProgressBar, "progress", 0, 100)
        animator?.duration = 2000
        animator?.repeatCount = ObjectAnimator.INFINITE
        animator?.repeatMode = ObjectAnimator.RESTART
        animator?.start()
    }

    override fun initData() {
        // The first attempt connects directly, without scanning, one second after the animation
        // starts.
        startIncreasing()
        Handler().postDelayed({
            connectBle()
        }, 1000)
    }

    /**
     * 连接蓝牙设备
     */
    private fun connectBle() {
        // Arms the 25-second timeout before the connect call, so a callback that never comes still
        // ends in the retry UI.
        startConnectTimer(25000)
        BleHelpUtils.getInstance()
            .connectBleDevice(CurrentDevice.newAddDeviceMac
            ) { isSuccess, device ->
                if (isSuccess) {
                    // Names containing "LFTB01-P" skip the model query and open the TB screen as
                    // "T91" after 500 ms, using the MAC the callback reports.
                    if (CurrentDevice.newAddDeviceName != null && CurrentDevice.newAddDeviceName!!.contains("LFTB01-P")) {
                        showConnectSuccess()
                        Handler(Looper.getMainLooper()).postDelayed({
                            TbInformationAddActivity.start(this, 1, "", "T91", device!!.mac)
                            ToastUtils.showTips(R.string.device_connect_success)
                            finish()
                        }, 500)

                        return@connectBleDevice
                    }

                    // Other devices are asked for their model 1 second after connecting. The
                    // answer arrives in bleListener.onDeviceModel, and startGetModelTimer covers
                    // the case where no answer comes.
                    Handler().postDelayed({
                        PublicDataCommandManager.getInstance()!!.getProductModelData(device!!.mac, null)
                        startGetModelTimer(device)
                    }, 1000)
                } else {
                    // A failed connect does not wait for the timeout; it shows the retry UI at
                    // once.
                    cancelConnectTimer()
                    onConnectTimeout()
                }
            }
    }

    /**
     * 扫描连接蓝牙设备
     */
    private fun scanConnectBle() {
        // Same flow as connectBle, but the device is found by scanning for newAddDeviceMac, with
        // 5000 passed to the scan.
        startConnectTimer(25000)
        // Resetting the flag gives this attempt its own second model query before the name
        // fallback.
        getModelRetry = false
        BleHelpUtils.getInstance()
            .startBleScanByMacConnect(CurrentDevice.newAddDeviceMac!!, 5000
            ) { isSuccess, device ->
                if (isSuccess) {
                    if (CurrentDevice.newAddDeviceName != null && CurrentDevice.newAddDeviceName!!.contains("LFTB01-P")) {
                        showConnectSuccess()
                        Handler(Looper.getMainLooper()).postDelayed({
                            TbInformationAddActivity.start(this, 1, "", "T91", device!!.mac)
                            ToastUtils.showTips(R.string.device_connect_success)
                            finish()
                        }, 500)

                        return@startBleScanByMacConnect
                    }

                    Handler().postDelayed({
                        PublicDataCommandManager.getInstance()!!.getProductModelData(device!!.mac, null)
                        startGetModelTimer(device)
                    }, 1000)
                } else {
                    cancelConnectTimer()
                    onConnectTimeout()
                }
            }
    }

    private val bleListener: PublicBleCallBackImp = object : PublicBleCallBackImp() {
        // Saves the reported type and id, syncs the clock, then cancels job so neither the timeout
        // nor the model timer fires after this point.
        override fun onDeviceModel(device: BleDevice, devicesModelData: DevicesModelData) {
            LogUtil.d("onDeviceModel----类型---" + devicesModelData.modelType)
            LogUtil.d("onDeviceModel----型号---" + devicesModelData.modelId)

            NorveTixAppHelper.saveModel(devicesModelData.modelType)
            NorveTixAppHelper.saveModelId(devicesModelData.modelId)
            sendTime(device)
            job.cancel()
            showConnectSuccess()

            var productCode = ""

            // Routes on modelType, then on modelId. For example, type "6" with id "71" saves
            // "HD71" and opens Hd71InformationAddActivity. Branches that end in return@postDelayed
            // show the toast and finish themselves; every other path reaches the shared toast and
            // finish at the bottom.
            Handler(Looper.getMainLooper()).postDelayed({
                when (devicesModelData.modelType) {
                    "2" -> {
                        when (devicesModelData.modelId) {
                            "T91S",
                            "TB31",
                            "TB32",
                            "TB51" -> {
                                // These ids are passed on unchanged, with the MAC from the intent
                                // rather than the callback's device.
                                TbInformationAddActivity.start(this@ConnectingActivity, 1, "", devicesModelData.modelId, mac)
                            }

                            "06" -> {
                                NorveTixAppHelper.saveModelId("TB32A")
                                Tb32InformationAddActivity.start(this@ConnectingActivity, 1, "", "TB32A", device.mac)
                                ToastUtils.showTips(R.string.device_connect_success)
                                finish()
                                return@postDelayed
                            }

                            "92" -> {
                                NorveTixAppHelper.saveModelId("TB92")
                                Tb92InformationAddActivity.start(this@ConnectingActivity, 1, "", "TB92", device.mac)
                                ToastUtils.showTips(R.string.device_connect_success)
                                finish()
                                return@postDelayed
                            }

                            "51" -> {
                                NorveTixAppHelper.saveModelId("TC51")
                                Tc51InformationAddActivity.start(this@ConnectingActivity, 1, "", "TC51", device.mac)
                                ToastUtils.showTips(R.string.device_connect_success)
                                finish()
                                return@postDelayed
                            }

                            else -> {
                                ToastUtils.showTips(R.string.device_connect_success)
                                finish()
                                return@postDelayed
                            }
                        }
                    }

                    "4" -> {
                        MM61InformationAddActivity.start(this@ConnectingActivity, 1, "", "MM61", device.mac)
                    }

                    "6" -> {
                        // A type-"6" id other than those listed, or a modelType not covered by
                        // this when, falls through to the toast and finish without opening any
                        // screen.
                        when (devicesModelData.modelId) {
                            "HD51", "51" -> {
                                NorveTixAppHelper.saveModelId("HD51")
                                productCode = "HD51"
                                Hd51InformationAddActivity.start(this@ConnectingActivity, 1, "", "HD51", device.mac)
                            }

                            "03" -> {
                                NorveTixAppHelper.saveModelId("HD52")
                                Hd52InformationAddActivity.start(this@ConnectingActivity, 1, "", "HD52", device.mac)
                            }

                            "HD71", "71" -> {
                                NorveTixAppHelper.saveModelId("HD71")
                                Hd71InformationAddActivity.start(this@ConnectingActivity, 1, "", "HD71", device.mac)
                            }
                        }
                    }

                    "3" -> {
                        Fl71InformationAddActivity.start(this@ConnectingActivity, 1, "", "FL71", device.mac)
                    }
                }

                ToastUtils.showTips(R.string.device_connect_success)
                finish()
            }, 100)
        }

        // Only a non-null device that is no longer connected ends the attempt; it cancels the
        // timeout and shows the retry UI.
        override fun onConnectStateChange(bleDevice: BleDevice?) {
            if (bleDevice != null) {
                if (!BleHelpUtils.getInstance().isConnected(bleDevice)) {
                    cancelConnectTimer()
                    onConnectTimeout()
                }
            }
        }

        override fun onFaultCode(
            bleDevice: BleDevice?,
            type: Int,
            functionCode: String
        ) {
        }
    }

    /**
     * 同步时间
     */
    fun sendTime(device: BleDevice?) {
        val instance = Calendar.getInstance()

        val year = instance[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so March reads as 2 and is sent as 3. Hours use the
        // 24-hour HOUR_OF_DAY field.
        val month = instance[Calendar.MONTH] + 1
        val day = instance[Calendar.DAY_OF_MONTH]
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        val second = instance[Calendar.SECOND]

        TbDataCommandManager.getInstance()!!.setTimeData(year, month, day, hour, minute, second, device?.mac, null)
    }

    /**
     * 获取型号定时器（1秒后触发）：首次触发时重新查询型号，再次触发时按设备名处理
     */
    fun startGetModelTimer(device: BleDevice?) {
        // The first firing sets getModelRetry and asks for the model again. The second firing
        // falls back to the advertised name. getModelRetry is set back to false when a retry scan
        // starts.
        startTimer(coroutineScope, 1000) {
            if (!getModelRetry) {
                getModelRetry = true
                PublicDataCommandManager.getInstance()!!.getProductModelData(device?.mac, null)
                startGetModelTimer(device)
            } else {
                // The fallback only handles two names. "LFTB01-SE" is saved as type "2" / "TB31"
                // and opens the TB screen. "LFHD" shows the retry UI. Any other name does nothing
                // here and waits for the 25-second timeout.
                if (CurrentDevice.newAddDeviceName != null && CurrentDevice.newAddDeviceName!!.contains("LFTB01-SE")) {
                    NorveTixAppHelper.saveModel("2")
                    NorveTixAppHelper.saveModelId("TB31")
                    showConnectSuccess()
                    TbInformationAddActivity.start(this, 1, "", "TB31", mac)
                    finish()
                } else if (CurrentDevice.newAddDeviceName != null && CurrentDevice.newAddDeviceName!!.contains("LFHD")) {
                    cancelConnectTimer()
                    onConnectTimeout()
                }
            }
        }
    }

    private fun showConnectSuccess() {
        runOnUiThread {

        }
    }

    /**
     * Runs action once after the delay inside scope; if that scope's job is cancelled first,
     * action never runs.
     */
    fun startTimer(scope: CoroutineScope, delayTimeMillis: Long, action: () -> Unit) {
        scope.launch {
            delay(delayTimeMillis)
            action()
        }
    }

    /**
     * 启动连接定时器，超时后显示连接失败提示
     */
    private fun startConnectTimer(delayMillis: Long) {
        // 先取消旧定时器（避免多个计时器同时运行）
        cancelConnectTimer()

        // Launched on Dispatchers.Main, so onConnectTimeout runs on the UI thread; runOnUiThread
        // then runs its block at once.
        connectTimerJob = coroutineScope.launch {
            delay(delayMillis)
            Log.d(mTag, "连接定时器触发 - 超时")
            onConnectTimeout()
        }
    }

    /**
     * 取消连接定时器
     */
    private fun cancelConnectTimer() {
        connectTimerJob?.cancel()
        connectTimerJob = null
    }

    /**
     * 连接超时，显示重试提示
     */
    private fun onConnectTimeout() {
        // Leaves the failed state on screen: an orange tint, the bar frozen at 50, the retry text
        // and button, and the animation stopped.
        runOnUiThread {
            val orangeColorStateList: ColorStateList = ColorStateList.valueOf(getColor(R.color.color_ff9500))
            mBinding.progressBar.progressTintList = orangeColorStateList
            mBinding.progressBar.progress = 50
            mBinding.tvConnectTips.setTextColor(orangeColorStateList)
            mBinding.tvConnectTips.text = getString(R.string.device_not_find_and_retry)
            mBinding.btnRetryConnect.visibility = View.VISIBLE
            animator?.cancel()
        }
    }

    override fun onBackPressed() {
        // Drops the connection and clears the pending name, so a later add flow does not pick up
        // this device's name.
        BleHelpUtils.getInstance().disconnect(mac)
        CurrentDevice.newAddDeviceName = null
        super.onBackPressed()
    }

    override fun onDestroy() {
        BleHelpUtils.getInstance().clearData()
        BleHelpUtils.getInstance().stopBleScan()
        // Removes the listener under the same MAC key it was added with in initView.
        PublicDataNotifyManager.getInstance()!!.removeBleListener(mac, bleListener)
        job.cancel() // 释放协程资源
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Starts a full new 25-second timeout rather than the time that was left. For example,
        // leaving 20 seconds in gives another 25 seconds on return.
        if (connectTimerPaused) {
            connectTimerPaused = false
            startConnectTimer(25000)
        }
    }

    override fun onStop() {
        super.onStop()
        // 离开页面时取消定时器
        connectTimerPaused = connectTimerJob?.isActive == true
        cancelConnectTimer()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true reports every key press as handled by this activity.
        return true
    }

    companion object {
        /**
         * Puts the MAC into the "mac" extra that initView requires.
         */
        fun start(context: Context, mac: String) {
            val intent = Intent(context, ConnectingActivity::class.java).apply {
                putExtra("mac", mac)
            }
            context.startActivity(intent)
        }
    }
}
