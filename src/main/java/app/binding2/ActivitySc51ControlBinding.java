/*
 * Exposes the views of the activity_sc_51_control layout as public fields of a data binding class.
 * The constructor receives thirteen views and then stores several of them a second or third time
 * under other names, so one view can be reached through up to three fields. For example, the
 * loading layout is layoutLoading, loadingLayout and layoutBleConnect, and the progress bar is
 * loadingImage, progressBar and progressBattery. Instances come from the static inflate or bind
 * methods.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivitySc51ControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView noWifiImage;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNoNet;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;
  /** The same views under the names the SC51 screen and its tasks use. */
  @NonNull
  public final ConstraintLayout loadingLayout;
  /**
   * Same object as firstLayout and layoutDeviceParams.
   */
  @NonNull
  public final LinearLayout controlLayout;
  /**
   * Same object as titleText and tvBleConnect, so text set under any of the three names replaces
   * what the others show.
   */
  @NonNull
  public final TextView subtitleText;
  /**
   * Same object as loadingImage and progressBattery.
   */
  @NonNull
  public final ProgressBar progressBar;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvBleState; // imv_ble_state
  /**
   * Shares its ProgressBar with loadingImage and progressBar, so setting battery progress changes
   * the same bar that the loading fields point at.
   */
  public final ProgressBar progressBattery; // progress_battery

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvLoading; // imv_loading
  /**
   * Same object as layoutLoading and loadingLayout.
   */
  public final ConstraintLayout layoutBleConnect; // layout_ble_connect
  public final LinearLayout layoutDeviceParams; // layout_device_params
  public final TextView tvBleConnect; // tv_ble_connect

  public ActivitySc51ControlBinding(Object _bindingComponent, View _root, ImageView backImage,
      ImageView iconImage, ImageView noWifiImage, ConstraintLayout layoutLoading,
      ConstraintLayout layoutNoNet, LinearLayout firstLayout, ConstraintLayout rootLayout,
      View divider, ProgressBar loadingImage, TitleBar titleBar, TextView firstText,
      TextView titleText, TextView valueText) {
    // A local field count of 0 means this binding registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.iconImage = iconImage;
    this.noWifiImage = noWifiImage;
    this.layoutLoading = layoutLoading;
    this.layoutNoNet = layoutNoNet;
    this.firstLayout = firstLayout;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.loadingImage = loadingImage;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.loadingLayout = layoutLoading;
    this.controlLayout = firstLayout;
    this.subtitleText = titleText;
    this.progressBar = loadingImage;
    // The aliases below only copy references taken from the parameters and do no lookup of their
    // own; for example imvLoading is the noWifiImage view and imvBleState is backImage.
    this.imvLoading = noWifiImage;
    this.layoutBleConnect = layoutLoading;
    this.layoutDeviceParams = firstLayout;
    this.tvBleConnect = titleText;
    this.imvBleState = backImage;
    this.progressBattery = loadingImage;
  }

  @NonNull
  public static ActivitySc51ControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root to a hierarchy itself.
    return (ActivitySc51ControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sc_51_control, null, false, null);
  }

  @NonNull
  public static ActivitySc51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast assumes this layout yields an ActivitySc51ControlBinding. A mismatch throws ClassCastException.
    return (ActivitySc51ControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sc_51_control, root, attachToRoot, null);
  }

  public static ActivitySc51ControlBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_sc_51_control; binding uses the default
    // component from DataBindingUtil.
    return (ActivitySc51ControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sc_51_control);
  }
}
