/*
 * Holds a bind state plus brush-side and app-side MAC strings, both defaulting to zeros.
 */
package com.norvetix.ble.entity

class Tc51BrushBindData {
	var bindState: Int = 0
	var brushUseMac: String = "00:00:00:00:00:00"
	var appUseMac: String = "00:00:00:00:00:00"
}
