/*
 * View binding for the selector popup content: a CardView root that must hold a RecyclerView with
 * the id selector_list. bind() checks for that child before wrapping the root, so a layout without
 * it fails with a NullPointerException that names the missing id. inflate() builds the layout and
 * then goes through bind().
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupSelectorBinding implements ViewBinding {
  public final CardView rootView;

  public PopupSelectorBinding(CardView paramCardView) {
    this.rootView = paramCardView;
  }

  public static PopupSelectorBinding bind(View paramView) {
    // Searches under paramView; the list is checked but not kept as a field.
    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(paramView, R.id.selector_list);
    if (recyclerView != null)
      return new PopupSelectorBinding((CardView)paramView); 
    String resourceName = paramView.getResources().getResourceName(R.id.selector_list);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static PopupSelectorBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  public static PopupSelectorBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // attachToRoot false returns the card itself, which bind() casts. Adding it to the parent
    // happens next, only if paramBoolean is true.
    View view = paramLayoutInflater.inflate(R.layout.content_popup_selector, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
