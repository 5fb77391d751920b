/*
 * Click handler for a text view: it hides the container and starts an automatic refresh, then
 * checks for an internet-capable active network. When online it makes the root layout visible;
 * when offline it shows the fragment's network error view after a 500 ms delay.
 */
package app.callback2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.norvetix.main.ui.home.HomeFragment

class NetworkStatusAction(private val fragment: HomeFragment) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        fragment.binding?.container?.visibility = View.GONE
        fragment.binding?.refreshLayout?.autoRefresh()
        val connectivityManager =
            fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ) {
            fragment.binding?.rootLayout?.visibility = View.VISIBLE
        } else {
            // Handler() with no Looper argument binds to the calling thread's looper, so this must
            // run on a thread that has one, such as the main thread.
            Handler().postDelayed({
                fragment.showNetworkErrorView()
            }, 500)
        }
    }
}
