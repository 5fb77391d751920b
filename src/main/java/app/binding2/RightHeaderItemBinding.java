/*
 * View binding for the item_right_header layout that exposes only its root FrameLayout. The
 * inflate overloads inflate the layout, optionally add it to the parent, and call bind, which
 * checks that tv_category_header exists before wrapping the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class RightHeaderItemBinding implements ViewBinding {
  public final FrameLayout root;

  public RightHeaderItemBinding(FrameLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return this.root;
  }

  public static RightHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RightHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching; attaching happens in the next step, and only
    // when requested.
    View root = inflater.inflate(R.layout.item_right_header, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  public static RightHeaderItemBinding bind(View rootView) {
    // The TextView is looked up only to check that it exists; it is not kept on the binding.
    TextView tvCategoryHeader = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_category_header);
    if (tvCategoryHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_category_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } 
    // The cast requires the layout root to be a FrameLayout.
    return new RightHeaderItemBinding((FrameLayout)rootView);
  }
}
