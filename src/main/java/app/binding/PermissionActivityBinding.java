/*
 * Binds the permission layout with plain view binding rather than data binding: bind looks up each
 * required child by id and builds the holder, and the inflate methods feed it a newly inflated
 * tree. The camera, file and location rows and their status texts are kept as fields, while the
 * icons, title bar and row titles are only checked for presence. A missing view stops binding with
 * an exception that names that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.TitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

public final class PermissionActivityBinding implements ViewBinding {

  public final QMUIRoundLinearLayout layoutPermissionCamera;

  public final QMUIRoundLinearLayout layoutPermissionFile;

  public final QMUIRoundLinearLayout layoutPermissionLocation;

  /**
   * The layout's top view, returned by getRoot and cast from the view given to bind, so the
   * layout's root must be a LinearLayout.
   */
  public final LinearLayout root;

  public final TextView tvCamera;

  public final TextView tvFile;

  public final TextView tvLocation;

  public static PermissionActivityBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static PermissionActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean attachToRoot) {
    // Inflating with attach false and adding by hand lets bind run on the new view itself; when
    // attachToRoot is true, viewGroup must be non-null or addView fails.
    View inflate = layoutInflater.inflate(R.layout.activity_permission, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public final View getRoot() {
    return root;
  }


  public PermissionActivityBinding(LinearLayout root, QMUIRoundLinearLayout layoutPermissionCamera,
      QMUIRoundLinearLayout layoutPermissionFile, QMUIRoundLinearLayout layoutPermissionLocation,
      TextView tvCamera, TextView tvFile, TextView tvLocation) {
    this.root = root;
    this.layoutPermissionCamera = layoutPermissionCamera;
    this.layoutPermissionFile = layoutPermissionFile;
    this.layoutPermissionLocation = layoutPermissionLocation;
    this.tvCamera = tvCamera;
    this.tvFile = tvFile;
    this.tvLocation = tvLocation;
  }

  public static PermissionActivityBinding bind(View view) {
    // i always holds the id being checked, so when a lookup returns null the exception below names
    // that id; for example, with no tv_file view, i is R.id.tv_file when the chain falls through.
    int i = R.id.imv_camera;
    if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
      i = R.id.imv_file;
      if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
        i = R.id.layout_permission_camera;
        QMUIRoundLinearLayout qMUIRoundLinearLayout = (QMUIRoundLinearLayout) ViewBindings.findChildViewById(view, i);
        if (qMUIRoundLinearLayout != null) {
          i = R.id.layout_permission_file;
          QMUIRoundLinearLayout qMUIRoundLinearLayout2 = (QMUIRoundLinearLayout) ViewBindings.findChildViewById(view, i);
          if (qMUIRoundLinearLayout2 != null) {
            i = R.id.layout_permission_location;
            QMUIRoundLinearLayout qMUIRoundLinearLayout3 = (QMUIRoundLinearLayout) ViewBindings.findChildViewById(view, i);
            if (qMUIRoundLinearLayout3 != null) {
              i = R.id.title_bar;
              if (((TitleBar) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.tv_camera;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                  i = R.id.tv_camera_title;
                  if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.tv_file;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                      i = R.id.tv_file_title;
                      if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.tv_location;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                          // The root is cast and the holder built only after all eleven lookups
                          // succeed.
                          return new PermissionActivityBinding((LinearLayout) view,
                              qMUIRoundLinearLayout, qMUIRoundLinearLayout2, qMUIRoundLinearLayout3,
                              textView, textView2, textView3);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message joins a fixed prefix with the full
    // resource name of the id left in i.
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(i)));
  }
}
