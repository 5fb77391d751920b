package banner;

import android.view.View;

import com.norvetix.banner.base.BaseViewHolder;

/** The decompiled name of the banner library's page holder (see com.norvetix.banner.base.BaseViewHolder). */
public class BannerViewHolder extends BaseViewHolder<Object> {
    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
