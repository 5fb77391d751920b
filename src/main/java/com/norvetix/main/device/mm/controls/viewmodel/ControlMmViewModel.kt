/*
 * Holds observable state for a control screen with a main and a back light, and maps a battery
 * level to an icon. Each light keeps a power flag, a colour temperature and a brightness. The work
 * mode starts from LfContent's makeup mode value.
 */
package com.norvetix.main.device.mm.controls.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.constant.LfContent
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.main.R
import app.viewmodel4.BaseViewModel
class ControlMmViewModel : BaseViewModel() {
    var workMode: ObservableField<Byte> =
        ObservableField(LfContent().getMODE_MAKEUP())
    var mainPower: ObservableField<Boolean> = ObservableField(false)
    var mainColorTemp = ObservableField(0)
    var mainBrightness = ObservableField(0)
    var backPower: ObservableField<Boolean> = ObservableField(false)
    var backColorTemp = ObservableField(0)
    var backBrightness = ObservableField(0)


    var deviceElectric = ObservableField<Int>(R.mipmap.ic_capacity)
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    fun setElectricQuantity(level: Int) {
        // Ranges share their ends and the first match wins, so 90 shows the full icon, 70 three
        // bars and 20 one bar. Any value below 0 or above 100 shows the disconnect icon.
        if (level in 90..100) {
            deviceElectric.set(R.mipmap.ic_capacity)
        } else if (level in 70..90) {
            deviceElectric.set(R.mipmap.ic_battery_three)
        } else if (level in 50..70) {
            deviceElectric.set(R.mipmap.ic_battery_two)
        } else if (level in 20..50) {
            deviceElectric.set(R.mipmap.ic_battery_one_yellow)
        } else if (level in 0..20) {
            deviceElectric.set(R.mipmap.ic_battery_red)
        } else {
            deviceElectric.set(R.mipmap.ic_disconnect)
        }
    }

}
