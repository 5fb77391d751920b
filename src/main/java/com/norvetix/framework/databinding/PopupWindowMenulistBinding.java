/*
 * Binds the popup_window_menulist layout, a CardView whose one required child is a RecyclerView.
 * inflate creates the tree and can add it to a parent. bind finds the RecyclerView by id and
 * returns the binding or throws an exception naming the missing id.
 */
package com.norvetix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.framework.R;

public final class PopupWindowMenulistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only the list view is exposed. No adapter or layout manager is set here, so the caller has to
   * attach them before items can show.
   */
  @NonNull
  public final RecyclerView popupWindowRecycler;

  private PopupWindowMenulistBinding(@NonNull CardView rootView,
      @NonNull RecyclerView popupWindowRecycler) {
    this.rootView = rootView;
    this.popupWindowRecycler = popupWindowRecycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMenulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMenulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload paths, attaching waits for addView so that bind always receives the
    // CardView root.
    View root = inflater.inflate(R.layout.popup_window_menulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMenulistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.popup_window_recycler;
      RecyclerView popupWindowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowRecycler == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the recycler was found. The cast still
      // requires the root to be a CardView.
      return new PopupWindowMenulistBinding((CardView) rootView, popupWindowRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
