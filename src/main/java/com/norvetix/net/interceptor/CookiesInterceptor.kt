/*
 * Stores session cookies from login and registration responses. The request passes through
 * unchanged. When its URL matches either path, all set-cookie header values are encoded through
 * CookiesManager and saved, and HeaderInterceptor later reads them back.
 */
package com.norvetix.net.interceptor

import app.log.LogUtil
import com.norvetix.net.manager.CookiesManager
import okhttp3.Interceptor
import okhttp3.Response

class CookiesInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val response = chain.proceed(original.newBuilder().build())
        val url = original.url.toString()
        val domain = original.url.host
        // Matching is a plain substring test on the full URL string, so a match inside the query
        // string also counts.
        if (url.contains("auth/login") || url.contains("user/register")) {
            val headers = response.headers("set-cookie")
            if (headers.isNotEmpty()) {
                val cookies = response.headers("set-cookie")
                val cookie = CookiesManager.encodeCookie(cookies)
                CookiesManager.saveCookies(cookie)
                LogUtil.e("CookiesInterceptor:cookies:$cookies", tag = "norveTix")
            }
        }

        return response
    }
}
