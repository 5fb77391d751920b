/*
 * Holds observable state for a control screen: a work mode, then power, color temperature and
 * brightness for a main and a back channel, and a battery icon that setElectricQuantity picks from
 * a charge level.
 */
package com.norvetix.main.device.mm.controls.viewmodel

import androidx.databinding.ObservableField
import com.norvetix.ble.constant.LfContent
import com.norvetix.main.R
import app.viewmodel4.BaseViewModel
class ControlVmViewModel : BaseViewModel() {
    var workMode = ObservableField(LfContent().MODE_MAKEUP)

    //电源
    var mainPower = ObservableField(false)
    var mainColorTemp = ObservableField(0)
    var mainBrightness = ObservableField(0)

    var backPower = ObservableField(false)
    var backColorTemp = ObservableField(0)
    var backBrightness = ObservableField(0)

    var deviceElectric = ObservableField(R.mipmap.ic_capacity)

    /**
     * 设置电量
     */
    fun setElectricQuantity(level: Int) {
        // Branches are tried in order and the first match wins, so boundary levels take the higher
        // band: 90 is full, 70 shows three bars, 50 and 51 show two, and 20 shows yellow. Anything
        // below 0 or above 100 shows the disconnect icon.
        when (level) {
            in 90..100 -> {
                deviceElectric.set(R.mipmap.ic_capacity)
            }

            in 70..90 -> {
                deviceElectric.set(R.mipmap.ic_battery_three)
            }

            in 50..70 -> {
                deviceElectric.set(R.mipmap.ic_battery_two)
            }

            in 20 until 51 -> {
                deviceElectric.set(R.mipmap.ic_battery_one_yellow)
            }

            in 0 until 21 -> {
                deviceElectric.set(R.mipmap.ic_battery_red)
            }

            else -> {
                deviceElectric.set(R.mipmap.ic_disconnect)
            }

        }
    }
}
