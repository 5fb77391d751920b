/*
 * Declares typed handles for every view in the layout_tc_51_base layout, plus the static entry
 * points that inflate that layout or attach to an existing view of it. Each public final field
 * holds one view and is assigned once, by the constructor, from the views the concrete subclass
 * passes in, so callers reach views without findViewById. All inflate and bind overloads end in
 * ViewDataBinding's inflateInternal or bind with R.layout.layout_tc_51_base. The shorter forms
 * supply DataBindingUtil's default component. A Tc51ControlViewModel is attached through the
 * abstract setViewModel and read back with getViewModel.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel;

@SuppressWarnings("unused")
public abstract class LayoutTc51BaseBinding extends ViewDataBinding {
  @NonNull
  public final View dividerParams1;

  @NonNull
  public final ImageView imvBase;

  @NonNull
  public final ImageView imvBaseWallpaper;

  @NonNull
  public final ImageView imvBleState;

  @NonNull
  public final ImageView imvBrightness;

  @NonNull
  public final ImageView imvBrightnessHigh;

  @NonNull
  public final ImageView imvBrightnessLow;

  @NonNull
  public final ImageView imvCharging;

  @NonNull
  public final ImageView imvFestivalArrow;

  @NonNull
  public final ImageView imvLoading;

  /**
   * Typed as a TextView even though the fields around it with the same prefix are ImageViews, so
   * image calls such as setImageResource are not available on it.
   */
  @NonNull
  public final TextView imvPowerBankTip;

  @NonNull
  public final ImageView imvRecordAdd;

  @NonNull
  public final ImageView imvRecordArrow;

  @NonNull
  public final ImageView imvThemeArrow;

  @NonNull
  public final ImageView imvTimbreArrow;

  @NonNull
  public final ImageView imvVolume;

  @NonNull
  public final ImageView imvVolumeHigh;

  @NonNull
  public final ImageView imvVolumeLow;

  @NonNull
  public final ImageView imvWallpaperArrow;

  @NonNull
  public final ConstraintLayout layoutBaseControl;

  @NonNull
  public final LinearLayout layoutBaseFeature;

  @NonNull
  public final ConstraintLayout layoutBleConnect;

  @NonNull
  public final ConstraintLayout layoutBrightness;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDeviceBattery;

  @NonNull
  public final ConstraintLayout layoutDeviceParams;

  @NonNull
  public final ConstraintLayout layoutDeviceState;

  @NonNull
  public final ConstraintLayout layoutFestival;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final ConstraintLayout layoutTheme;

  @NonNull
  public final ConstraintLayout layoutTimbre;

  @NonNull
  public final ConstraintLayout layoutVoice;

  @NonNull
  public final ConstraintLayout layoutVolume;

  @NonNull
  public final ConstraintLayout layoutWallpaper;

  @NonNull
  public final View mask3;

  @NonNull
  public final ProgressBar progressBattery;

  /**
   * Both seek bars use the framework's IndicatorSeekBar type rather than the platform SeekBar, so
   * listeners and value calls must follow that class's API.
   */
  @NonNull
  public final IndicatorSeekBar seekBrightness;

  @NonNull
  public final IndicatorSeekBar seekVolume;

  @NonNull
  public final Switch switchPowerBank;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBleConnect;

  @NonNull
  public final TextView tvBleConnectState;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvBrightnessDesc;

  @NonNull
  public final TextView tvBrightnessTitle;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvFestivalState;

  @NonNull
  public final TextView tvPowerBankTitle;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvThemeState;

  @NonNull
  public final TextView tvTimbreState;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeDesc;

  @NonNull
  public final TextView tvVolumeTitle;

  @NonNull
  public final TextView tvVolumeValue;

  @NonNull
  public final TextView tvWallpaperState;

  @Bindable
  protected Tc51ControlViewModel mViewModel;

  /**
   * Receives every view already resolved and cast by the concrete subclass, and assigns each to
   * the field of the same name. The order must match exactly, because swapping two arguments of
   * the same type would still compile yet wire the wrong view into a field. _localFieldCount tells
   * ViewDataBinding how many observable fields the binding tracks.
   */
  protected LayoutTc51BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerParams1, ImageView imvBase, ImageView imvBaseWallpaper, ImageView imvBleState,
      ImageView imvBrightness, ImageView imvBrightnessHigh, ImageView imvBrightnessLow,
      ImageView imvCharging, ImageView imvFestivalArrow, ImageView imvLoading,
      TextView imvPowerBankTip, ImageView imvRecordAdd, ImageView imvRecordArrow,
      ImageView imvThemeArrow, ImageView imvTimbreArrow, ImageView imvVolume,
      ImageView imvVolumeHigh, ImageView imvVolumeLow, ImageView imvWallpaperArrow,
      ConstraintLayout layoutBaseControl, LinearLayout layoutBaseFeature,
      ConstraintLayout layoutBleConnect, ConstraintLayout layoutBrightness,
      ConstraintLayout layoutContent, ConstraintLayout layoutDeviceBattery,
      ConstraintLayout layoutDeviceParams, ConstraintLayout layoutDeviceState,
      ConstraintLayout layoutFestival, ConstraintLayout layoutRecord, ConstraintLayout layoutTheme,
      ConstraintLayout layoutTimbre, ConstraintLayout layoutVoice, ConstraintLayout layoutVolume,
      ConstraintLayout layoutWallpaper, View mask3, ProgressBar progressBattery,
      IndicatorSeekBar seekBrightness, IndicatorSeekBar seekVolume, Switch switchPowerBank,
      TextView tvBatteryLevel, TextView tvBleConnect, TextView tvBleConnectState,
      TextView tvBrightness, TextView tvBrightnessDesc, TextView tvBrightnessTitle,
      TextView tvBrightnessValue, TextView tvFestivalState, TextView tvPowerBankTitle,
      TextView tvRecordState, TextView tvThemeState, TextView tvTimbreState, TextView tvVolume,
      TextView tvVolumeDesc, TextView tvVolumeTitle, TextView tvVolumeValue,
      TextView tvWallpaperState) {
    // Hands the component, root view and observable-field count to ViewDataBinding; Java requires
    // this call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerParams1 = dividerParams1;
    this.imvBase = imvBase;
    this.imvBaseWallpaper = imvBaseWallpaper;
    this.imvBleState = imvBleState;
    this.imvBrightness = imvBrightness;
    this.imvBrightnessHigh = imvBrightnessHigh;
    this.imvBrightnessLow = imvBrightnessLow;
    this.imvCharging = imvCharging;
    this.imvFestivalArrow = imvFestivalArrow;
    this.imvLoading = imvLoading;
    this.imvPowerBankTip = imvPowerBankTip;
    this.imvRecordAdd = imvRecordAdd;
    this.imvRecordArrow = imvRecordArrow;
    this.imvThemeArrow = imvThemeArrow;
    this.imvTimbreArrow = imvTimbreArrow;
    this.imvVolume = imvVolume;
    this.imvVolumeHigh = imvVolumeHigh;
    this.imvVolumeLow = imvVolumeLow;
    this.imvWallpaperArrow = imvWallpaperArrow;
    this.layoutBaseControl = layoutBaseControl;
    this.layoutBaseFeature = layoutBaseFeature;
    this.layoutBleConnect = layoutBleConnect;
    this.layoutBrightness = layoutBrightness;
    this.layoutContent = layoutContent;
    this.layoutDeviceBattery = layoutDeviceBattery;
    this.layoutDeviceParams = layoutDeviceParams;
    this.layoutDeviceState = layoutDeviceState;
    this.layoutFestival = layoutFestival;
    this.layoutRecord = layoutRecord;
    this.layoutTheme = layoutTheme;
    this.layoutTimbre = layoutTimbre;
    this.layoutVoice = layoutVoice;
    this.layoutVolume = layoutVolume;
    this.layoutWallpaper = layoutWallpaper;
    this.mask3 = mask3;
    this.progressBattery = progressBattery;
    this.seekBrightness = seekBrightness;
    this.seekVolume = seekVolume;
    this.switchPowerBank = switchPowerBank;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBleConnect = tvBleConnect;
    this.tvBleConnectState = tvBleConnectState;
    this.tvBrightness = tvBrightness;
    this.tvBrightnessDesc = tvBrightnessDesc;
    this.tvBrightnessTitle = tvBrightnessTitle;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvFestivalState = tvFestivalState;
    this.tvPowerBankTitle = tvPowerBankTitle;
    this.tvRecordState = tvRecordState;
    this.tvThemeState = tvThemeState;
    this.tvTimbreState = tvTimbreState;
    this.tvVolume = tvVolume;
    this.tvVolumeDesc = tvVolumeDesc;
    this.tvVolumeTitle = tvVolumeTitle;
    this.tvVolumeValue = tvVolumeValue;
    this.tvWallpaperState = tvWallpaperState;
  }

  /**
   * Each implementation decides what storing a new view model triggers; the subclass in this
   * layout only keeps the reference.
   */
  public abstract void setViewModel(@Nullable Tc51ControlViewModel viewModel);

  /**
   * Returns whatever setViewModel stored, or null when nothing has been set or null was passed.
   */
  @Nullable
  public Tc51ControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so the views are
   * created from R.layout.layout_tc_51_base under root and are attached only when attachToRoot is
   * true.
   */
  @NonNull
  public static LayoutTc51BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout resource and returns the binding for its root; the generic
   * type argument only fixes the static return type.
   */
  @NonNull
  @Deprecated
  public static LayoutTc51BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTc51BaseBinding>inflateInternal(inflater, R.layout.layout_tc_51_base, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent: the result is not attached anywhere, and the root's layout
   * params are not resolved against a parent.
   */
  @NonNull
  public static LayoutTc51BaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTc51BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new view detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutTc51BaseBinding>inflateInternal(inflater, R.layout.layout_tc_51_base, null, false, component);
  }

  /**
   * Attaches a binding to a view that already holds this layout, using the default component.
   */
  public static LayoutTc51BaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTc51BaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id and casts the result, which assumes
    // the layout resolves to this binding type.
    return (LayoutTc51BaseBinding)bind(component, view, R.layout.layout_tc_51_base);
  }
}
