/*
 * Declares the typed holder for the banner-details layout, with its eight view fields and three
 * static entry points. Both inflate overloads go through ViewDataBinding.inflateInternal with the
 * activity_banner_datails layout and a null binding component. bind instead attaches to an already
 * inflated view using the default component. The concrete subclass that fills the fields is chosen
 * by the data binding mapper for that layout.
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

public abstract class BannerDetailsBinding extends ViewDataBinding {

    public final ImageView imvBanner;

    public final ImageView imvBannerIcon;

    public final ConstraintLayout layoutTop;

    public final ConstraintLayout layoutMiddle;

    public final ConstraintLayout layoutBottom;

    public final TitleBar titleBar;

    public final TextView tvDetails;

    public final BaseWebView webView;

    public BannerDetailsBinding(Object _bindingComponent, View _root,
                      ImageView imvBanner, ImageView imvBannerIcon, ConstraintLayout layoutTop,
                      ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom, TitleBar titleBar,
                      TextView tvDetails, BaseWebView webView) {
        // The third argument, 0, is the number of observable local fields this layout tracks.
        super(_bindingComponent, _root, 0);
        this.imvBanner = imvBanner;
        this.imvBannerIcon = imvBannerIcon;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.titleBar = titleBar;
        this.tvDetails = tvDetails;
        this.webView = webView;
    }

    public static BannerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. The return value is cast
        // from the mapper's result, so the layout must map to a subclass of this type.
        return (BannerDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_banner_datails,
                root, attachToRoot, null);
    }

    public static BannerDetailsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, which means layout params in the root element that depend on a
        // parent are not applied.
        return (BannerDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_banner_datails,
                null, false, null);
    }

    public static BannerDetailsBinding bind(View view) {
        // Uses DataBindingUtil's default component, whereas the inflate overloads pass null.
        return (BannerDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_banner_datails);
    }

}
