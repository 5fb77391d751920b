/*
 * Pairs an age and mode index with global angle, amplit and speed sets for three profiles.
 */
package com.norvetix.ble.entity

class Tc51AgeModeData {
	var age: Int = 0
	var modeIndex: Int = 0
	var softGlobalData: ModeData = ModeData()
	var gumCareGlobalData: ModeData = ModeData()
	var powerfulGlobalData: ModeData = ModeData()

	class ModeData {
		var amplit: Int = 0
		var angle: Int = 0
		var speed: Int = 0
	}
}
