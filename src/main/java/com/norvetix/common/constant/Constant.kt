/*
 * String constants that name user login data, APK info, HTTP cookies, the login and mall tokens
 * and the phone number, plus three custom-scheme URLs for web page close, tab switch and open
 * actions.
 */
package com.norvetix.common.constant

const val USER_INFO_DATA = "user_info_data"//用户登录数据

const val APK_INFO_DATA = "apk_info_data"//APK信息数据

const val HTTP_COOKIES_INFO = "http_cookies_info"//http 请求头cookies信息

const val HTTP_TOKEN_INFO = "http_token_info"//登录请求Token

const val MALL_TOKEN_INFO = "mall_token_info"//商城请求Token

const val USER_PHONE_NUMBER = "user_phone_number"//手机号

// Web协议常量
const val WEB_PROTOCOL_CLOSE = "laifenapp://webview/close"

const val WEB_PROTOCOL_SWITCH_TAB = "laifenapp://navigation/switchTab"

const val WEB_PROTOCOL_OPEN = "laifenapp://webview/open"
