/*
 * Reports a Bluetooth exception to the server: logs the text BleHelper formats for it, then sends
 * the error code, the current time in milliseconds and that same text through the API.
 */
package app.ble2

import android.util.Log
import app.network.ApiHolder
import app.request.BluetoothExceptionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun uploadExceptionCoroutine(
    scope: CoroutineScope,
    helper: BleHelper,
    exception: Exception,
    errorCode: Int
) {
    try {
        Log.i("Test", "uploadBluetoothException: ${BleHelper.formatException(helper, exception)}")
        // The request runs later on an IO thread, so anything it throws is not caught by the catch
        // below.
        scope.launch(Dispatchers.IO) {

            ApiHolder.getApi().addBluetoothException(
                BluetoothExceptionRequest(
                    errorCode,
                    System.currentTimeMillis(),
                    BleHelper.formatException(helper, exception)
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
