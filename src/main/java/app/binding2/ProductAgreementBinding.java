/*
 * View binding for the product-agreement page, which holds a web view plus loading and no-network
 * overlays under a title bar. inflate creates the layout unattached, and bind resolves the
 * children by id. bind fails on the first missing child and otherwise keeps seven of them
 * alongside the root ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductAgreementBinding implements ViewBinding {
    public final ImageView imvBack;
    public final ImageView imvLoading;
    public final ConstraintLayout layoutLoading;
    public final ConstraintLayout layoutNoNet;
    public final ConstraintLayout rootView;
    public final TitleBar titleBar;
    public final TextView tvReload;
    public final BaseWebView webView;

    /**
     * Stores the views exactly as given, with no null checks; bind is the path that ensures each
     * one exists.
     */
    public ProductAgreementBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TitleBar titleBar2, TextView textView, BaseWebView baseWebView) {
        this.rootView = constraintLayout;
        this.imvBack = imageView;
        this.imvLoading = imageView2;
        this.layoutLoading = constraintLayout2;
        this.layoutNoNet = constraintLayout3;
        this.titleBar = titleBar2;
        this.tvReload = textView;
        this.webView = baseWebView;
    }

    public static ProductAgreementBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The inflater never attaches, so the root passed to bind is this layout itself. When z is
     * true, viewGroup must be non-null because addView is called on it.
     */
    public static ProductAgreementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_product_agreement, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ProductAgreementBinding bind(View view) {
        // missingId is overwritten just before each lookup, so when a lookup returns null the
        // exception names that view. For example, if layout_loading is absent, the message is
        // "Missing required view with ID: " followed by the resource name of layout_loading.
        int missingId = R.id.imv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_back);
        if (imageView != null) {
            missingId = R.id.imv_loading;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_loading);
            if (imageView2 != null) {
                missingId = R.id.imv_no_wifi;
                // imv_no_wifi must exist for bind to succeed but is not passed to the constructor,
                // so callers get no field for it; tv_no_wifi below is handled the same way.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_no_wifi)) != null) {
                    missingId = R.id.layout_loading;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_loading);
                    if (constraintLayout != null) {
                        missingId = R.id.layout_no_net;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_no_net);
                        if (constraintLayout2 != null) {
                            missingId = R.id.title_bar;
                            TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                            if (titleBar2 != null) {
                                missingId = R.id.tv_no_wifi;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_no_wifi)) != null) {
                                    missingId = R.id.tv_reload;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_reload);
                                    if (textView != null) {
                                        missingId = R.id.web_view;
                                        BaseWebView baseWebView = (BaseWebView) ViewBindings.findChildViewById(view, R.id.web_view);
                                        if (baseWebView != null) {
                                            // Arguments follow the constructor order, not the
                                            // lookup order. The root itself is cast to
                                            // ConstraintLayout, which throws ClassCastException
                                            // for any other root type.
                                            return new ProductAgreementBinding((ConstraintLayout) view, imageView, imageView2, constraintLayout, constraintLayout2, titleBar2, textView, baseWebView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
