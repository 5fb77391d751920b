/*
 * Declares the view references and the bindable model of the mode screen: a title bar, four mode
 * rows each with title, tip, divider and light views, and a fourth-mode switch, state text and
 * parameter section. A concrete subclass maps the inflated views and passes them in through the
 * constructor, which only stores them, and implements setViewModel. The static inflate and bind
 * methods all end in library calls that select the layout by R.layout.activity_tc_51_mode.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public abstract class ActivityTc51ModeBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    /**
     * Row containers for modes 1 to 4; every row n has matching tvTbModeN, tip, divider and light
     * views declared below.
     */
    @NonNull
    public final ConstraintLayout layoutMode1;

    @NonNull
    public final ConstraintLayout layoutMode2;

    @NonNull
    public final ConstraintLayout layoutMode3;

    @NonNull
    public final ConstraintLayout layoutMode4;

    /**
     * Only mode 4 has a parameter section, titled by tvMode4ParamsTitle with tvTbMode4ParamsTip as
     * its text.
     */
    @NonNull
    public final ConstraintLayout layoutMode4Params;

    /**
     * Mode 4 alone carries a switch and a separate state text, tvTbMode4State.
     */
    @NonNull
    public final android.widget.Switch switchMode4;

    @NonNull
    public final com.norvetix.common.view.TitleBar titleBar;

    @NonNull
    public final TextView tvMode4ParamsTitle;

    @NonNull
    public final TextView tvTbMode1;

    @NonNull
    public final View tvTbMode1Divider;

    @NonNull
    public final TextView tvTbMode1Light;

    @NonNull
    public final TextView tvTbMode1Tip;

    @NonNull
    public final TextView tvTbMode2;

    @NonNull
    public final View tvTbMode2Divider;

    @NonNull
    public final TextView tvTbMode2Light;

    @NonNull
    public final TextView tvTbMode2Tip;

    @NonNull
    public final TextView tvTbMode3;

    @NonNull
    public final View tvTbMode3Divider;

    @NonNull
    public final TextView tvTbMode3Light;

    @NonNull
    public final TextView tvTbMode3Tip;

    @NonNull
    public final TextView tvTbMode4;

    @NonNull
    public final View tvTbMode4Divider;

    @NonNull
    public final TextView tvTbMode4Light;

    @NonNull
    public final TextView tvTbMode4ParamsTip;

    @NonNull
    public final TextView tvTbMode4State;

    @NonNull
    public final TextView tvTbMode4Tip;

    /**
     * Holds the model last handed to setViewModel; getViewModel returns it, and it is null until
     * one is set.
     */
    @Bindable
    protected Tc51ModeModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields to track; each view
     * argument is stored in the field of the same name.
     */
    protected ActivityTc51ModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, ConstraintLayout layoutMode1, ConstraintLayout layoutMode2
        , ConstraintLayout layoutMode3, ConstraintLayout layoutMode4
        , ConstraintLayout layoutMode4Params, android.widget.Switch switchMode4
        , com.norvetix.common.view.TitleBar titleBar, TextView tvMode4ParamsTitle, TextView tvTbMode1
        , View tvTbMode1Divider, TextView tvTbMode1Light, TextView tvTbMode1Tip, TextView tvTbMode2
        , View tvTbMode2Divider, TextView tvTbMode2Light, TextView tvTbMode2Tip, TextView tvTbMode3
        , View tvTbMode3Divider, TextView tvTbMode3Light, TextView tvTbMode3Tip, TextView tvTbMode4
        , View tvTbMode4Divider, TextView tvTbMode4Light, TextView tvTbMode4ParamsTip
        , TextView tvTbMode4State, TextView tvTbMode4Tip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.layoutMode1 = layoutMode1;
        this.layoutMode2 = layoutMode2;
        this.layoutMode3 = layoutMode3;
        this.layoutMode4 = layoutMode4;
        this.layoutMode4Params = layoutMode4Params;
        this.switchMode4 = switchMode4;
        this.titleBar = titleBar;
        this.tvMode4ParamsTitle = tvMode4ParamsTitle;
        this.tvTbMode1 = tvTbMode1;
        this.tvTbMode1Divider = tvTbMode1Divider;
        this.tvTbMode1Light = tvTbMode1Light;
        this.tvTbMode1Tip = tvTbMode1Tip;
        this.tvTbMode2 = tvTbMode2;
        this.tvTbMode2Divider = tvTbMode2Divider;
        this.tvTbMode2Light = tvTbMode2Light;
        this.tvTbMode2Tip = tvTbMode2Tip;
        this.tvTbMode3 = tvTbMode3;
        this.tvTbMode3Divider = tvTbMode3Divider;
        this.tvTbMode3Light = tvTbMode3Light;
        this.tvTbMode3Tip = tvTbMode3Tip;
        this.tvTbMode4 = tvTbMode4;
        this.tvTbMode4Divider = tvTbMode4Divider;
        this.tvTbMode4Light = tvTbMode4Light;
        this.tvTbMode4ParamsTip = tvTbMode4ParamsTip;
        this.tvTbMode4State = tvTbMode4State;
        this.tvTbMode4Tip = tvTbMode4Tip;
    }

    /**
     * Implemented by the concrete binding, which decides whether setting a model marks anything
     * for rebinding.
     */
    public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

    @Nullable
    public Tc51ModeModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTc51ModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set globally through DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTc51ModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root as part of inflating.
        return ViewDataBinding.<ActivityTc51ModeBinding>inflateInternal(inflater, R.layout.activity_tc_51_mode, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTc51ModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTc51ModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the view comes back detached.
        return ViewDataBinding.<ActivityTc51ModeBinding>inflateInternal(inflater, R.layout.activity_tc_51_mode, null, false, component);
    }
    @NonNull
    public static ActivityTc51ModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTc51ModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view; the layout id tells the library which binding class to
        // create, and the result is cast to this type.
        return (ActivityTc51ModeBinding)bind(component, view, R.layout.activity_tc_51_mode);
    }
}
