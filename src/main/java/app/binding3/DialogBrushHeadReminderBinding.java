/*
 * Wraps the inflated dialog_brush_head_reminder layout. inflate builds the view tree and hands its
 * root to bind, which confirms that nine child views exist before wrapping the root. Only the root
 * ConstraintLayout is kept, so callers reach the children through getRoot. A missing child stops
 * binding with a NullPointerException that names the resource.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBrushHeadReminderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public DialogBrushHeadReminderBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  public static DialogBrushHeadReminderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBrushHeadReminderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. parent is still used to build the layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_brush_head_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBrushHeadReminderBinding bind(View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first missing
    // view in this order. If tv_confirm and tv_title are both absent, tv_confirm is the one named.
    missingId: {
      id = R.id.imv_content_1;
      ImageView imvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (imvContent1 == null) {
        break missingId;
      }

      id = R.id.imv_content_1_gif;
      ImageView imvContent1Gif = ViewBindings.findChildViewById(rootView, id);
      if (imvContent1Gif == null) {
        break missingId;
      }

      id = R.id.imv_content_2;
      ImageView imvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (imvContent2 == null) {
        break missingId;
      }

      id = R.id.imv_content_2_button;
      ImageView imvContent2Button = ViewBindings.findChildViewById(rootView, id);
      if (imvContent2Button == null) {
        break missingId;
      }

      id = R.id.imv_content_2_gif;
      ImageView imvContent2Gif = ViewBindings.findChildViewById(rootView, id);
      if (imvContent2Gif == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogBrushHeadReminderBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
