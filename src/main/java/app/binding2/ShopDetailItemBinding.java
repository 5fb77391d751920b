/*
 * Binds the item_shop_detail layout by view binding. bind confirms that a divider, an image and
 * two text views exist under the ConstraintLayout root, then keeps only the root. The inflate
 * overloads inflate the layout and hand its root to bind. A missing child ends in a
 * NullPointerException that names its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopDetailItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ShopDetailItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    
    public static ShopDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ShopDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so a parent only provides layout params. The view is added below on
        // request, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_shop_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ShopDetailItemBinding bind(View rootView) {
        // Every listed child is required; the first one that is missing is reported.
        int id;
        // id follows the current lookup, so a break leaves it on the missing child. For example,
        // it names tv_shop_mall_detail when the divider and image are found but that text view is
        // not.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = R.id.imv_shop_mall_detail;
            ImageView imvShopMallDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvShopMallDetail == null) break missingId;

            id = R.id.tv_shop_mall_detail;
            TextView tvShopMallDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShopMallDetail == null) break missingId;

            id = R.id.tv_shop_mall_detail_count;
            TextView tvShopMallDetailCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShopMallDetailCount == null) break missingId;

            return new ShopDetailItemBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
