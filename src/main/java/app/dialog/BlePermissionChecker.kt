/*
 * Reports whether the Bluetooth permissions needed at the running platform level are granted, and
 * whether location is switched on. hasBlePermissions picks the permission set by SDK level. From
 * Android 12 (S) it checks the scan, connect and advertise permissions against the given context.
 * Earlier levels check both location permissions and the two legacy Bluetooth ones through
 * hasPermission. One lazily created shared instance carries a result callback and a permission
 * launcher.
 */
package app.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import app.context.AppContextHolder
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher

class BlePermissionChecker {

    public var resultCallback: ((Boolean) -> Unit)? = null
    public var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    companion object {
        /**
         * Built on the first read of instance under a lock on the companion, then returned by
         * every later read.
         */
        private var sharedInstance: BlePermissionChecker? = null

        public val instance: BlePermissionChecker
            get() {
                if (sharedInstance == null) {
                    synchronized(this) {
                        if (sharedInstance == null) {
                            sharedInstance = BlePermissionChecker()
                        }
                    }
                }
                return sharedInstance!!
            }

        public fun hasBlePermissions(context: Context?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On S and later, a null context throws at the !! cast. Below S, the context
                // argument is not used at all.
                return ContextCompat.checkSelfPermission(context!!, "android.permission.BLUETOOTH_SCAN") ==
                        PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") ==
                        PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_ADVERTISE") ==
                        PackageManager.PERMISSION_GRANTED
            } else {
                return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        hasPermission(Manifest.permission.BLUETOOTH_ADMIN) &&
                        hasPermission(Manifest.permission.BLUETOOTH)
            }
        }


        /**
         * Checks against the app-wide context from AppContextHolder, not the caller's. Any result
         * other than PERMISSION_GRANTED gives false.
         */
        public fun hasPermission(permission: String): Boolean {
            val permissionCheck = ContextCompat.checkSelfPermission(AppContextHolder.context, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }

        public fun isLocationEnabled2(context: Context): Boolean {
            val locationManager =
                context.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isLocationEnabled
        }
    }

}
