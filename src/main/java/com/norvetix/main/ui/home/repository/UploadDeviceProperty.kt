/*
 * Suspending call that passes a device id and its property values to
 * ApiManager.api.uploadDeviceProperty and returns its result.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.net.manager.ApiManager

internal suspend fun uploadDeviceProperty(id: Long, deviceProperty: List<DevicePropertyValueBean>) =
    ApiManager.api.uploadDeviceProperty(id, deviceProperty)
