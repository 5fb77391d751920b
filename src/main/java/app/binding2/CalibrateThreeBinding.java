/*
 * Wraps a layout whose root is a LinearLayout, holding four child views found by id and three more
 * fields that refer to the same objects under other names. Instances come from inflate, which
 * inflates the layout and passes its root to bind, or from bind on an existing view. bind looks up
 * each required id in turn and throws NullPointerException naming the first one missing, so a
 * returned binding always has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalibrateThreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRestart;

  @NonNull
  public final TextView calibrateState;

  @NonNull
  public final ImageView ivCalibrateLoading;

  @NonNull
  public final TextView tvCalibrateContent;

  // The same views under the names the calibration screen and its tasks use.
  @NonNull
  public final QMUIRoundButton restartButton;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView contentText;

  public CalibrateThreeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnRestart, @NonNull TextView calibrateState,
      @NonNull ImageView ivCalibrateLoading, @NonNull TextView tvCalibrateContent) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.calibrateState = calibrateState;
    this.ivCalibrateLoading = ivCalibrateLoading;
    this.tvCalibrateContent = tvCalibrateContent;
    // The alias fields receive the same references as the original fields, so restartButton ==
    // btnRestart, loadingImage == ivCalibrateLoading and contentText == tvCalibrateContent.
    this.restartButton = btnRestart;
    this.loadingImage = ivCalibrateLoading;
    this.contentText = tvCalibrateContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalibrateThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalibrateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so LayoutInflater returns the layout's own root, not the
    // parent; attaching is done separately below, and bind receives the root either way.
    View root = inflater.inflate(R.layout.activity_calibrate_three, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalibrateThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break, id holds exactly the first
    // missing view's id, and the success path returns from inside the block.
    missingId: {
      id = R.id.btn_restart;
      QMUIRoundButton btnRestart = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.calibrate_state;
      TextView calibrateState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calibrateState == null) {
        break missingId;
      }

      id = R.id.iv_calibrate_loading;
      ImageView ivCalibrateLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalibrateLoading == null) {
        break missingId;
      }

      id = R.id.tv_calibrate_content;
      TextView tvCalibrateContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrateContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new CalibrateThreeBinding((LinearLayout) rootView, btnRestart, calibrateState,
          ivCalibrateLoading, tvCalibrateContent);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
