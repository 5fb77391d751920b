/*
 * Declares final, typed references to eight views of the activity_pb_51_wireless layout, along
 * with the static entry points that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the view instances through the
 * protected constructor.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public abstract class ActivityPb51WirelessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imvPb51;
    @NonNull
    public final ConstraintLayout layoutControl;
    @NonNull
    public final View mask1;
    @NonNull
    public final Switch switchWireless;
    @NonNull
    public final Switch switchWorkTogether;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvWireless;
    @NonNull
    public final TextView tvWorkTogether;

    /**
     * Each view is stored exactly as passed. Because the fields are final, these references stay
     * fixed for the binding's lifetime, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityPb51WirelessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imvPb51, ConstraintLayout layoutControl, View mask1, Switch switchWireless,
            Switch switchWorkTogether, TitleBar titleBar, TextView tvWireless,
            TextView tvWorkTogether) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvPb51 = imvPb51;
        this.layoutControl = layoutControl;
        this.mask1 = mask1;
        this.switchWireless = switchWireless;
        this.switchWorkTogether = switchWorkTogether;
        this.titleBar = titleBar;
        this.tvWireless = tvWireless;
        this.tvWorkTogether = tvWorkTogether;
    }

    /**
     * Inflates without a parent, so the returned root is detached and the caller must place
     * getRoot() in the view hierarchy itself.
     */
    @NonNull
    public static ActivityPb51WirelessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPb51WirelessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged; only the component is filled in with
        // the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPb51WirelessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id is fixed here, so every inflate path creates the same
        // activity_pb_51_wireless tree whatever the caller passes.
        return ViewDataBinding.<ActivityPb51WirelessBinding>inflateInternal(inflater, R.layout.activity_pb_51_wireless, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPb51WirelessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPb51WirelessBinding>inflateInternal(inflater, R.layout.activity_pb_51_wireless, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_pb_51_wireless layout, because the lookup is
     * keyed by that layout id.
     */
    public static ActivityPb51WirelessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPb51WirelessBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type so that the caller can reach the
        // view fields declared above.
        return (ActivityPb51WirelessBinding)bind(component, view, R.layout.activity_pb_51_wireless);
    }
}
