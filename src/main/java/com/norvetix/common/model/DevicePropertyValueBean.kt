/*
 * Holds one reported device property with its value, which alone stays mutable.
 */
package com.norvetix.common.model

data class DevicePropertyValueBean(
    val productCode: String,// 产品型号
    val identifier: String,
    val name: String,
    val dataType: String,
    val sort: Int,
    val reportTime: Long,
    var propertyValue: String
)
