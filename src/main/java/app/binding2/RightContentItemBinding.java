/*
 * Wraps an item_right_content layout whose root must be a ConstraintLayout. bind checks that
 * iv_item_image and then tv_item_name exist and names the first one missing. Neither child is
 * stored, so only the root can be reached through the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.zalberex.norvetix.R;

public final class RightContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RightContentItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RightContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_right_content, parent, false);
    // attachToParent true needs a non-null parent. The view is added only after it has been
    // inflated with the parent's layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightContentItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // If iv_item_image is missing, the block is left at once with id set to it, so tv_item_name is
    // not checked.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException.
      return new RightContentItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
