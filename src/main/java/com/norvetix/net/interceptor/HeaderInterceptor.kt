/*
 * Gives every request a JSON content type. For URLs containing the coin path, it also adds the
 * cookie string saved earlier by CookiesInterceptor as a Cookie header, then passes the request
 * on.
 */
package com.norvetix.net.interceptor

import app.log.LogUtil
import com.norvetix.net.manager.CookiesManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.addHeader("Content-type", "application/json; charset=utf-8")
        val domain = original.url.host
        val url = original.url.toString()
        if (domain.isNullOrEmpty()) {
        } else {
            if (url.contains("lg/coin")) {
                val cookies = CookiesManager.getCookies()
                LogUtil.e("HeaderInterceptor:cookies:$cookies", tag = "norveTix")
                // A null or empty saved value sends the request with no Cookie header at all.
                if (!cookies.isNullOrEmpty()) builder.addHeader("Cookie", cookies)
            }
        }
        val response = chain.proceed(builder.build())
        return response
    }
}
