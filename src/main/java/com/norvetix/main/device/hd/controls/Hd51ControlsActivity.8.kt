package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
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
import com.norvetix.main.databinding.ActivityHd51ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.utils.PropertyHelper
import kotlin.jvm.JvmStatic

// This file shows one part of the Hd51ControlsActivity class. This part covers the speed-change
// animations, the connected and disconnected screen states, error tips, the loading spinner and
// the activity lifecycle callbacks. Members of the class used here that live in other parts:
//   private val bleListener
//   private val bleStateListener
//   fun getDeviceSysInfo()
//   private fun showDustRemind(time: Int)
//   private fun showNourishRemind(time: Int)
class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

    private var firstUploadProperty: Boolean = false

    private fun showWarmSpeedChange() {
        // Only gear 1 gets the gear-1 animation. Every other value, including 0, plays the gear-2
        // frames.
        val animDrawable: AnimationDrawable = if (getMViewModel().getSpeedGear().get() != 1) {
            getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2) as AnimationDrawable
        } else {
            getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1) as AnimationDrawable
        }
        // The animation is set as the background and started at once, replacing whatever image or
        // animation was there.
        mBinding.imvHd.background = animDrawable
        animDrawable.start()
    }

    private fun showColdSpeedChange() {
        val animDrawable: AnimationDrawable = if (getMViewModel().getSpeedGear().get() != 1) {
            getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2) as AnimationDrawable
        } else {
            getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1) as AnimationDrawable
        }
        mBinding.imvHd.background = animDrawable
        animDrawable.start()
    }

    private fun setDisconnectedUi(bleDevice: BleDevice?) {
        // Posted to the UI thread, so BLE callbacks on other threads can call this directly.
        runOnUiThread {
            // With a null device the reminder flags are left alone, but the screen still switches
            // to the disconnected state.
            if (bleDevice != null) {
                CurrentDevice.setDustRemind(bleDevice.mac, false)
                CurrentDevice.setNourishRemind(bleDevice.mac, false)
            }
            // The mask blocks touches, and 0.4 alpha dims the controls, until setConnectedUi
            // reverses both.
            mBinding.mask.visibility = View.VISIBLE
            mBinding.layoutControl.alpha = 0.4f
            mBinding.tvEnterSmartMode.alpha = 0.4f
            mBinding.layoutHdState.alpha = 0.4f
            mBinding.layoutSmartModeState.alpha = 0.4f
            mBinding.tvQuitSmartMode.alpha = 0.4f
            mBinding.layoutHdCycleAnime.visibility = View.GONE
            mBinding.imvHdCycle.visibility = View.GONE
            mBinding.imvHd.background =
                AppCompatResources.getDrawable(this, R.mipmap.ic_hd_disconnect)
            mBinding.layoutBleConnect.visibility = View.VISIBLE
            mBinding.tvBleConnectState.setText(R.string.ble_disconnected)
            mBinding.tvBleConnect.setText(R.string.ble_connect)
            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
        }
    }

    /**
     * Undoes the mask and dimming only; the hidden cycle views and the disconnect image are not
     * restored here.
     */
    private fun setConnectedUi(bleDevice: BleDevice?) {
        runOnUiThread {
            mBinding.mask.visibility = View.GONE
            mBinding.layoutControl.alpha = 1f
            mBinding.tvEnterSmartMode.alpha = 1f
            mBinding.layoutHdState.alpha = 1f
            mBinding.layoutSmartModeState.alpha = 1f
            mBinding.tvQuitSmartMode.alpha = 1f
            mBinding.layoutBleConnect.visibility = View.GONE
        }
    }

    /**
     * Zero means no error and shows nothing. Codes not listed below, including unknown ones, fall
     * through to the generic tip_3 message; the tip resource numbers don't follow the code order.
     */
    private fun showErrorTip(code: Int) {
        if (code == 0) return
        when (code) {
            69 -> {
                ToastUtils.showTips(R.string.error_code_tip_1)
            }

            70 -> {
                ToastUtils.showTips(R.string.error_code_tip_2)
            }

            71 -> {
                ToastUtils.showTips(R.string.error_code_tip_5)
            }

            35 -> {
                ToastUtils.showTips(R.string.error_code_tip_4)
            }

            else -> {
                ToastUtils.showTips(R.string.error_code_tip_3)
            }
        }
    }

    private fun startLoading() {
        // Pivot 0.5/0.5 relative to self spins the icon around its own centre, one full turn per
        // 1000 ms, until stopLoading clears it.
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator() // 均匀速度
        animation.fillAfter = true // 保持最后状态
        animation.fillBefore = true

        mBinding.imvLoading.startAnimation(animation)

    }

    private fun stopLoading() {
        mBinding.imvLoading.clearAnimation()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            // The "deviceDetails" key must match the key the screen reads back.
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Assumes device details with a non-null MAC are already loaded; otherwise `!!` throws
        // here.
        mBinding.titleBar.middleTextView.text =
            CurrentDevice.getDeviceName(
                getMViewModel().getDeviceDetailsData().value!!.deviceMac!!
            )

        // Reminders are re-checked on every resume, so they reappear when returning to this
        // screen.
        if (CurrentDevice.getDustRemind(
                getMViewModel().getDeviceDetailsData().value?.deviceMac!!
            )
        ) {
            showDustRemind(
                CurrentDevice.getDustRemindTime(
                    getMViewModel().getDeviceDetailsData().value?.deviceMac!!
                )
            )
        }
        if (CurrentDevice.getNourishRemind(
                getMViewModel().getDeviceDetailsData().value?.deviceMac!!
            )
        ) {
            showNourishRemind(
                CurrentDevice.getNourishRemindTime(
                    getMViewModel().getDeviceDetailsData().value?.deviceMac!!
                )
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart only follows onStop, so the flag resets after each background upload and the
        // info is fetched again.
        firstUploadProperty = false
        getDeviceSysInfo()
    }

    override fun onStop() {
        super.onStop()
        // Syncs and uploads on every trip to the background; deviceId must also be non-null.
        PropertyHelper.syncHdInfoAndUploadProperty(
            getMViewModel().getDeviceDetailsData().value?.deviceMac!!,
            "HD51",
            getMViewModel().getDeviceDetailsData().value?.deviceId!!.toLong(),
            getMViewModel().isRecordingStandardMode(),
            getMViewModel().getStandardWindTempMode(),
            getMViewModel().getStandardWindTempValue()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed with the same MAC key, so the singletons no longer call this destroyed activity.
        HdDataNotifyManager.getInstance()!!
            .removeBleListener(getMViewModel().getDeviceDetailsData().value?.deviceMac, bleListener)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(
            getMViewModel().getDeviceDetailsData().value?.deviceMac, bleStateListener
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops any running scan so it does not continue after leaving.
        BleHelpUtils.getInstance().stopBleScan()
    }

}
