package com.norvetix.framework.utils

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal values.
 */
enum class NetworkType {
    NETWORK_UNKNOWN, //未知网络
    NETWORK_WIFI,  //wifi网络
    NETWORK_2G,  //2g网络
    NETWORK_3G,  //3G网络
    NETWORK_4G,  //4G网络
    NETWORK_5G,  //5G网络
}
