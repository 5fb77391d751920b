/*
 * Binds the dialog_taost_message layout, a ConstraintLayout with two content groups, a confirm
 * text and a title. Each content group has images and a text, and the second group also has a
 * button image. inflate creates the tree, and bind checks the nine ids in a fixed order before
 * wrapping the root. The first absent id ends in a NullPointerException naming it.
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

public final class DialogToastMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public DialogToastMessageBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout params from.
   */
  public static DialogToastMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogToastMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, comes back for bind.
    // Attachment is done by hand below.
    View root = inflater.inflate(R.layout.dialog_taost_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogToastMessageBinding bind(View rootView) {
    int id;
    // The content_1 group is checked first, then content_2, then the confirm text, the content
    // texts and the title. For example, with only tv_title missing, all eight earlier checks pass
    // and tv_title is reported.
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

      return new DialogToastMessageBinding((ConstraintLayout) rootView);
    }
    // Only reached through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
