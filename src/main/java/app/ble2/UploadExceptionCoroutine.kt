package app.ble2

import android.util.Log
import app.network.ApiHolder
import app.request.BluetoothExceptionRequest
import app.coroutines.CoroutineScope
import app.coroutines.Dispatchers
import app.coroutines.launch

fun uploadExceptionCoroutine(
    scope: CoroutineScope,
    helpUtils: BleHelpUtils,
    exception: Exception,
    errorCode: Int
) {
    try {
        Log.i("Test", "uploadBluetoothException: ${helpUtils.exceptionToString(exception)}")
        // The try covers only the logging and the launch; failures inside the coroutine body are
        // not caught here. The timestamp is taken when the body runs.
        scope.launch(Dispatchers.b) {

            ApiHolder.getApi().addBluetoothException(
                BluetoothExceptionRequest(
                    errorCode,
                    System.currentTimeMillis(),
                    helpUtils.exceptionToString(exception)
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
