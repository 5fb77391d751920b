/*
 * Binds the popup_window_menulist layout. Inflate builds the tree and hands its root to bind,
 * which requires one recycler view child before wrapping the CardView root; the recycler itself is
 * not stored.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalberex.norvetix.R;

public final class PopupWindowMenuList implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public PopupWindowMenuList(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMenuList inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMenuList inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_window_menulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMenuList bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      RecyclerView popupWindowRecycler = ViewBindings.findChildViewById(rootView, R.id.popup_window_recycler);
      if (popupWindowRecycler == null) {
        id = R.id.popup_window_recycler;
        break missingId;
      }

      // The cast assumes the layout root is a CardView. Another root type fails here with
      // ClassCastException once the recycler has been found.
      return new PopupWindowMenuList((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
