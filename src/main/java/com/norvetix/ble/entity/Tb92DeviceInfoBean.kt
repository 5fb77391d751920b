/*
 * Plain mutable holder for one device's settings and status, with no logic; fields never assigned
 * keep the defaults below, so a reader cannot tell an unset value from a real zero or false.
 */
package com.norvetix.ble.entity

class Tb92DeviceInfoBean {
	var mode: Int = 0
	var isAirPlane: Boolean = false
	var level: Int = 0
	var isShake: Boolean = false
	/**
	 * This is the only nullable field here and it starts as null, so callers must handle null
	 * before iterating it.
	 */
	var timeList: List<Int>? = null
	var isHighFre: Boolean = false
	var powerState: Int = 0
	var chargingState: Int = 0
	var powerCompensation: Boolean = false
	var pressureOpen: Boolean = false
	var softSwitch: Boolean = false
	var toothProtectionSwitch: Boolean = false
	var powerfulSwitch: Boolean = false
	var lastRealTime: Int = 0
	var lastSetTime: Int = 0
	var fadeIn: Boolean = false
	var spin: Boolean = false
	var pressureReminder: Boolean = false
	var overpressureValue: Int = 200
	var reminderType: Int = 0
	var sleepProtect: Boolean = false
	var areaSwitch: Boolean = false
	var wakeupSwitch: Boolean = false
	var wakeupCount: Int = 0
	var knapsackSwitch: Boolean = false
	var knapsackTime: Int = 5
}
