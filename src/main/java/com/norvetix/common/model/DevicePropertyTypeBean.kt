/*
 * Describes one property of a product: identifier, name, data type and sort order.
 */
package com.norvetix.common.model

data class DevicePropertyTypeBean (
    val id: Int,
    val productCode: String,
    val identifier: String,
    val name: String,
    val dataType: String,
    val sort: Int
)
