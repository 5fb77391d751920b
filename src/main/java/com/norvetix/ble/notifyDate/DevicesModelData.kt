/*
 * Serializable value holding a device's model type and model ID strings.
 */
package com.norvetix.ble.notifyDate

import java.io.Serializable

data class DevicesModelData(
    val modelType: String,
    val modelId: String
): Serializable
