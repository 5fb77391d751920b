/*
 * Holds a temperature entry whose text label is what toString returns.
 */
package com.norvetix.framework.bean

data class HdTempData(
    val tempStr: String = "",
    val tempMode: Int = 0,
    val tempValue: Int = 0,
    val tempType: Int = 0
){

    override fun toString(): String {
        return tempStr
    }

}
