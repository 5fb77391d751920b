/*
 * Serializable value carrying a Bluetooth version string, built by NotifyFlData for command 104.
 */
package com.norvetix.ble.notifyDate

import java.io.Serializable

data class DevicesVersionData(
    val bleVersion: String
): Serializable
