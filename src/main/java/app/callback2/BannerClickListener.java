/*
 * Banner page click listener for the home fragment: it opens the banner details screen for the
 * clicked string, then schedules a UrlTabRunnable with the same string 200 ms later.
 */
package app.callback2;

import android.os.Handler;

import com.norvetix.main.banner.BannerDetailsActivity;
import com.norvetix.main.banner.HomeBannerView;
import com.norvetix.main.ui.home.HomeFragment;

/**
 * 点击横幅时打开详情页，并在 200 毫秒后执行 [UrlTabRunnable]。
 */
public final class BannerClickListener implements HomeBannerView.OnPageClickListener {

    public final HomeFragment fragment;

    public BannerClickListener(HomeFragment homeFragment) { this.fragment = homeFragment; }

    /**
     * The clicked string is passed both to the details launcher and to the delayed runnable. The
     * no-argument Handler binds to the calling thread's Looper, so this must run on a Looper
     * thread such as the main thread.
     */
    public final void onPageClick(String str) {
        HomeFragment homeFragment = fragment;
        BannerDetailsActivity.BannerLauncher.INSTANCE.start(homeFragment.requireContext(), str, "");
        new Handler().postDelayed(new UrlTabRunnable(str, homeFragment, 1), 200);
    }
}
