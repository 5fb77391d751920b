/*
 * Gives the views of the HD51 control layout readable names for Hd51ControlsActivity: each
 * extension property returns the binding's generated field on every read, keeping no state and
 * creating nothing. Being internal, the names are seen only inside this module. The generated
 * numbers do not follow the layout order, so each mapping has to be looked up by its id rather
 * than inferred.
 */
package com.norvetix.main.device.hd.hd51

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.HdControlBinding
import com.angcyo.tablayout.DslTabLayout

/*
 * The names Hd51ControlsActivity reads for the views of activity_hd_51_control. The binding holds
 * each view once under its generated field; the layout id is noted beside it.
 */
internal val HdControlBinding.tvWindTempCold: TextView get() = tvText22 // wind_temp_cold
/**
 * The hot row runs tvText24, 25, 23 for low, middle, high, so high has the lowest number; the warm
 * row below repeats this with 27, 28, 26.
 */
internal val HdControlBinding.tvWindTempHot1: TextView get() = tvText24 // wind_temp_hot_low
internal val HdControlBinding.tvWindTempHot2: TextView get() = tvText25 // wind_temp_hot_middle
internal val HdControlBinding.tvWindTempHot3: TextView get() = tvText23 // wind_temp_hot_high
internal val HdControlBinding.tvWindTempWarm1: TextView get() = tvText27 // wind_temp_warm_low
internal val HdControlBinding.tvWindTempWarm2: TextView get() = tvText28 // wind_temp_warm_middle
internal val HdControlBinding.tvWindTempWarm3: TextView get() = tvText26 // wind_temp_warm_high
/**
 * The four tab layouts are read in order tabLayout1 to 4 as speed gear 1, speed gear 2, hot
 * temperature and warm temperature.
 */
internal val HdControlBinding.windSpeedGear1Tab: DslTabLayout get() = tabLayout1
internal val HdControlBinding.windSpeedGear2Tab: DslTabLayout get() = tabLayout2
internal val HdControlBinding.windTempHotTab: DslTabLayout get() = tabLayout3
internal val HdControlBinding.windTempWarmTab: DslTabLayout get() = tabLayout4
/**
 * Within each speed gear the low label has the higher number: gear 1 is 19 low, 18 high, gear 2 is
 * 21 low, 20 high.
 */
internal val HdControlBinding.tvSpeedGear1Level1: TextView get() = tvText19 // wind_speed_gear_1_low
internal val HdControlBinding.tvSpeedGear1Level2: TextView get() = tvText18 // wind_speed_gear_1_high
internal val HdControlBinding.tvSpeedGear2Level1: TextView get() = tvText21 // wind_speed_gear_2_low
internal val HdControlBinding.tvSpeedGear2Level2: TextView get() = tvText20 // wind_speed_gear_2_high
internal val HdControlBinding.tvModeWind: TextView get() = tvText16 // tv_wind_speed_title
internal val HdControlBinding.tvModeCycle: TextView get() = tvText17 // tv_wind_temp_title
internal val HdControlBinding.layoutWindSettings: ConstraintLayout get() = layoutNine // layout_wind_speed
internal val HdControlBinding.layoutCycleSettings: ConstraintLayout get() = layoutTen // layout_wind_temp
internal val HdControlBinding.layoutWindTempCold: ConstraintLayout get() = layoutEleven
internal val HdControlBinding.tvCycleTempHotState: TextView get() = tvText6
internal val HdControlBinding.tvCycleTempHotTime: TextView get() = tvText7
internal val HdControlBinding.tvCycleTempColdState: TextView get() = tvText4
internal val HdControlBinding.tvCycleTempColdTime: TextView get() = tvText5
internal val HdControlBinding.layoutCycleTempHot: RelativeLayout get() = relativeLayoutB
internal val HdControlBinding.layoutCycleTempCold: RelativeLayout get() = relativeLayoutA
internal val HdControlBinding.tvWorkMode: TextView get() = tvText8 // tv_enter_smart_mode
internal val HdControlBinding.tvExitMode: TextView get() = tvText15 // tv_quit_smart_mode
/**
 * The name says power, but the view is the one with id layout_child_lock.
 */
internal val HdControlBinding.layoutPower: ConstraintLayout get() = layoutTwo // layout_child_lock
/**
 * Typed as View, so readers get only View methods on the mask.
 */
internal val HdControlBinding.layoutModeTip: View get() = frameLayoutContent // mask
internal val HdControlBinding.imvHdWindAnime: ImageView get() = imvIconTwo // imv_hd
internal val HdControlBinding.imvHdCycleAnime: ImageView get() = imvIconFour
internal val HdControlBinding.imvConnectLoading: ImageView get() = imvIconFive // imv_loading
internal val HdControlBinding.layoutConnecting: ConstraintLayout get() = layoutOne // layout_ble_connect
internal val HdControlBinding.tvConnectState: TextView get() = tvText2 // tv_ble_connect_state
internal val HdControlBinding.btnReconnect: TextView get() = tvText1 // tv_ble_connect
