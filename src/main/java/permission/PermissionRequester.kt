/*
 * Asks for only the permissions not yet held and reports one yes or no. If none are missing, the
 * answer comes at once; otherwise a one-off launcher is registered under a unique key, the missing
 * permissions are requested, and the launcher is unregistered when the answer arrives.
 */
package permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import reactive.ResultConsumer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions from a screen and reports one result: true when every permission
 * is granted. Permissions already held are not asked for again.
 */
class PermissionRequester(private val activity: ComponentActivity) {

    fun request(vararg permissions: String): Request = Request(activity, arrayOf(*permissions))

    class Request(private val activity: ComponentActivity, private val permissions: Array<String>) {
        fun subscribe(consumer: ResultConsumer) {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            // With nothing missing, the consumer gets true right away and no system dialog is
            // shown.
            if (missing.isEmpty()) {
                consumer.accept(true)
                return
            }
            // Declared before registration so the callback can reach the launcher and unregister
            // it after its single result.
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "permission-request-" + counter.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                // The result holds only the missing permissions, so one denial gives false; an
                // empty result map gives true.
                consumer.accept(result.values.all { it })
            }
            launcher.launch(missing.toTypedArray())
        }
    }

    companion object {
        /**
         * Shared by every requester, so each registration key is distinct.
         */
        private val counter = AtomicInteger()
    }
}
