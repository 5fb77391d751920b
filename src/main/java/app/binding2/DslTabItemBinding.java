/*
 * View binding for the tab item layout, whose root is a RelativeLayout. bind() checks that the
 * imv_four child exists and then wraps the root. inflate() builds the layout and passes it to
 * bind(). Only the root is kept as a field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DslTabItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public DslTabItemBinding(RelativeLayout paramRelativeLayout) {
    this.rootView = paramRelativeLayout;
  }

  public static DslTabItemBinding bind(View paramView) {
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(paramView, R.id.imv_four);
    // The child is looked up only to fail early; the binding does not store it.
    if (imageView != null)
      return new DslTabItemBinding((RelativeLayout)paramView); 
    // The exception reports the resource name instead of the raw int id.
    String resourceName = paramView.getResources().getResourceName(R.id.imv_four);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static DslTabItemBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  public static DslTabItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // attachToRoot is false, so the item root itself comes back and can be cast in bind(). If
    // paramBoolean is true, the next line adds it by hand, and paramViewGroup must then be
    // non-null.
    View view = paramLayoutInflater.inflate(R.layout.item_dsl_tab, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
