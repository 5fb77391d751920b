/*
 * Names the views of the HD71 control layout for Hd71ControlsActivity; each extension property
 * returns the binding's generated field on every read and holds no state. The layout ids match
 * those in the HD51 file, but several names differ (tvApplyMode against tvExitMode for
 * tv_quit_smart_mode, clChildLock against layoutPower), so a change carried from one screen to the
 * other has to be matched by id, not by name.
 */
package com.norvetix.main.device.hd.hd71

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.Hd71ControlBinding
import com.angcyo.tablayout.DslTabLayout

/*
 * The names Hd71ControlsActivity reads for the views of activity_hd_71_control. The binding holds
 * each view once under its generated field; the layout id is noted beside it.
 */
internal val Hd71ControlBinding.tvWindTempCold: TextView get() = tvLabel24 // wind_temp_cold
/**
 * Hot labels run tvLabel26, 27, 25 for low, middle, high, and warm labels 29, 30, 28: the highest
 * level has the lowest number.
 */
internal val Hd71ControlBinding.tvWindTempHot1: TextView get() = tvLabel26 // wind_temp_hot_low
internal val Hd71ControlBinding.tvWindTempHot2: TextView get() = tvLabel27 // wind_temp_hot_middle
internal val Hd71ControlBinding.tvWindTempHot3: TextView get() = tvLabel25 // wind_temp_hot_high
internal val Hd71ControlBinding.tvWindTempWarm1: TextView get() = tvLabel29 // wind_temp_warm_low
internal val Hd71ControlBinding.tvWindTempWarm2: TextView get() = tvLabel30 // wind_temp_warm_middle
internal val Hd71ControlBinding.tvWindTempWarm3: TextView get() = tvLabel28 // wind_temp_warm_high
/**
 * tabLayout1 to 4 are, in order, speed gear 1, speed gear 2, hot and warm temperature.
 */
internal val Hd71ControlBinding.windSpeedGear1Tab: DslTabLayout get() = tabLayout1
internal val Hd71ControlBinding.windSpeedGear2Tab: DslTabLayout get() = tabLayout2
internal val Hd71ControlBinding.windTempHotTab: DslTabLayout get() = tabLayout3
internal val Hd71ControlBinding.windTempWarmTab: DslTabLayout get() = tabLayout4
/**
 * Speed labels are numbered 1 to 4 by position (gear 1 low, gear 1 high, gear 2 low, gear 2 high),
 * while their generated numbers go 19, 18, 22, 21.
 */
internal val Hd71ControlBinding.tvWindSpeed1: TextView get() = tvLabel19 // wind_speed_gear_1_low
internal val Hd71ControlBinding.tvWindSpeed2: TextView get() = tvLabel18 // wind_speed_gear_1_high
internal val Hd71ControlBinding.tvWindSpeed3: TextView get() = tvLabel22 // wind_speed_gear_2_low
internal val Hd71ControlBinding.tvWindSpeed4: TextView get() = tvLabel21 // wind_speed_gear_2_high
internal val Hd71ControlBinding.tvTabWind: TextView get() = tvLabel16 // tv_wind_speed_title
internal val Hd71ControlBinding.tvTabCycle: TextView get() = tvLabel17 // tv_wind_temp_title
internal val Hd71ControlBinding.llWindPanel: ConstraintLayout get() = layoutSection9 // layout_wind_speed
internal val Hd71ControlBinding.llCyclePanel: ConstraintLayout get() = layoutSection10 // layout_wind_temp
internal val Hd71ControlBinding.clWindTempCold: ConstraintLayout get() = layoutSection11 // layout_wind_temp_cold
internal val Hd71ControlBinding.tvCycleTempHotState: TextView get() = tvLabel6
internal val Hd71ControlBinding.tvCycleTempHotTime: TextView get() = tvLabel7
internal val Hd71ControlBinding.tvCycleTempColdState: TextView get() = tvLabel4
internal val Hd71ControlBinding.tvCycleTempColdTime: TextView get() = tvLabel5
internal val Hd71ControlBinding.rlCycleTempHot: RelativeLayout get() = layoutRelative2 // layout_cycle_temp_hot
internal val Hd71ControlBinding.rlCycleTempCold: RelativeLayout get() = layoutRelative1 // layout_cycle_temp_cold
internal val Hd71ControlBinding.tvWorkMode: TextView get() = tvLabel8 // tv_enter_smart_mode
/**
 * The name says apply, but the view is the one with id tv_quit_smart_mode.
 */
internal val Hd71ControlBinding.tvApplyMode: TextView get() = tvLabel15 // tv_quit_smart_mode
/**
 * Child lock panel, the view the HD51 file calls layoutPower.
 */
internal val Hd71ControlBinding.clChildLock: ConstraintLayout get() = layoutSection2 // layout_child_lock
/**
 * Typed as View, so only View methods are available on the mask.
 */
internal val Hd71ControlBinding.layoutBleTip: View get() = frameContainer // mask
internal val Hd71ControlBinding.imvHdAnime: ImageView get() = ivIcon2 // imv_hd
internal val Hd71ControlBinding.imvHdCycleAnime: ImageView get() = ivIcon4
/**
 * The loading image of the connect panel, the view with id imv_loading.
 */
internal val Hd71ControlBinding.imvConnecting: ImageView get() = ivIcon5 // imv_loading
internal val Hd71ControlBinding.llConnecting: ConstraintLayout get() = layoutSection1 // layout_ble_connect
internal val Hd71ControlBinding.tvConnectState: TextView get() = tvLabel2 // tv_ble_connect_state
internal val Hd71ControlBinding.tvReconnect: TextView get() = tvLabel1 // tv_ble_connect
