/*
 * Runs suspend work in viewModelScope on the main dispatcher and turns any exception it throws
 * into an AppError code and message for the caller's errorBlock. launchUI checks connectivity
 * first and otherwise hands off to runWithErrorHandling, which subclasses can also call from their
 * own coroutines. A block that returns normally triggers no callback.
 */
package app.viewmodel4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.ParseException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import retrofit2.HttpException
import app.toast.TipToaster
import com.google.gson.JsonParseException
import com.zalberex.norvetix.R
import app.context.AppContextHolder
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import app.error.AppError
import app.error.LocalError
import app.data.DataError
import kotlinx.coroutines.TimeoutCancellationException

open class BaseViewModel : ViewModel() {
    fun launchUI(
        errorBlock: (Int, String) -> Unit,
        block: suspend () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val context = AppContextHolder.application
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the capabilities lookup yields null, so connected is false;
            // the block is skipped and errorBlock is never called, only the tip is shown.
            val network = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // 网络连接监测，断网直接返回
            val connected = network?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            if (!connected) {
                TipToaster.showTipRes(R.string.error_network)
                return@launch
            }
            runWithErrorHandling(errorBlock, block)
        }
    }

    suspend fun runWithErrorHandling(
        errorBlock: suspend (Int, String) -> Unit,
        block: suspend () -> Unit
    ) {
        try {
            // Anything the block throws, cancellation included, lands in the catch below rather
            // than propagating out of the coroutine.
            block.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            val error = when (e) {
                is AppError -> AppError(e.code, e.message, e)
                is LocalError -> AppError(11, e)
                // Http通用异常 （这里编写先后顺序是有要求的）
                is HttpException -> when (e.code()) {
                    // For example, a 404 response becomes AppError(3, e), while an unlisted status
                    // such as 429 keeps its own status code and Retrofit's message.
                    401 -> AppError(1, e)
                    403 -> AppError(2, e)
                    404 -> AppError(3, e)
                    408 -> AppError(4, e)
                    500 -> AppError(5, e)
                    502 -> AppError(6, e)
                    503 -> AppError(7, e)
                    504 -> AppError(8, e)
                    else -> AppError(e.code(), e.message(), e)
                }
                is JsonParseException, // Gson 解析错误
                is JSONException,      // JSON 错误
                is ParseException,     // 泛型解析错误
                is DataError         // 字段类型读取错误
                -> AppError(10, e)
                is UnknownHostException -> AppError(16, e)
                is ConnectException -> AppError(11, e)// 需要在socket前先判断，越细的异常检测放在前面，否则难以判断异常类型
                is SocketException -> AppError(14, e)
                is SocketTimeoutException -> AppError(14, e)
                is SSLException -> AppError(13, e)
                is TimeoutCancellationException -> AppError(14, e)// 从协程发出的超时错误
                else -> {// 走到这里需要被考虑为什么没有处理的异常
                    // 对协程取消的处理
                    if (e.javaClass.simpleName.equals("JobCancellationException", true)) {
                        // The job-cancellation case is matched by its simple class name, ignoring
                        // case, and is reported with code 11, the same code given to LocalError
                        // and ConnectException.
                        AppError(11, e)
                    // 使用原本消息
                    } else if (!e.message.isNullOrEmpty())  {
                        // Any other exception with a non-empty message passes that message through
                        // under code 1000; a null or empty message falls to code 9.
                        AppError(1000, e.message!!, e)
                    }else {
                        AppError(9, e)
                    }
                }
            }
            // The handler gets only the mapped code and message, not the exception itself, which
            // was printed to the stack trace above.
            errorBlock(error.code, error.message)
        }
    }
}
