/*
 * View binding for the privacy detail screen: bind looks up the title bar, a protocol text view
 * and the web view under a LinearLayout root and keeps the title bar and web view, and both
 * inflate overloads create activity_privacy_detail and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TitleBar titleBar;
    public final BaseWebView webView;

    public ActivityPrivacyDetailBinding(LinearLayout rootView, TitleBar titleBar, BaseWebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public static ActivityPrivacyDetailBinding bind(View view) {
        // missingId is advanced before each lookup, so the exception names the first required view
        // that was not found.
        int missingId = R.id.title_bar;
        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
        if (titleBar != null) {
            missingId = R.id.tv_protocol;
            // The protocol text must exist but is not kept in a field.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_protocol)) != null) {
                missingId = R.id.web_view;
                BaseWebView webView = (BaseWebView) ViewBindings.findChildViewById(view, R.id.web_view);
                if (webView != null) {
                    return new ActivityPrivacyDetailBinding((LinearLayout) view, titleBar, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityPrivacyDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPrivacyDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind needs; the view is
        // then added by hand, so attachToParent true requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_privacy_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
