/*
 * Abstract data-binding base for the fragment_shopping_bag layout: a back image, a title text,
 * top, list and bottom containers, and a BaseWebView. The constructor stores each view passed in
 * by the concrete binding. The static factories inflate or bind the layout through ViewDataBinding
 * with the default component. There are no alias fields here, so each view is reachable under
 * exactly one name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ShoppingBagBinding extends ViewDataBinding {
    public final ImageView imageBack;

    public final ConstraintLayout layoutTop;

    public final LinearLayout layoutList;

    public final ConstraintLayout layoutBottom;

    public final TextView textTitle;

    public final BaseWebView webView;

    public ShoppingBagBinding(Object _bindingComponent, View _root,
            ImageView imageBack, ConstraintLayout layoutTop, LinearLayout layoutList,
            ConstraintLayout layoutBottom, TextView textTitle, BaseWebView webView) {
        // The 0 means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.imageBack = imageBack;
        this.layoutTop = layoutTop;
        this.layoutList = layoutList;
        this.layoutBottom = layoutBottom;
        this.textTitle = textTitle;
        this.webView = webView;
    }

    public static ShoppingBagBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return (ShoppingBagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_bag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShoppingBagBinding inflate(LayoutInflater inflater) {
        return (ShoppingBagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_bag, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ShoppingBagBinding bind(View view) {
        // Binds a view that is already inflated from fragment_shopping_bag; the cast fails if it
        // was inflated from another layout.
        return (ShoppingBagBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shopping_bag);
    }
}
