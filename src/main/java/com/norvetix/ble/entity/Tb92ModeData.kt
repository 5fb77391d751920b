/*
 * Groups a mode index with four switches, each paired with angle, amplit and speed sets; soft, gum
 * care and powerful each hold global, side and occlusal variants.
 */
package com.norvetix.ble.entity

class Tb92ModeData {
	var modeIndex: Int = 0
	var highFreSwitch: Boolean = false
	var highFreData: ModeData = ModeData()
	var softSwitch: Boolean = false
	var softGlobalData: ModeData = ModeData()
	var softSideData: ModeData = ModeData()
	var softOcclusalData: ModeData = ModeData()
	var gumCareSwitch: Boolean = false
	var gumCareGlobalData: ModeData = ModeData()
	var gumCareSideData: ModeData = ModeData()
	var gumCareOcclusalData: ModeData = ModeData()
	var powerfulSwitch: Boolean = false
	var powerfulGlobalData: ModeData = ModeData()
	var powerfulSideData: ModeData = ModeData()
	var powerfulOcclusalData: ModeData = ModeData()

	/**
	 * Every property above starts with its own new instance, so changing one does not affect the
	 * others.
	 */
	class ModeData {
		var angle: Int = 0
		var amplit: Int = 0
		var speed: Int = 0
	}
}
