/*
 * Binds a dialog layout whose root is a ConstraintLayout, holding title, content and cancel
 * TextViews and a ProgressBar. inflate creates the view and passes its root to bind. bind looks up
 * the four ids in order and throws NullPointerException with the name of the first one missing, so
 * a returned binding has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransportDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * Stores the references it is given; the static factory methods are the path that checks them
   * first.
   */
  public TransportDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the dialog layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_transport, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id of the first view not found.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_progress;
      // The cast requires the view under this id to be a ProgressBar; any other type throws
      // ClassCastException.
      ProgressBar viewProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new TransportDialogBinding((ConstraintLayout) rootView, tvCancel, tvContent, tvTitle,
          viewProgress);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
