/*
 * Holds one timer's settings: its id, enable state, start and end times, and repeat weekday mask.
 */
package com.norvetix.common.model

data class Fl71TimerPropertyBean(
    /**定时id*/
    val timingId: Int,
    /** 定时任务是否开启  */
    val timingEnable: Int,
    /** 定时开始执行时间  */
    val execStartime: String?,
    /** 定时结束执行时间  */
    val execEndtime: String?,
    /** 定时重复星期  */
    val weekMask: String
)
