/*
 * Binds the item_below_layout_button layout by looking up its retry button, agreement check box
 * and agreement text by id, and fails at once if any of them is absent. Both inflate overloads end
 * in bind, which is the only place views are located. The constructor only stores the views it is
 * given and exposes each one under two field names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BelowButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final QMUIRoundButton retryButton;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final CheckBox checkBox; // checkBox
  public final QMUIRoundButton button; // = retryButton (HandAddDeviceTipsActivity's start button)

  public BelowButtonBinding(@NonNull LinearLayout root, @NonNull QMUIRoundButton retryButton,
      @NonNull CheckBox agreeCheckBox) {
    this.root = root;
    this.agreeCheckBox = agreeCheckBox;
    this.retryButton = retryButton;
    this.checkBox = agreeCheckBox;
    this.button = retryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BelowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that bind works on the new root itself; because the root is
    // attached by hand afterwards, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_below_layout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelowButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the id just tried,
    // so the exception below names the first view that is missing.
    missingId: {
      id = R.id.btn_retry;
      QMUIRoundButton retryButton = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      // The agreement text view must exist for the bind to succeed, yet it is neither passed to
      // the constructor nor stored.
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new BelowButtonBinding((LinearLayout) rootView, retryButton, agreeCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
