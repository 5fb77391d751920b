/*
 * An OkHttp interceptor that rebuilds each request passing through the chain, adds every entry of
 * the header map given at construction, then forwards the new request and returns the response
 * unchanged.
 */
package com.lorvinix.basics.net.interceptor

import java.util.HashMap

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @Description: 添加请求头
 */
open class HeaderAddInterceptor(headers: Map<String, String>) : Interceptor {
    private var headers: Map<String, String> = HashMap<String, String>()

    init {
        this.headers = headers
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        //公共头部
        val builder = original.newBuilder()
        for (i in headers.keys) {
            // addHeader appends rather than replaces, so a name already on the original request
            // ends up carrying both values.
            builder.addHeader(i, headers[i]!!)
        }
        //生成新的请求
        val request: Request = builder.build()
        //返回相应
        return chain.proceed(request)
    }
}
