/*
 * Retry action for the shopping screen. It starts the loading animation and hides the content
 * layout, then reloads the home URL when online. When offline it shows the content again after
 * half a second.
 */
package app.shopping.listener

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.norvetix.main.ui.shopping.ShoppingFragment

class ShoppingNetworkClickListener(
    private val fragment: ShoppingFragment
) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        val defaultIndex = ShoppingFragment.DEFAULT_INDEX
        fragment.startLoadingAnimation()
        fragment.binding!!.layoutContent.visibility = View.GONE
        val cm = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network or missing capabilities counts as offline.
        val isConnected = cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (isConnected) {
            fragment.binding!!.webView.loadUrl(fragment.homeUrl)
        } else {
            Handler().postDelayed(
                {
                    // The binding is null-checked here because the view may be gone when the
                    // delayed task runs.
                    fragment.binding?.layoutContent?.visibility = View.VISIBLE
                }, 500
            )
        }
    }
}
