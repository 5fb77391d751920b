/*
 * Holds typed data-binding references for the fragment_home layout: a root LinearLayout, a
 * container, a refresh layout, a title bar, a status text and two nested bindings for included
 * layouts. Instances come from the inflate overloads or from bind, and each of these casts what
 * ViewDataBinding builds for fragment_home.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The nested bindings are marked nullable, so code using headerBinding or bannerBinding must
     * check for null before reaching their views.
     */
    @Nullable
    public final LayoutMainDeviceListBinding headerBinding;
    @Nullable
    public final NoDeviceBinding bannerBinding;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView statusText;

    public HomeFragmentBinding(Object _bindingComponent, View _root, LinearLayout rootLayout,
            LayoutMainDeviceListBinding headerBinding, NoDeviceBinding bannerBinding,
            ConstraintLayout container, SmartRefreshLayout refreshLayout, TitleBar titleBar,
            TextView statusText) {
        // A local field count of 0 means no observable variables are tracked. The fields are final
        // and are assigned only here.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.bannerBinding = bannerBinding;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.statusText = statusText;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root,
                attachToRoot, null);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null,
                false, null);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        // Wraps an existing root view of fragment_home with the default binding component instead
        // of inflating a new one.
        return (HomeFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
    }
}
