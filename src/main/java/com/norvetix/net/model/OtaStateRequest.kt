/*
 * Holds a device id, a version string and two int codes.
 */
package com.norvetix.net.model

data class OtaStateRequest (
    var deviceId : String,
    var behindVersion : String,
    var result: Int,
    var type: Int
)
