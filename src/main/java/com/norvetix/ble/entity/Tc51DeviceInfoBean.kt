/*
 * Plain mutable snapshot of device status and settings, with no logic. Unlike the Tb92 bean,
 * timeList starts as an empty list, but it stays nullable, so readers must still handle null.
 */
package com.norvetix.ble.entity

class Tc51DeviceInfoBean {
	var mode: Int = 0
	var isAirPlane: Boolean = false
	var level: Int = 0
	var lowFreqValue: Int = 0
	var timeList: List<Int>? = emptyList()
	var isLowFreq: Boolean = false
	var powerState: Int = 0
	var chargingState: Int = 0
	var childLock: Boolean = false
	var pressureOpen: Boolean = false
	var mode4Switch: Boolean = false
	/**
	 * Starts at 180, the same as the headTotalCount default, but the class does nothing to keep
	 * the two in step.
	 */
	var remainingUsesCount: Int = 180
	var lastRealTime: Int = 0
	var lastSetTime: Int = 0
	var fadeIn: Boolean = false
	var spin: Boolean = false
	var overPressureReminder: Boolean = false
	var overpressureValue: Int = 200
	var bodyColor: String = ""
	var sleepProtect: Boolean = false
	var lowPressureReminder: Boolean = false
	var lowPressureValue: Int = 200
	var headTotalCount: Int = 180
	var isShake: Boolean = false
	var ageGroup: Int = 0
	var headUseCountReset: Boolean = false
	var lowPressureRecord: Boolean = false
	var dizzinessSwitch: Boolean = false
	var isHighFreq: Boolean = false
	/**
	 * Defaults to 6 rather than 0, unlike ageGroup, so an unfilled bean still reports an age.
	 */
	var age: Int = 6
}
