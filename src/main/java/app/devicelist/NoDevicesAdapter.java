/*
 * Adapter for the banner list shown when there are no devices. Each BannerBean fills one row
 * inflated from the no-devices item layout, and its image URL is loaded into the row's icon view
 * with GlideUtils.
 */
package app.devicelist;

import android.widget.ImageView;

import com.norvetix.framework.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.model.BannerBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

public final class NoDevicesAdapter extends BaseQuickAdapter {
    public NoDevicesAdapter() {
        super(R.layout.item_main_no_devices);
    }

    @Override // BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Items arrive untyped from BaseQuickAdapter, so each one is cast to BannerBean. A null
        // item fails the check on the next line.
        BannerBean bannerBean = (BannerBean) obj;
        Intrinsics.checkNotNullParameter(bannerBean, "item");
        // The banner image goes to the icon view.
        ImageView icon = (ImageView) baseViewHolder.getView(R.id.imv_consult_icon);
        GlideUtils.show(icon.getContext(), bannerBean.getBannerImg(), icon);
    }
}
