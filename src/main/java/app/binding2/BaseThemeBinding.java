/*
 * Declares the abstract binding for the activity_tc_51_base_theme layout. Its constructor stores
 * eleven views as final fields, and static factories inflate the layout or bind an existing view.
 * The factories return whatever binding the library builds for that layout, cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class BaseThemeBinding extends ViewDataBinding {

  public BaseThemeBinding(Object _bindingComponent, View _root,
      CheckBox checkAll, ConstraintLayout layoutTop, ConstraintLayout layoutMiddle,
      ConstraintLayout layoutBottom, TitleBar titleBar, TextView tvItem1, TextView tvItem2,
      TextView tvItem3, TextView tvItem4, TextView tvItem5, TextView tvItem6) {
    // The 0 declares no observable local fields, so this binding registers no change listeners of
    // its own.
    super(_bindingComponent, _root, 0);
    this.checkAll = checkAll;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.titleBar = titleBar;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
  }

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public static BaseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent adds the root to parent. With a null parent, the layout is inflated without
    // parent layout params.
    return (BaseThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_theme,
        parent, attachToParent, null);
  }

  @NonNull
  public static BaseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return (BaseThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_theme,
        null, false, null);
  }

  public static BaseThemeBinding bind(@NonNull View view) {
    // Builds the binding for a view that was already inflated from this layout, using the default
    // DataBindingComponent. The layout id tells the library which binding to create.
    return (BaseThemeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_base_theme);
  }
}
