/*
 * Click handler for an image view on the home screen that runs three checks in order before any
 * Bluetooth work: an internet-capable active network, Bluetooth switched on, and location services
 * on. Only when all three pass does it hand off to the fragment's Bluetooth permission check; each
 * failed check instead shows a tip or opens settings.
 */
package app.callback2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.appcompat.widget.AppCompatImageView
import app.ble2.BleHelper
import app.dialog.BlePermissionChecker
import app.toast.TipToaster
import com.norvetix.main.ui.home.HomeFragment
import com.zalberex.norvetix.R

class BluetoothCheckAction(val fragment: HomeFragment) : (AppCompatImageView) -> Unit {
    override fun invoke(imageView: AppCompatImageView) {
        val connectivityManager =
            fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
        // A null capabilities object, as when there is no active network, counts as offline and
        // falls through to the network error tip.
        if (networkCapabilities != null && networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
        ) {
            if (!BleHelper.INSTANCE.isBluetoothEnabled) {
                TipToaster.showTipInternal(
                    TipToaster,
                    fragment.getString(R.string.please_turn_on_bluetooth)
                )
                // Returning right after the enable request means the location and permission
                // checks only run on a later tap.
                BleHelper.INSTANCE.requestBluetoothEnable(fragment.requireActivity())
                return
            }
            if (!BlePermissionChecker.INSTANCE.isLocationEnabled2(fragment.requireContext())) {
                fragment.openLocationSettings()
                return
            } else {
                HomeFragment.checkBluetoothPermission(fragment)
                return
            }
        }
        TipToaster.showTipRes(R.string.txt_network_error)
    }
}
