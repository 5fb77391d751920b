/*
 * Wraps the views of the dialog_tb_option layout in typed, non-null fields, so callers reach each
 * checkbox, icon, container and label without doing their own lookups. Both inflate overloads end
 * in bind. bind looks up every required child by ID in a fixed order. If all are found, it builds
 * the instance through the private constructor; otherwise it throws on the first absent view. Once
 * built, the instance holds no changing state: every field is final, and getRoot returns the same
 * root each time.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * That single route is what guarantees that each NonNull field below was actually found in the
 * layout.
 */
public final class DialogTbOptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout before storing it here, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven checkboxes, cbArea through cbWakeup, are looked up first in bind, so a missing
   * checkbox is reported before any missing image, container or label.
   */
  @NonNull
  public final CheckBox cbArea;

  @NonNull
  public final CheckBox cbFadeIn;

  @NonNull
  public final CheckBox cbPressureOpen;

  @NonNull
  public final CheckBox cbSleepProtect;

  @NonNull
  public final CheckBox cbSpin;

  @NonNull
  public final CheckBox cbVibrationWarning;

  @NonNull
  public final CheckBox cbWakeup;

  @NonNull
  public final ImageView imvClose;

  /**
   * Each numbered field here and in the layoutCount and tvCount groups comes from its own resource
   * ID, such as imv_count_check_1, layout_count_1 or tv_count_1. Renaming one in the layout means
   * changing the matching lookup in bind as well.
   */
  @NonNull
  public final ImageView imvCountCheck1;

  @NonNull
  public final ImageView imvCountCheck2;

  @NonNull
  public final ImageView imvCountCheck3;

  @NonNull
  public final ImageView imvOverpressureArrow;

  @NonNull
  public final ConstraintLayout layoutArea;

  @NonNull
  public final ConstraintLayout layoutCount1;

  @NonNull
  public final ConstraintLayout layoutCount2;

  @NonNull
  public final ConstraintLayout layoutCount3;

  @NonNull
  public final ConstraintLayout layoutFadeIn;

  @NonNull
  public final ConstraintLayout layoutPressureOpen;

  @NonNull
  public final ConstraintLayout layoutSleepProtect;

  @NonNull
  public final ConstraintLayout layoutSpin;

  /**
   * Despite the layout prefix, this field is a TextView, and bind assigns it from a TextView-typed
   * lookup. If the view with ID layout_spin_title were of another class, that assignment would
   * throw ClassCastException.
   */
  @NonNull
  public final TextView layoutSpinTitle;

  @NonNull
  public final ConstraintLayout layoutVibrationWarning;

  @NonNull
  public final ConstraintLayout layoutWakeup;

  @NonNull
  public final ConstraintLayout layoutWakeupCount;

  /**
   * This is the only LinearLayout in the binding; every other container field is a
   * ConstraintLayout. The declared type must match the view in the layout, for the same reason as
   * the field above.
   */
  @NonNull
  public final LinearLayout layoutWakeupOption;

  @NonNull
  public final TextView tvAreaDes;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvFadeInDes;

  @NonNull
  public final TextView tvPressureOpenDes;

  @NonNull
  public final TextView tvSleepProtectDes;

  @NonNull
  public final TextView tvSpinDes;

  @NonNull
  public final TextView tvSpinTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVibrationWarningDes;

  @NonNull
  public final TextView tvWakeup;

  @NonNull
  public final TextView tvWakeupCount;

  @NonNull
  public final TextView tvWakeupDes;

  /**
   * Parameters are positional and many share a type, so the order here and in the call at the end
   * of bind must line up exactly. Swapping two TextView arguments would still compile but would
   * wire each field to the wrong view.
   */
  private DialogTbOptionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbArea,
      @NonNull CheckBox cbFadeIn, @NonNull CheckBox cbPressureOpen,
      @NonNull CheckBox cbSleepProtect, @NonNull CheckBox cbSpin,
      @NonNull CheckBox cbVibrationWarning, @NonNull CheckBox cbWakeup,
      @NonNull ImageView imvClose, @NonNull ImageView imvCountCheck1,
      @NonNull ImageView imvCountCheck2, @NonNull ImageView imvCountCheck3,
      @NonNull ImageView imvOverpressureArrow, @NonNull ConstraintLayout layoutArea,
      @NonNull ConstraintLayout layoutCount1, @NonNull ConstraintLayout layoutCount2,
      @NonNull ConstraintLayout layoutCount3, @NonNull ConstraintLayout layoutFadeIn,
      @NonNull ConstraintLayout layoutPressureOpen, @NonNull ConstraintLayout layoutSleepProtect,
      @NonNull ConstraintLayout layoutSpin, @NonNull TextView layoutSpinTitle,
      @NonNull ConstraintLayout layoutVibrationWarning, @NonNull ConstraintLayout layoutWakeup,
      @NonNull ConstraintLayout layoutWakeupCount, @NonNull LinearLayout layoutWakeupOption,
      @NonNull TextView tvAreaDes, @NonNull TextView tvCount1, @NonNull TextView tvCount2,
      @NonNull TextView tvCount3, @NonNull TextView tvFadeInDes,
      @NonNull TextView tvPressureOpenDes, @NonNull TextView tvSleepProtectDes,
      @NonNull TextView tvSpinDes, @NonNull TextView tvSpinTip, @NonNull TextView tvTitle,
      @NonNull TextView tvVibrationWarningDes, @NonNull TextView tvWakeup,
      @NonNull TextView tvWakeupCount, @NonNull TextView tvWakeupDes) {
    // Plain assignment with no checks. Non-null values are ensured by bind before the constructor
    // runs, not here.
    this.rootView = rootView;
    this.cbArea = cbArea;
    this.cbFadeIn = cbFadeIn;
    this.cbPressureOpen = cbPressureOpen;
    this.cbSleepProtect = cbSleepProtect;
    this.cbSpin = cbSpin;
    this.cbVibrationWarning = cbVibrationWarning;
    this.cbWakeup = cbWakeup;
    this.imvClose = imvClose;
    this.imvCountCheck1 = imvCountCheck1;
    this.imvCountCheck2 = imvCountCheck2;
    this.imvCountCheck3 = imvCountCheck3;
    this.imvOverpressureArrow = imvOverpressureArrow;
    this.layoutArea = layoutArea;
    this.layoutCount1 = layoutCount1;
    this.layoutCount2 = layoutCount2;
    this.layoutCount3 = layoutCount3;
    this.layoutFadeIn = layoutFadeIn;
    this.layoutPressureOpen = layoutPressureOpen;
    this.layoutSleepProtect = layoutSleepProtect;
    this.layoutSpin = layoutSpin;
    this.layoutSpinTitle = layoutSpinTitle;
    this.layoutVibrationWarning = layoutVibrationWarning;
    this.layoutWakeup = layoutWakeup;
    this.layoutWakeupCount = layoutWakeupCount;
    this.layoutWakeupOption = layoutWakeupOption;
    this.tvAreaDes = tvAreaDes;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvFadeInDes = tvFadeInDes;
    this.tvPressureOpenDes = tvPressureOpenDes;
    this.tvSleepProtectDes = tvSleepProtectDes;
    this.tvSpinDes = tvSpinDes;
    this.tvSpinTip = tvSpinTip;
    this.tvTitle = tvTitle;
    this.tvVibrationWarningDes = tvVibrationWarningDes;
    this.tvWakeup = tvWakeup;
    this.tvWakeupCount = tvWakeupCount;
    this.tvWakeupDes = tvWakeupDes;
  }

  /**
   * Returns the stored root rather than doing a fresh lookup, so repeated calls return the same
   * view object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent. The root's own layout_ attributes are therefore not
   * turned into layout parameters, and the view is left unattached.
   */
  @NonNull
  public static DialogTbOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view. When it is false, parent may be null and only serves the inflater.
   */
  @NonNull
  public static DialogTbOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it returns the layout's root
    // rather than parent. parent is still passed so that the root's layout parameters are built
    // for that container.
    View root = inflater.inflate(R.layout.dialog_tb_option, parent, false);
    // Attaching only after inflation means bind always receives the layout root, whichever way the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's views, for instance one inflated
   * elsewhere. rootView must be a ConstraintLayout, or the cast in the final constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static DialogTbOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource ID in id before searching and breaks out of this labeled block
    // on the first null. After the block, id therefore names exactly the view that was missing.
    // The label shares its name with the String below; Java keeps labels and variables in separate
    // namespaces, so both are legal.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, if cb_area is
      // found but cb_fade_in is not, id is left as R.id.cb_fade_in and only that ID appears in the
      // message, even if later views are missing too.
      id = R.id.cb_area;
      // findChildViewById is generic, so the expected class comes from this declaration. A view of
      // a different class under this ID throws ClassCastException here instead of taking the
      // missing-view path.
      CheckBox cbArea = ViewBindings.findChildViewById(rootView, id);
      if (cbArea == null) {
        break missingId;
      }

      id = R.id.cb_fade_in;
      CheckBox cbFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (cbFadeIn == null) {
        break missingId;
      }

      id = R.id.cb_pressure_open;
      CheckBox cbPressureOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbPressureOpen == null) {
        break missingId;
      }

      id = R.id.cb_sleep_protect;
      CheckBox cbSleepProtect = ViewBindings.findChildViewById(rootView, id);
      if (cbSleepProtect == null) {
        break missingId;
      }

      id = R.id.cb_spin;
      CheckBox cbSpin = ViewBindings.findChildViewById(rootView, id);
      if (cbSpin == null) {
        break missingId;
      }

      id = R.id.cb_vibration_warning;
      CheckBox cbVibrationWarning = ViewBindings.findChildViewById(rootView, id);
      if (cbVibrationWarning == null) {
        break missingId;
      }

      id = R.id.cb_wakeup;
      CheckBox cbWakeup = ViewBindings.findChildViewById(rootView, id);
      if (cbWakeup == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_count_check_1;
      ImageView imvCountCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (imvCountCheck1 == null) {
        break missingId;
      }

      id = R.id.imv_count_check_2;
      ImageView imvCountCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (imvCountCheck2 == null) {
        break missingId;
      }

      id = R.id.imv_count_check_3;
      ImageView imvCountCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (imvCountCheck3 == null) {
        break missingId;
      }

      id = R.id.imv_overpressure_arrow;
      ImageView imvOverpressureArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvOverpressureArrow == null) {
        break missingId;
      }

      id = R.id.layout_area;
      ConstraintLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_count_1;
      ConstraintLayout layoutCount1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount1 == null) {
        break missingId;
      }

      id = R.id.layout_count_2;
      ConstraintLayout layoutCount2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount2 == null) {
        break missingId;
      }

      id = R.id.layout_count_3;
      ConstraintLayout layoutCount3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount3 == null) {
        break missingId;
      }

      id = R.id.layout_fade_in;
      ConstraintLayout layoutFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutFadeIn == null) {
        break missingId;
      }

      id = R.id.layout_pressure_open;
      ConstraintLayout layoutPressureOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutPressureOpen == null) {
        break missingId;
      }

      id = R.id.layout_sleep_protect;
      ConstraintLayout layoutSleepProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleepProtect == null) {
        break missingId;
      }

      id = R.id.layout_spin;
      ConstraintLayout layoutSpin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpin == null) {
        break missingId;
      }

      id = R.id.layout_spin_title;
      TextView layoutSpinTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinTitle == null) {
        break missingId;
      }

      id = R.id.layout_vibration_warning;
      ConstraintLayout layoutVibrationWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrationWarning == null) {
        break missingId;
      }

      id = R.id.layout_wakeup;
      ConstraintLayout layoutWakeup = ViewBindings.findChildViewById(rootView, id);
      if (layoutWakeup == null) {
        break missingId;
      }

      id = R.id.layout_wakeup_count;
      ConstraintLayout layoutWakeupCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutWakeupCount == null) {
        break missingId;
      }

      id = R.id.layout_wakeup_option;
      LinearLayout layoutWakeupOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutWakeupOption == null) {
        break missingId;
      }

      id = R.id.tv_area_des;
      TextView tvAreaDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDes == null) {
        break missingId;
      }

      id = R.id.tv_count_1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count_2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count_3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_fade_in_des;
      TextView tvFadeInDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeInDes == null) {
        break missingId;
      }

      id = R.id.tv_pressure_open_des;
      TextView tvPressureOpenDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureOpenDes == null) {
        break missingId;
      }

      id = R.id.tv_sleep_protect_des;
      TextView tvSleepProtectDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepProtectDes == null) {
        break missingId;
      }

      id = R.id.tv_spin_des;
      TextView tvSpinDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinDes == null) {
        break missingId;
      }

      id = R.id.tv_spin_tip;
      TextView tvSpinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vibration_warning_des;
      TextView tvVibrationWarningDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrationWarningDes == null) {
        break missingId;
      }

      id = R.id.tv_wakeup;
      TextView tvWakeup = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeup == null) {
        break missingId;
      }

      id = R.id.tv_wakeup_count;
      TextView tvWakeupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeupCount == null) {
        break missingId;
      }

      id = R.id.tv_wakeup_des;
      TextView tvWakeupDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeupDes == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned a view. The argument order must match the
      // constructor's parameter order one for one.
      return new DialogTbOptionBinding((ConstraintLayout) rootView, cbArea, cbFadeIn,
          cbPressureOpen, cbSleepProtect, cbSpin, cbVibrationWarning, cbWakeup, imvClose,
          imvCountCheck1, imvCountCheck2, imvCountCheck3, imvOverpressureArrow, layoutArea,
          layoutCount1, layoutCount2, layoutCount3, layoutFadeIn, layoutPressureOpen,
          layoutSleepProtect, layoutSpin, layoutSpinTitle, layoutVibrationWarning, layoutWakeup,
          layoutWakeupCount, layoutWakeupOption, tvAreaDes, tvCount1, tvCount2, tvCount3, tvFadeInDes,
          tvPressureOpenDes, tvSleepProtectDes, tvSpinDes, tvSpinTip, tvTitle,
          tvVibrationWarningDes, tvWakeup, tvWakeupCount, tvWakeupDes);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable. In the example above, the name would end in id/cb_fade_in.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null being returned.
    // Callers therefore fail at bind time rather than meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
