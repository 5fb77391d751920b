/*
 * Reads the tabIndex query parameter from url and, when it is present, asks the hosting
 * MainActivity to select that tab; both mode branches do the same thing.
 */
package app.callback2

import android.net.Uri
import com.norvetix.main.MainActivity
import com.norvetix.main.ui.home.HomeFragment

class UrlTabRunnable(
    val url: String,
    val fragment: HomeFragment,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // A url without tabIndex does nothing. The cast throws if the fragment's activity
                // is null or is not a MainActivity.
                Uri.parse(url).getQueryParameter("tabIndex")?.let {
                    (fragment.activity as MainActivity).selectTab(it)
                }
            }
            else -> {
                Uri.parse(url).getQueryParameter("tabIndex")?.let {
                    (fragment.activity as MainActivity).selectTab(it)
                }
            }
        }
    }
}
