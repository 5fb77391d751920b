/*
 * View binding for R.layout.content_wind_speed_setting that keeps only the root ConstraintLayout.
 * inflate inflates without attaching, adds the root to the parent when asked, and then calls bind.
 * bind requires two DslTabLayouts and two TextViews, checked in a fixed order, and throws
 * NullPointerException with the resource name of the first one missing. The views it finds are not
 * kept.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.zalberex.norvetix.R;

public final class WindSpeedSettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public WindSpeedSettingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WindSpeedSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WindSpeedSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_wind_speed_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument overload passes null with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WindSpeedSettingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.wind_speed_gear_1_tab;
      DslTabLayout windSpeedGear1Tab = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedGear1Tab == null) {
        break missingId;
      }

      id = R.id.wind_speed_gear_1_title;
      TextView windSpeedGear1Title = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedGear1Title == null) {
        break missingId;
      }

      id = R.id.wind_speed_gear_2_tab;
      DslTabLayout windSpeedGear2Tab = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedGear2Tab == null) {
        break missingId;
      }

      id = R.id.wind_speed_gear_2_title;
      TextView windSpeedGear2Title = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedGear2Title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new WindSpeedSettingBinding((ConstraintLayout) rootView);
    }
    // id still holds the value set just before the failed lookup. For example, it is
    // wind_speed_gear_2_tab if the first two children exist but that tab does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
