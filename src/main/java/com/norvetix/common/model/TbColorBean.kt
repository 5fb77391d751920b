/*
 * Wraps a single colour code string in a plain value type.
 */
package com.norvetix.common.model

data class TbColorBean(
    val colorCode: String
)
