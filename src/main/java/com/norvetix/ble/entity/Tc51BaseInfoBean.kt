/*
 * Plain mutable holder of base settings such as volume, brightness, wallpaper, voice, reminder and
 * partition choices, with no logic.
 */
package com.norvetix.ble.entity

class Tc51BaseInfoBean {
	var volume: Int = 0
	var brightness: Int = 0
	var chargingState: Int = 0
	var wallpaperId: Int = 0
	var brushRemindType: Int = 0
	var brushVoiceType: Int = 0
	var brushVoiceId: Int = 0
	var level: Int = 0
	var normalVoiceSwitch: Boolean = false
	/**
	 * This is the only flag here that defaults to true, so an unfilled bean reports the teach
	 * voice as on.
	 */
	var teachVoiceSwitch: Boolean = true
	var powerBankMode: Boolean = false
	var wallpaperAutoChange: Boolean = false
	var timbre: Int = 0
	var ageGroup: Int = 0
	var wakeupType: Int = 0
	var resetDefaultRemindType: Int = 0
	var partitionType: Int = 0
	var partitionId: Int = 0
	var countdownType: Int = 0
	var countdownId: Int = 0
	var interestType: Int = 0
	var interestId: Int = 0
}
