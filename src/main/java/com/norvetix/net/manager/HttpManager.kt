/*
 * Builds one Retrofit instance the first time the object is used, joining the base URL, a Gson
 * converter and an OkHttp client, and creates service proxies from it. Application interceptors
 * run in the order they are added: cookie capture, header setup, common parameters, logging, then
 * a connectivity check just before the network. TokenInterceptor runs at network level, after all
 * of these.
 */
package com.norvetix.net.manager

import android.util.Log
import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.net.constant.BASE_URL_2
import com.norvetix.net.error.ERROR
import com.norvetix.net.error.NoNetWorkException
import com.norvetix.net.interceptor.CookiesInterceptor
import com.norvetix.net.interceptor.HeaderInterceptor
import com.norvetix.net.interceptor.PublicParameterInterceptor
import com.norvetix.net.interceptor.TokenInterceptor
import com.norvetix.framework.utils.NetworkUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayList
import java.util.concurrent.TimeUnit

object HttpManager {
    private val mRetrofit: Retrofit

    init {
        mRetrofit = Retrofit.Builder()
            .client(initOkHttpClient())
            .baseUrl(BASE_URL_2)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(apiService: Class<T>): T {
        return mRetrofit.create(apiService)
    }

    /**
     * OKHttpClient
     */
    private fun initOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(12, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)

        val headers: MutableList<String> = ArrayList()

        //添加拦截器
        builder.addInterceptor(CookiesInterceptor())
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(PublicParameterInterceptor())
        // As a network interceptor it runs once per network attempt, so it also sees follow-up
        // requests such as redirects and retries.
        builder.addNetworkInterceptor(TokenInterceptor())

        val mHttpLoggingInterceptor =
            HttpLoggingInterceptor { message ->
                Log.i(
                    "okhttp",
                    "data:$message"
                )
            }
        if (NorveTixAppHelper.isDebug()) {// 这里可以根据正式环境设置Log等级
            mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY) // 请求/响应行+头+体
        } else {
            mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC) // 只请求行及响应行
        }

        // It is added after PublicParameterInterceptor, so logged requests already carry its
        // headers, but not anything TokenInterceptor adds at network level.
        builder.addInterceptor(mHttpLoggingInterceptor)
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // An offline device fails here before any connection attempt, and the thrown
                // exception travels back through the interceptors added earlier.
                if (!NetworkUtil.isConnected(NorveTixAppHelper.getApplication())) {
                    throw NoNetWorkException(ERROR.NETWORD_ERROR)
                }
                val request: Request = chain.request()
                val response: Response = chain.proceed(request)
                return response
            }
        })


        return builder.build()
    }
}
