/*
 * Adds a fixed set of client headers to every outgoing request: device type, app version, Android
 * ID, OS version, URL-encoded brand and model, and a User-Agent. It also adds a bearer token when
 * CookiesManager holds one. An IOException from the rest of the chain becomes a locally built 503
 * response, so callers get a failed Response instead of an exception.
 */
package com.norvetix.net.interceptor

import android.os.Build
import android.text.TextUtils
import com.hjq.language.MultiLanguages
import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.framework.manager.AppManager
import com.norvetix.framework.utils.DeviceInfoUtils
import com.norvetix.net.manager.CookiesManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.net.URLEncoder

class PublicParameterInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 添加公共参数
        val requestBuilder: Request.Builder = request.newBuilder()

        // 设备类型
        requestBuilder.addHeader("device-type", "android")

        // App版本
        requestBuilder.addHeader("app-version", AppManager.getAppVersionName(NorveTixAppHelper.getApplication()))

        // 设备唯一标识
        requestBuilder.addHeader("device-id", DeviceInfoUtils.getAndroidId())

        // App标识
        requestBuilder.addHeader("app-code", "android-norvetix")

        // User-Agent
        val userAgent = String.format("%s/%s (Linux; Android %s; %s Build/%s)",
            "norvetix-app",
            AppManager.getAppVersionName(NorveTixAppHelper.getApplication()),
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            Build.ID)
        // With app version 2.1.0 on Android 13 this reads "norvetix-app/2.1.0 (Linux; Android 13;
        // <manufacturer> Build/<build id>)".
        requestBuilder.addHeader("User-Agent", userAgent)

        // 操作系统版本
        requestBuilder.addHeader("device-os-version", AppManager.getDeviceBuildRelease())

        // 设备名称
        requestBuilder.addHeader("device-name", URLEncoder.encode(AppManager.getDeviceBuildBrand(), "UTF-8"))

        // 设备型号
        requestBuilder.addHeader("device-model", URLEncoder.encode(AppManager.getDeviceBuildModel(), "UTF-8"))

        // token
        val token = CookiesManager.getToken()
        // TextUtils.isEmpty is true for both null and an empty string, so when no token is stored
        // the Authorization header is left off entirely.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("Authorization", "Bearer $token")
        }

        // client-code
        requestBuilder.addHeader("client-code", "YOUR_CLIENT_CODE")

        // 语言
        requestBuilder.addHeader("Accept-Language", "zh-CN")

        // The built response reuses the original request, has an empty body and carries the
        // exception text as its status message. Failures in the interceptors added after this one,
        // such as HttpManager's connectivity check, are caught here only if they are IOExceptions.
        // Because of that, the interceptors before this one see the 503 rather than the exception.
        try {
            return chain.proceed(requestBuilder.build())
        } catch (e: IOException) {
            // 处理网络异常
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(503) // Service Unavailable
                .message("Network error: ${e.message}")
                .body(ResponseBody.create(null, ByteArray(0)))
                .build()
        }
    }

    /**
     * 获取本地服务的语言
     */
    private fun getLanguage(): String {
        val lan = MultiLanguages.getAppLanguage()
        // Any language value other than "zh-cn" gives "en", so "fr" and "zh" both map to "en".
        return if (lan.language != "zh-cn") {
            "en"
        } else {
            "zh-cn"
        }
    }
}
