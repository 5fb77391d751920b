/*
 * Typed view holder for the activity_web layout, created through the static inflate and bind
 * methods, which hand inflation to the data-binding library's default component. The constructor
 * forwards the eight views of the layout to the BannerDetailsBinding constructor in the order it
 * receives them. It then stores each view in a final field of this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class WebActivityBinding extends BannerDetailsBinding {
    public final ImageView imvLoading;
    public final ImageView imvNoWifi;
    public final ConstraintLayout layoutLoading;
    public final ConstraintLayout layoutNoNet;
    public final ConstraintLayout layoutRoot;
    public final TitleBar titleBar;
    public final TextView tvReload;
    public final BaseWebView webView;

    /**
     * Three ConstraintLayout and two ImageView parameters share a type, so passing them out of
     * order still compiles. The expected order is imvLoading, imvNoWifi, layoutLoading,
     * layoutNoNet, layoutRoot.
     */
    public WebActivityBinding(Object obj, View view, ImageView imvLoading, ImageView imvNoWifi, ConstraintLayout layoutLoading, ConstraintLayout layoutNoNet, ConstraintLayout layoutRoot, TitleBar titleBar, TextView tvReload, BaseWebView webView) {
        super(obj, view, imvLoading, imvNoWifi, layoutLoading, layoutNoNet, layoutRoot, titleBar, tvReload, webView);
        this.imvLoading = imvLoading;
        this.imvNoWifi = imvNoWifi;
        this.layoutLoading = layoutLoading;
        this.layoutNoNet = layoutNoNet;
        this.layoutRoot = layoutRoot;
        this.titleBar = titleBar;
        this.tvReload = tvReload;
        this.webView = webView;
    }

    public static WebActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (WebActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_web, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and false leave the root detached, so the caller must attach it, for example
     * with setContentView.
     */
    public static WebActivityBinding inflate(LayoutInflater layoutInflater) {
        return (WebActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_web, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WebActivityBinding bind(View view) {
        return (WebActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
    }
}
