/*
 * Holds typed references to the five views of the activity_tc_51_base_audio layout: two
 * RecyclerViews, their TextView titles and a TitleBar. It also holds a bindable
 * Tc51BaseThemeActivity. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id, and the library resolves that id to a
 * concrete binding that implements setViewModel. The forms without a component argument use
 * DataBindingUtil's default component. The view fields are set once in the constructor, while the
 * model is read through getViewModel and written only by a subclass.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity;

public abstract class ActivityTc51BaseAudioBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvBaseDefault;

  @NonNull
  public final RecyclerView rvBaseMelody;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDefaultTitle;

  @NonNull
  public final TextView tvMelodyTitle;

  /**
   * Starts null, so getViewModel returns null until a subclass's setViewModel has stored a value.
   */
  @Bindable
  protected Tc51BaseThemeActivity mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and each view argument is stored as given
   * with no null check here.
   */
  protected ActivityTc51BaseAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBaseDefault, RecyclerView rvBaseMelody, TitleBar titleBar,
      TextView tvDefaultTitle, TextView tvMelodyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBaseDefault = rvBaseDefault;
    this.rvBaseMelody = rvBaseMelody;
    this.titleBar = titleBar;
    this.tvDefaultTitle = tvDefaultTitle;
    this.tvMelodyTitle = tvMelodyTitle;
  }

  public abstract void setViewModel(@Nullable Tc51BaseThemeActivity viewModel);

  @Nullable
  public Tc51BaseThemeActivity getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityTc51BaseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseAudioBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51BaseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root params are resolved
   * without a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityTc51BaseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseAudioBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_audio, null, false, component);
  }

  public static ActivityTc51BaseAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this type. The layout id tells the library which
   * binding to build for view, so view should be the root of this layout.
   */
  @Deprecated
  public static ActivityTc51BaseAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTc51BaseAudioBinding)bind(component, view, R.layout.activity_tc_51_base_audio);
  }
}
