package com.norvetix.ble.ble

/**
 * 发送命令运行状态
 */
enum class BleSendStatus {
    /**
     * Only non-failure value; the other three are kinds of failure.
     */
    SUCCESS,
    SEND_FAILURE, // 发送命令失败
    RESPONSE_FAILURE, // 设备返回的命令错误
    TIMEOUT // 超时
}
