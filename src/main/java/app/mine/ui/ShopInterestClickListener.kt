package app.mine.ui

import android.view.View
import app.model.MallMenuItem
import com.norvetix.main.ui.WebActivity
import com.norvetix.main.ui.mine.MineFragment

// Opens the link of the tapped shop interest entry in WebActivity
class ShopInterestClickListener(private val mineFragment: MineFragment) :
    Function3<View, Int, MallMenuItem, Unit> {
    override fun invoke(view: View, position: Int, item: MallMenuItem) {
        mineFragment.apply {
            // The URL comes from the adapter's data at position, not the item argument; the
            // element must be a MallMenuItem.
            WebActivity.Launcher.start(requireContext(), (shopInterestsAdapter.data[position] as MallMenuItem).linkUrl)
        }
    }

}
