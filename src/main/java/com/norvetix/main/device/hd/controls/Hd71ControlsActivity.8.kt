package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.utils.PropertyHelper
import java.io.Serializable

// This file shows part of the Hd71ControlsActivity class. It covers the fan animations,
// the connected and disconnected screen states, error tips, loading indicator and the
// activity lifecycle handling.
//
// Members used here that are declared elsewhere in the class:
//   private val bleListener: Hd71ControlsActivity.bleListener$1
//   private val bleStateListener: Hd71ControlsActivity.bleStateListener$1
//   fun getDeviceSysInfo()
//   private fun showDustRemind(time: Int)
class Hd71ControlsActivity : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {

    private var firstUploadProperty: Boolean = false

    /**
     * speedGear 1 selects the gear-1 frames and any other value selects gear 2. The same rule
     * applies to the four methods below. Each call replaces the previous background animation on
     * imvHd.
     */
    private fun showHotChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    private fun showWarmChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    private fun showColdSpeedChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    private fun showHotSpeedChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    private fun showWarmSpeedChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }


    /**
     * Runs on the UI thread, so it can be called from any thread. With a null device only the
     * screen changes and no reminder flags are cleared.
     */
    private fun setDisconnectedUi(device: BleDevice?) {
        runOnUiThread {
            device?.let {
                CurrentDevice.setDustRemind(it.mac, false)
                CurrentDevice.setNourishRemind(it.mac, false)
            }
            // The mask blocks the controls, and alpha 0.4 dims them to show they are inactive.
            mBinding.mask.visibility = View.VISIBLE
            mBinding.layoutControl.alpha = 0.4f
            mBinding.tvEnterSmartMode.alpha = 0.4f
            mBinding.layoutHdState.alpha = 0.4f
            mBinding.layoutSmartModeState.alpha = 0.4f
            mBinding.tvQuitSmartMode.alpha = 0.4f

            mBinding.layoutHdCycleAnime.visibility = View.GONE
            mBinding.imvHdCycle.visibility = View.GONE
            mBinding.imvHd.background = AppCompatResources.getDrawable(this, R.mipmap.ic_hd_disconnect_71)
            mBinding.layoutBleConnect.visibility = View.VISIBLE
            mBinding.tvBleConnectState.setText(R.string.ble_disconnected)
            mBinding.tvBleConnect.setText(R.string.ble_connect)
            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
        }
    }

    /**
     * Undoes the mask and dimming from setDisconnectedUi. The imvHd background and cycle views are
     * left as they are.
     */
    private fun setConnectedUi(device: BleDevice?) {
        runOnUiThread {
            mBinding.mask.visibility = View.GONE
            mBinding.layoutControl.alpha = 1.0f
            mBinding.tvEnterSmartMode.alpha = 1.0f
            mBinding.layoutHdState.alpha = 1.0f
            mBinding.layoutSmartModeState.alpha = 1.0f
            mBinding.tvQuitSmartMode.alpha = 1.0f

            mBinding.layoutBleConnect.visibility = View.GONE
        }
    }

    private fun showErrorTip(errorCode: Int) {
        // Zero means no error, so nothing is shown. Any nonzero code not listed below falls
        // through to the generic tip.
        if (errorCode == 0)
            return
        when (errorCode) {
            69 -> ToastUtils.showTips(R.string.error_code_tip_1)
            70 -> ToastUtils.showTips(R.string.error_code_tip_2)
            35 -> ToastUtils.showTips(R.string.error_code_tip_4)

            71 -> ToastUtils.showTips(R.string.error_code_tip_5)

            72 -> ToastUtils.showTips(R.string.error_code_tip_7)

            73 -> ToastUtils.showTips(R.string.error_code_tip_6)

            else -> ToastUtils.showTips(R.string.error_code_tip_3)
        }
    }

    private fun setTabEnable(tab: RelativeLayout, enabled: Boolean) {
        // Returning true consumes every touch, so a disabled tab ignores taps. Returning false
        // lets an enabled tab handle them normally.
        tab.setOnTouchListener { v, event -> !enabled }
        tab.alpha = 1.0f
        tab.alpha = if (enabled) 1.0f else 0.4f
    }

    private fun startLoading() {
        // Rotates about the view's centre, since both pivots are 0.5 relative to itself.
        val rotateAnimation = RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 1000
        // -1 repeats without end, one turn per 1000 ms, until stopLoading clears the animation.
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.fillAfter = true
        rotateAnimation.fillBefore = true
        mBinding.imvLoading.startAnimation(rotateAnimation)
    }

    private fun stopLoading() {
        mBinding.imvLoading.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so a name changed elsewhere shows up here. Throws if
        // deviceDetailsData holds no value or no MAC.
        mBinding.titleBar.middleTextView.text =
            CurrentDevice.getDeviceName(mViewModel.deviceDetailsData.value?.deviceMac!!)
        if (CurrentDevice.getDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!))
            showDustRemind(CurrentDevice.getDustRemindTime(mViewModel.deviceDetailsData.value?.deviceMac!!))
    }

    override fun onRestart() {
        super.onRestart()
        // Resetting this makes the reload after returning behave like the first property upload
        // again.
        firstUploadProperty = false
        getDeviceSysInfo()
    }

    override fun onStop() {
        super.onStop()
        // Syncs and uploads the device properties every time the screen leaves the foreground, not
        // only when it closes.
        PropertyHelper.syncHdInfoAndUploadProperty(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            "HD71",
            mViewModel.deviceDetailsData.value?.deviceId!!.toLong(),
            mViewModel.isRecordingStandardMode,
            mViewModel.standardWindTempMode,
            mViewModel.standardWindTempValue
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are registered per MAC, so removal must use the same MAC. Otherwise they
        // outlive the activity.
        HdDataNotifyManager.getInstance()!!
            .removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!
            .removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops any BLE scan still running once the user backs out.
        BleHelpUtils.getInstance().stopBleScan()
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd71ControlsActivity::class.java)
            // The "deviceDetails" key must match the one used when reading the extra. The cast
            // picks the Serializable overload of putExtra.
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }

}
