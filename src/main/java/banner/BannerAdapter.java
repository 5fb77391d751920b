package banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.norvetix.banner.BaseBannerAdapter;

/** The decompiled name of the banner library's adapter: plain empty pages unless subclassed. */
public class BannerAdapter extends BaseBannerAdapter<Object, BannerViewHolder> {
    @NonNull
    @Override
    protected BannerViewHolder onCreatePage(@NonNull ViewGroup parent) {
        View page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(page);
    }

    @Override
    protected void onBindPage(@NonNull BannerViewHolder holder, Object data, int position) {
    }
}
