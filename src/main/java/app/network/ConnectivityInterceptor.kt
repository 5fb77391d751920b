/*
 * OkHttp interceptor that stops each request before it is sent when the active network lacks
 * internet capability, and throws NoNetworkException instead of passing the request down the
 * chain.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.context.AppContextHolder
import app.errors.NoNetworkException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val context: Context = AppContextHolder.application
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities count as disconnected, because null == true is false.
        val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (!isConnected) {
            throw NoNetworkException()
        }
        return chain.proceed(chain.request())
    }
}
