/*
 * Renders one row per ProductBean in the manual search list. The product image URL is loaded into
 * the icon through GlideExt and the product name is set as the row text.
 */
package app.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import app.model.ProductBean;

public final class HandSearchAdapter extends BaseQuickAdapter {

    public HandSearchAdapter() {
        super(R.layout.item_hand_search);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        ProductBean product = (ProductBean) o;
        // The item is cast to ProductBean, and a null item fails checkNotNullParameter.
        Intrinsics.checkNotNullParameter(product, "item");

        View view = baseViewHolder.getView(R.id.imv_hand_device_icon);
        ImageView image = (ImageView) view;

        view = baseViewHolder.getView(R.id.tv_hand_device_name);
        TextView model = (TextView) view;

        // The image is loaded from the product's URL through GlideExt.
        com.norvetix.glide.GlideExt.setUrl(image, product.getImage());
        model.setText(product.getProductName());
    }

}
