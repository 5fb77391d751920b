/*
 * Abstract data-binding base for one layout that holds ten of its views in final fields, filled by
 * a subclass constructor. The static inflate and bind methods hand the layout id and the default
 * binding component to ViewDataBinding and cast the instance it returns to this type. The mask
 * field refers to the same view as separatorView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class PbScreenSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Switch switchControl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final View mask; // mask

  public PbScreenSettingBinding(Object _bindingComponent, View _root,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
      ConstraintLayout fourthLayout, View separatorView, Switch switchControl, TitleBar titleBar,
      TextView titleText, TextView subtitleText, TextView valueText) {

    // The 0 is the number of observable local fields the binding tracks.
    super(_bindingComponent, _root, 0);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.separatorView = separatorView;
    this.switchControl = switchControl;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    // mask receives the same reference as separatorView, not a separate view.
    this.mask = separatorView;
  }

  @NonNull
  public static PbScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast relies on the data binding library creating a subclass of this type for this layout
    // id.
    return (PbScreenSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pb_51_screen_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PbScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return (PbScreenSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pb_51_screen_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PbScreenSettingBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component and this layout's id.
    return (PbScreenSettingBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pb_51_screen_setting);
  }
}
