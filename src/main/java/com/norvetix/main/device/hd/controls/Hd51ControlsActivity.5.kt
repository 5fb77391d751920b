package com.norvetix.main.device.hd.controls

import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.norvetix.common.manager.CurrentDevice
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import com.norvetix.framework.popup.PopupHdTempSelect
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.DateUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd51ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

    private var smartDialog: BaseDialog?= null
    private val cycleTempList = ArrayList<HdTempBean>()

    private fun refreshChildLock(childLock: Boolean){
        mViewModel.hdDeviceInfoData.value?.childLock = childLock
        mViewModel.childLock.set(childLock)
        // runOnUiThread lets this run from any thread; an open smartDialog is closed on every lock
        // change.
        runOnUiThread {
            if (smartDialog != null && smartDialog!!.isShowing){
                smartDialog!!.dismiss()
            }
            // The label names the action on offer, so a locked device shows the unlock text.
            if (childLock){
                mBinding.imvChildLock.setImageResource(R.mipmap.ic_hd_lock)
                mBinding.tvChildLock.setText(R.string.hd_child_unlock)
            }else{
                mBinding.imvChildLock.setImageResource(R.mipmap.ic_hd_unlock)
                mBinding.tvChildLock.setText(R.string.hd_child_lock)
            }
        }
    }

    private fun showCycleTimeSelect(tv: TextView){
        // The text is the seconds value followed by "s"; options start at 2s
        var index = tv.text.subSequence(0, tv.text.length-1).toString().trim().toInt()-2
        // Values below 2s clamp to the first option, so "5s" gives index 3 but "1s" gives 0.
        if (index < 0){
            index = 0
        }
        val values = ArrayList<String>()
        // Nine options, "2s" to "10s", so the list index is the seconds minus 2.
        for (i in 2 .. 10){
            values.add("${i}s")
        }
        AppPopupUtils.showOptionWheelSelect(values, values[index], index, object : PopupOptionWheelSelect.OnClickListener{
            override fun onValueSelect(value: String, position: Int) {
                // While the device is executing, the pick is dropped and only a toast is shown, so
                // nothing is sent.
                if (mViewModel.execute.get()){
                    ToastUtils.showShort(R.string.tips_is_working)
                    return
                }
                when (tv.id) {
                    R.id.tvDefrostCycle -> mViewModel.defrostLastTime.set(Integer.valueOf(value.substring(0, value.length-1)))
                    R.id.tvMistCycleTime -> mViewModel.mistLastTime.set(Integer.valueOf(value.substring(0, value.length-1)))
                    R.id.tvHumidityCycle -> mViewModel.humidityLastTime.set(Integer.valueOf(value.substring(0, value.length-1)))
                    R.id.tvSterilizeCycle -> mViewModel.sterilizeLastTime.set(Integer.valueOf(value.substring(0, value.length-1)))
                }
                // Every cycle field is set before this call, so the device gets the new value
                // together with the unchanged ones.
                mViewModel.setModeTime()
            }
        })
    }

    private fun showCycleTempSelect(targetTv: TextView, otherTv: TextView, cycle: Int){
        var defTempBeans = ArrayList<HdTempBean>()
        // Cycle 0 uses entries 5 and 6 of cycleTempList and every other cycle uses entries 0 to 4,
        // so the list needs at least seven entries or slice throws.
        when(cycle){
            0 ->{
                defTempBeans.addAll(cycleTempList.slice(5..6))
            }
            else ->{
                defTempBeans.addAll(cycleTempList.slice(0..4))
            }
        }

        AppPopupUtils.showHdTempSelect(defTempBeans, 0, object : PopupHdTempSelect.OnClickListener {
            override fun onValueSelect(tempBean: HdTempBean) {
                if (mViewModel.execute.get()) {
                    ToastUtils.showShort(R.string.tips_is_working)
                    return
                }
                when (targetTv.id) {
                    R.id.tvDefrostTemp -> {
                        mViewModel.defrostTemp.set(tempBean.tempValue!!)
                        // Keeps defrost temperature no higher than humidity temperature; on a
                        // conflict both are replaced from the selected bean's Celsius and
                        // Fahrenheit values.
                        if (mViewModel.defrostTemp.get() > mViewModel.humidityTemp.get()){
                            mViewModel.defrostTemp.set(tempBean.tempValueCelsius!!)
                            mViewModel.humidityTemp.set(tempBean.tempValueFahrenheit!!)
                            checkedTempBean(64, tempBean)
                        }
                    }
                    R.id.tvHumidityTemp -> {
                        mViewModel.humidityTemp.set(tempBean.tempValue!!)
                        if (mViewModel.defrostTemp.get() > mViewModel.humidityTemp.get()){
                            mViewModel.defrostTemp.set(tempBean.tempValueFahrenheit!!)
                            mViewModel.humidityTemp.set(tempBean.tempValueCelsius!!)
                            checkedTempBean(63, tempBean)
                        }
                    }
                }
                mViewModel.setModeTemp()
            }
        })
    }

    private fun showDustRemind(totalDustTime: Int) {
        // Only shown when this activity is on top, and only once device info has loaded.
        if (ActivityUtils.getTopActivity() != this) return
        if (mViewModel.hdDeviceInfoData.value == null) return
        // The reminder flag is cleared per device MAC before the dialog opens, so repeated calls
        // show it at most once until the flag is set again.
        if (!CurrentDevice.getDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!)){
            return
        }
        CurrentDevice.setDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!, false)
        runOnUiThread {
            // Integer division by 60, so a dustCleanTime of 150 shows as 2.
            NativeDialogUtils.show(this,
                getString(R.string.clean_dust_remind_tip, (mViewModel.hdDeviceInfoData.value!!.dustCleanTime/60)),
                "", getString(R.string.clean_dust_already), getString(R.string.clean_dust_help), false,object : NativeDialogUtils.DialogCallback<Int> {
                    override fun onCallback(result: Int?) {
                        // Result 2 opens help page 0 and result 1 confirms the cleaning; any other
                        // result, including null, does nothing.
                        when (result) {
                            2//see
                            -> jumpToHelp(0)
                            1 -> {    //already
                                mViewModel.hdDeviceInfoData.value?.nowCleanTime = 0    //开始定时除尘
                                mViewModel.hdDeviceInfoData.value?.specialTime = DateUtils.date2FullTime()
                                mViewModel.dustTime.set(60)
                                mViewModel.setCleanTime()
                                mViewModel.cleanDust.set(true)
                            }
                        }
                    }
                })
        }
    }

    private fun showNourishRemind(filterTime: Int) {
        if (ActivityUtils.getTopActivity() != this) return
        if (mViewModel.hdDeviceInfoData.value == null) return
        if (!CurrentDevice.getNourishRemind(mViewModel.deviceDetailsData.value?.deviceMac!!)){
            return
        }
        CurrentDevice.setNourishRemind(mViewModel.deviceDetailsData.value?.deviceMac!!, false)
        runOnUiThread {

            NativeDialogUtils.show(this,
                getString(R.string.hd_nourish_remind_tip, (mViewModel.hdDeviceInfoData.value!!.nourishTime)),
                "", getString(R.string.hd_nourish_replace_already), getString(R.string.hd_nourish_replace_help), false,object : NativeDialogUtils.DialogCallback<Int> {
                    override fun onCallback(result: Int?) {
                        when (result) {
                            2//see
                            -> jumpToHelp(1)
                            1 -> {
                                mViewModel.hdDeviceInfoData.value?.nourishTime = 0
                                mViewModel.hdDeviceInfoData.value?.specialTime = DateUtils.date2ShortTime()
                                mViewModel.nourish.set("0")
                                // Reassigning the LiveData value to itself notifies observers,
                                // since changing nourishTime on the held object does not.
                                mViewModel.hdDeviceInfoData.value = mViewModel.hdDeviceInfoData.value
                                mViewModel.setNourishTime()
                            }
                        }
                    }
                })
        }
    }

}
