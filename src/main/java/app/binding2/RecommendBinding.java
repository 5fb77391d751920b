/*
 * Binds a layout whose root is a LinearLayout, holding three RadioGroups and a confirm TextView.
 * inflate creates the view and passes its root to bind. bind looks up each id in order and throws
 * NullPointerException naming the first one missing, so every field of a returned binding is set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgAge;

  @NonNull
  public final RadioGroup rgToothState;

  @NonNull
  public final RadioGroup rgUseFreq;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the references it is given; the static factory methods are the path that checks them
   * first.
   */
  public RecommendBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgAge,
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root comes back; attaching happens below only
    // when asked.
    View root = inflater.inflate(R.layout.activity_tc_51_recommend, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id.
    missingId: {
      id = R.id.rg_age;
      RadioGroup rgAge = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgAge == null) {
        break missingId;
      }

      id = R.id.rg_tooth_state;
      RadioGroup rgToothState = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgToothState == null) {
        break missingId;
      }

      id = R.id.rg_use_freq;
      RadioGroup rgUseFreq = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgUseFreq == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views; the cast assumes a LinearLayout
      // root.
      return new RecommendBinding((LinearLayout) rootView, rgAge, rgToothState, rgUseFreq,
          tvConfirm);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
