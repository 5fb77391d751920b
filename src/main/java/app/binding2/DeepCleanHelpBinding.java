/*
 * View binding for dialog_deep_clean_help. bind checks that ten child views exist, keeps the close
 * ImageView, and wraps the root as a ConstraintLayout. inflate always inflates the view
 * unattached, adds it to the parent only when asked, and then passes the root to bind, so both
 * ways of creating the binding go through the same checks.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBindings;

public final class DeepCleanHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvClose;

  public DeepCleanHelpBinding(ConstraintLayout rootView, ImageView imvClose) {
    this.rootView = rootView;
    this.imvClose = imvClose;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepCleanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so root stays the
    // dialog's own view. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_deep_clean_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DeepCleanHelpBinding.bind(root);
  }

  @NonNull
  public static DeepCleanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepCleanHelpBinding bind(@NonNull View view) {
    // i keeps the id of the last view looked up, for the error message
    int i;
    ImageView imvClose;

    // The && chain stops at the first missing view, so i holds that view's id for the message.
    // Only the first lookup's result is kept. The other nine only have to be non-null.
    if (((imvClose = (ImageView) ViewBindings.findChildViewById(view, i = R.id.imv_close)) != null)

        && ((ImageView) ViewBindings.findChildViewById(view, i = R.id.imv_mode_clean) != null)

        && ((ImageView) ViewBindings.findChildViewById(view, i = R.id.imv_mode_gentle) != null)

        && ((ConstraintLayout) ViewBindings.findChildViewById(view, i = R.id.layout_mode_clean) != null)

        && ((ConstraintLayout) ViewBindings.findChildViewById(view, i = R.id.layout_mode_gentle) != null)

        && ((LinearLayout) ViewBindings.findChildViewById(view, i = R.id.layout_power_compensation) != null)

        && ((TextView) ViewBindings.findChildViewById(view, i = R.id.tv_deep_clean_tip_1) != null)

        && ((TextView) ViewBindings.findChildViewById(view, i = R.id.tv_deep_clean_tip_2) != null)

        && ((TextView) ViewBindings.findChildViewById(view, i = R.id.tv_deep_clean_tip_3) != null)

        && ((TextView) ViewBindings.findChildViewById(view, i = R.id.tv_deep_clean_title) != null)) {
      // The cast throws a ClassCastException if view is not a ConstraintLayout.
      return new DeepCleanHelpBinding(

          (ConstraintLayout) view,

          imvClose

      );
    }
    // getResourceName turns the id into its full resource name for the message. The exception is
    // thrown only when a required view is missing.
    String resName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
