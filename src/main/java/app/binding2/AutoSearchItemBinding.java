/*
 * Binds one row of the item_auto_search layout. bind checks that four child views exist and throws
 * a NullPointerException with the missing view's resource name if one is absent. When all four are
 * found it keeps only the root, so the binding exposes nothing but the root layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AutoSearchItemBinding implements ViewBinding {

  @NonNull
  public final QMUIRelativeLayout rootView;

  public AutoSearchItemBinding(@NonNull QMUIRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the row itself rather than the parent,
    // which is what bind needs; a given parent still supplies layout parameters. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first view not
    // found, and the exception below names that id.
    missingId: {
      id = R.id.imv_show_device_icon;
      ImageView imvShowDeviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvShowDeviceIcon == null) {
        break missingId;
      }

      // The root must be a QMUIRelativeLayout, otherwise this cast throws ClassCastException
      // before the remaining checks run.
      QMUIRelativeLayout rootView1 = (QMUIRelativeLayout) rootView;

      id = R.id.tv_lately;
      TextView tvLately = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLately == null) {
        break missingId;
      }

      id = R.id.tv_show_device_mac;
      TextView tvShowDeviceMac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_show_device_name;
      TextView tvShowDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowDeviceName == null) {
        break missingId;
      }

      return new AutoSearchItemBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
