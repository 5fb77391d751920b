package com.norvetix.main.device.hd.controls

import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.norvetix.common.manager.CurrentDevice
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import com.norvetix.framework.popup.PopupHdTempSelect
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

/**
 * Control screen for HD71 devices: child lock, cycle time and temperature pickers, and the
 * one-time dust and nourish reminders.
 */
class Hd71ControlsActivity : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {
    private var smartDialog: BaseDialog? = null
    private var cycleTempList: ArrayList<HdTempBean> = ArrayList()

    private fun refreshChildLock(lock: Boolean) {
        mViewModel.hdDeviceInfoData.value?.childLock = lock
        mViewModel.childLock.set(lock)
        runOnUiThread {
            // Any open smartDialog is closed before the lock state is redrawn.
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }
            // The icon shows the current state, while the label names the action that toggles it.
            if (lock) {
                mBinding.imvChildLock.setImageResource(R.mipmap.ic_hd_lock)
                mBinding.tvChildLock.setText(R.string.hd_child_unlock)
            } else {
                mBinding.imvChildLock.setImageResource(R.mipmap.ic_hd_unlock)
                mBinding.tvChildLock.setText(R.string.hd_child_lock)
            }
        }
    }

    private fun showCycleTimeSelect(tv: TextView) {
        val cycleTimeList = ArrayList<String>()

        // the text ends with the unit "s"; options start at 2s
        val tvStringInt = tv.text.substring(0,tv.text.length-1).trim().toInt()
        // The current value picks the wheel position: "8s" gives 8, so index 6, which is the "8s"
        // entry; values under 2 fall back to index 0.
        val indexOf = tvStringInt -2
        val index = if (indexOf>=0){indexOf}else{0}

        // Nine options, "2s" to "10s", so an option's index is its seconds minus 2.
        for (i in 2..10) {
            cycleTimeList.add("${i}s")
        }

        AppPopupUtils.showOptionWheelSelect(
            cycleTimeList, cycleTimeList[index], index,
            object : PopupOptionWheelSelect.OnClickListener {
                override fun onOptionSelect(optionString: String?, selectIndex: Int): Boolean {
                    tv.text = optionString
                    return true
                }

                override fun cancel() {
                }
            }
        )
    }

    private fun showCycleTempSelect(targetTv: TextView, otherTv: TextView, type: Int) {
        val canSetList = ArrayList<HdTempBean>()
        // The picker always opens on the first entry, whatever targetTv currently shows.
        val index =0
        // type 0 offers the entries 5..6 of the list, any other type the entries 0..4
        if (type==0){
            // Slicing with a range throws unless cycleTempList holds at least seven entries.
            canSetList.addAll(cycleTempList.slice(5..6))
        }else{
            canSetList.addAll(cycleTempList.slice(0..4))
        }

        AppPopupUtils.showHdTempSelect(canSetList, index,
            object : PopupHdTempSelect.OnClickListener {
                override fun onTempSelect(tempBean: HdTempBean?, selectIndex: Int): Boolean {
                    targetTv.text = tempBean?.showText
                    return true
                }

                override fun cancel() {
                }
            })
    }

    private fun showDustRemind(time: Int) {
        //activity不可见
        if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity){
            return
        }
        //设备信息为空
        if (mViewModel.hd71DeviceInfoData.value == null){
            return
        }
        //不需要灰尘提醒
        if (!CurrentDevice.getDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!)) {
            return
        }
        // The flag is cleared before the dialog is built, so later calls return early at the check
        // above and the reminder is not shown again.
        CurrentDevice.setDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!, false)
        runOnUiThread {
            NativeDialogUtils.show(
                this, getString(
                    R.string.clean_dust_remind_tip,
                    mViewModel.hd71DeviceInfoData.value!!.dustCleanTime/60
                ),
                "", getString(R.string.clean_dust_already),
                getString(R.string.clean_dust_help), false,
                object : NativeDialogUtils.DialogCallback {
                    override fun positiveClick() {
                        mViewModel.setHdCleaning()
                        mViewModel.setDustRemind()
                    }

                    override fun negativeClick() {
                        // Both buttons call setDustRemind; this one also opens the help popup.
                        mViewModel.setDustRemind()
                        AppPopupUtils.showHdHelp(
                            this@Hd71ControlsActivity,
                            resources.getStringArray(R.array.hd_remind_question),
                            resources.getStringArray(R.array.hd_remind_answer),
                            false, null
                        )
                    }

                    override fun onDismiss() {
                    }
                }
            )
        }
    }

    private fun showNourishRemind(time: Int) {
        //activity不可见
        if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity){
            return
        }
        //设备信息为空
        if (mViewModel.hd71DeviceInfoData.value == null){
            return
        }
        //不需要湿化提醒
        if (!CurrentDevice.getNourishRemind(mViewModel.deviceDetailsData.value?.deviceMac!!)) {
            return
        }
        CurrentDevice.setNourishRemind(mViewModel.deviceDetailsData.value?.deviceMac!!, false)
        runOnUiThread {
            NativeDialogUtils.show(
                this, getString(
                    R.string.hd_nourish_remind_tip,
                    mViewModel.hdDeviceInfoData.value!!.nourishTime
                ),
                "", getString(R.string.hd_nourish_replace_already),
                getString(R.string.hd_nourish_replace_help), false,
                object : NativeDialogUtils.DialogCallback {
                    override fun positiveClick() {
                        // Confirming the replacement resets the nourish time to 0 before
                        // setNourishRemind is called.
                        mViewModel.setNourishTime(0)
                        mViewModel.setNourishRemind()
                    }

                    override fun negativeClick() {
                        mViewModel.setNourishRemind()
                        AppPopupUtils.showHdHelp(
                            this@Hd71ControlsActivity,
                            resources.getStringArray(R.array.hd_remind_question),
                            resources.getStringArray(R.array.hd_remind_answer),
                            false, null
                        )
                    }

                    override fun onDismiss() {
                    }
                }
            )
        }
    }
}
