/*
 * Holds one mode index plus four independent ModeData sets, each created eagerly with all four
 * values at zero, so none of these properties is ever null.
 */
package com.norvetix.ble.entity

class Tc51ModeData {
    /**
     *  创建模式
     */
    var modeIndex: Int = 0

    var softGlobalData: ModeData = ModeData()
    var gumCareGlobalData: ModeData = ModeData()
    var powerfulGlobalData: ModeData = ModeData()
    var customData: ModeData = ModeData()

    class ModeData {
        /**
         * 电机转速
         */
        var speed: Int = 0

        /**
         * 牙刷角度
         */
        var angle: Int = 0

        /**
         * 是否低频
         */
        var lowFreq: Int = 0

        /**
         * 电机震幅
         */
        var amplit: Int = 0
    }
}
