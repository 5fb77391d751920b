/*
 * Holds the views of a mode-change dialog layout, looked up by id once so that callers can reach
 * them as fields. inflate builds the view tree and passes its root to bind. bind checks each
 * required id in turn and either returns a binding over the root LinearLayout or throws, naming
 * the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHdModeChangeBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final View chileModeDivider;

  public final LinearLayout layoutChileMode;

  public final LinearLayout layoutCycleMode;

  public final LinearLayout layoutExitMode;

  public final LinearLayout layoutHairCareMode;

  public final LinearLayout layoutTitle;

  public final View titleDivider;

  public final AppCompatTextView tvCancel;

  /**
   * Stores the arguments as given with no checks; only bind guarantees that they are non-null.
   */
  public DialogHdModeChangeBinding(LinearLayout rootLayout, View chileModeDivider,
      LinearLayout layoutChileMode, LinearLayout layoutCycleMode,
      LinearLayout layoutExitMode, LinearLayout layoutHairCareMode,
      LinearLayout layoutTitle, View titleDivider,
      AppCompatTextView tvCancel) {
    this.rootLayout = rootLayout;
    this.chileModeDivider = chileModeDivider;
    this.layoutChileMode = layoutChileMode;
    this.layoutCycleMode = layoutCycleMode;
    this.layoutExitMode = layoutExitMode;
    this.layoutHairCareMode = layoutHairCareMode;
    this.layoutTitle = layoutTitle;
    this.titleDivider = titleDivider;
    this.tvCancel = tvCancel;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  public static DialogHdModeChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHdModeChangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent,
    // while the root is added below only on request.
    View root = inflater.inflate(R.layout.dialog_hd_mode_change, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHdModeChangeBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // looked up, so the code after the block can name it.
    missingId: {
      id = R.id.chile_mode_divider;
      // findChildViewById searches the children of rootView, so rootView itself never matches.
      View chileModeDivider = ViewBindings.findChildViewById(rootView, id);
      if (chileModeDivider == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      AppCompatTextView clPhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.layout_chile_mode;
      LinearLayout layoutChileMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChileMode == null) {
        break missingId;
      }

      id = R.id.layout_cycle_mode;
      LinearLayout layoutCycleMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCycleMode == null) {
        break missingId;
      }

      id = R.id.layout_exit_mode;
      LinearLayout layoutExitMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExitMode == null) {
        break missingId;
      }

      id = R.id.layout_hair_care_mode;
      LinearLayout layoutHairCareMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHairCareMode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogHdModeChangeBinding((LinearLayout) rootView, chileModeDivider,
          layoutChileMode, layoutCycleMode, layoutExitMode, layoutHairCareMode, layoutTitle,
          titleDivider, tvCancel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
