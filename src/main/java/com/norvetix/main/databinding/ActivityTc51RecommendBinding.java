/*
 * Binds the activity_tc_51_recommend layout with plain view lookups and no data binding. bind
 * searches the root for four required child views by id. It then either wraps them with the root
 * in a holder whose fields never change, or throws naming the first id it could not find. The
 * inflate overloads inflate the layout and pass its root to bind, so every route runs the same
 * check.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ActivityTc51RecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgAge;

  @NonNull
  public final RadioGroup rgToothState;

  @NonNull
  public final RadioGroup rgUseFreq;

  @NonNull
  public final TextView tvConfirm;

  private ActivityTc51RecommendBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgAge,
      @NonNull RadioGroup rgToothState, @NonNull RadioGroup rgUseFreq,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rgAge = rgAge;
    this.rgToothState = rgToothState;
    this.rgUseFreq = rgUseFreq;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTc51RecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTc51RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is added below only when asked. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tc_51_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTc51RecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a view is missing, the break leaves
    // id holding that view's id, so the exception names it. Lookups stop at the first miss; if
    // rg_age and tv_confirm were both absent, only rg_age would be reported.
    missingId: {
      id = R.id.rg_age;
      RadioGroup rgAge = ViewBindings.findChildViewById(rootView, id);
      if (rgAge == null) {
        break missingId;
      }

      id = R.id.rg_tooth_state;
      RadioGroup rgToothState = ViewBindings.findChildViewById(rootView, id);
      if (rgToothState == null) {
        break missingId;
      }

      id = R.id.rg_use_freq;
      RadioGroup rgUseFreq = ViewBindings.findChildViewById(rootView, id);
      if (rgUseFreq == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all four children are found.
      return new ActivityTc51RecommendBinding((LinearLayout) rootView, rgAge, rgToothState,
          rgUseFreq, tvConfirm);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
