/*
 * View binding for the dialog_tb_zonal_help layout that keeps the root ConstraintLayout and its
 * close image. bind checks four child views in a fixed order and builds the binding only when all
 * of them are found. Otherwise it throws an exception naming the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class ZonalHelpDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView imvClose;

  public ZonalHelpDialogBinding(ConstraintLayout root, ImageView imvClose) {
    this.root = root;
    this.imvClose = imvClose;
  }

  @Override
  public final View getRoot() {
    return this.root;
  }

  public static ZonalHelpDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZonalHelpDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tb_zonal_help, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  public static ZonalHelpDialogBinding bind(View rootView) {
    // id always holds the view currently being checked, so the exception below names the first one
    // not found.
    int id = R.id.imv_close;
    ImageView imvClose = (ImageView)ViewBindings.findChildViewById(rootView, R.id.imv_close);
    if (imvClose != null) {
      id = R.id.imv_zonal;
      ImageView imvZonal = (ImageView)ViewBindings.findChildViewById(rootView, R.id.imv_zonal);
      if (imvZonal != null) {
        id = R.id.tv_zonal_tip;
        TextView tvZonalTip = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_zonal_tip);
        if (tvZonalTip != null) {
          id = R.id.tv_zonal_title;
          TextView tvZonalTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_zonal_title);
          // Only imvClose is stored; the other three views are checked for existence and then
          // dropped.
          if (tvZonalTitle != null)
            return new ZonalHelpDialogBinding((ConstraintLayout)rootView, imvClose); 
        } 
      } 
    } 
    // Reached when any lookup fails. For example, if imv_close is found but imv_zonal is not, id
    // is R.id.imv_zonal here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
