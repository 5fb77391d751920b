/*
 * Holds pressure-monitor screen state: a battery icon in an ObservableField for data binding, plus
 * LiveData for system info, mode and details.
 */
package com.norvetix.main.device.tb.tb92.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.main.R
import app.viewmodel4.BaseViewModel
class TbPressureMonitorViewModel : BaseViewModel() {

    /**
     * Shows the full-capacity icon until setElectricQuantity runs.
     */
    var deviceElectric = ObservableField(R.mipmap.ic_capacity)

    val tb92SystemInfoData = MutableLiveData<Tb92DeviceInfoBean?>()

    val tb92ModeData = MutableLiveData<Tb92ModeData?>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean?>()

    fun setElectricQuantity(level: Int) {
        // The ranges cover 0 to 100 without gaps. For example, 75 selects ic_battery_three, while
        // -1 or 101 shows ic_disconnect.
        when (level) {
            in 90..100 -> deviceElectric.set(R.mipmap.ic_capacity)

            in 70..89 -> deviceElectric.set(R.mipmap.ic_battery_three)

            in 50..69 -> deviceElectric.set(R.mipmap.ic_battery_two)

            in 20..49 -> deviceElectric.set(R.mipmap.ic_battery_one)

            in 0..19 -> deviceElectric.set(R.mipmap.ic_battery_red)

            else -> deviceElectric.set(R.mipmap.ic_disconnect)
        }
    }
}
