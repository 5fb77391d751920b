/*
 * Declares the data-binding view holder for the activity_ota layout. The inflate and bind helpers
 * go through ViewDataBinding with the default component, which builds the concrete subclass that
 * passes the views to this constructor. Besides one field per view, five alias fields give second
 * names to some of the same views. The base class is told there are no observable local fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public abstract class OtaBinding extends ViewDataBinding {
  public final ImageView imvIcon;

  public final LinearLayout layoutContent;

  public final RelativeLayout layoutProgress;

  public final ProgressBar progressBar;

  public final TitleBar titleBar;

  public final TextView tvInfo1;

  public final TextView tvInfo2;

  public final TextView tvInfo3;

  public final TextView tvInfo4;

  public final TextView tvInfo5;

  public final TextView tvInfo6;

  public final TextView tvInfo7;

  public final TextView tvInfo8;

  public final TextView tvInfo9;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final TextView tvDeviceName; // tv_device_name
  public final TextView tvPercent; // tv_percent
  public final ProgressBar upgradeProgress; // progressBar
  public final TextView tipText; // tv_info_6: the upgrade step tip
  public final TextView subTipText; // tv_info_5: the keep-close tip

  /**
   * progressBar comes last in the parameter list, after the nine info TextViews and out of field
   * order, so a subclass must pass it in that position.
   */
  public OtaBinding(Object _bindingComponent, View _root, ImageView imvIcon,
      LinearLayout layoutContent, RelativeLayout layoutProgress, TitleBar titleBar,
      TextView tvInfo1, TextView tvInfo2, TextView tvInfo3, TextView tvInfo4, TextView tvInfo5,
      TextView tvInfo6, TextView tvInfo7, TextView tvInfo8, TextView tvInfo9,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.imvIcon = imvIcon;
    this.layoutContent = layoutContent;
    this.layoutProgress = layoutProgress;
    this.titleBar = titleBar;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvInfo5 = tvInfo5;
    this.tvInfo6 = tvInfo6;
    this.tvInfo7 = tvInfo7;
    this.tvInfo8 = tvInfo8;
    this.tvInfo9 = tvInfo9;
    this.progressBar = progressBar;
    // Aliases are the same objects, not copies: tvDeviceName is tvInfo2, upgradeProgress is
    // progressBar and tipText is tvInfo6.
    this.tvDeviceName = tvInfo2;
    // tvPercent and subTipText both alias tvInfo5, so text set as the percentage and text set as
    // the sub tip land in one TextView, and the later write replaces the earlier.
    this.tvPercent = tvInfo5;
    this.upgradeProgress = progressBar;
    this.tipText = tvInfo6;
    this.subTipText = tvInfo5;
  }

  @NonNull
  public static OtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (OtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ota, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtaBinding inflate(@NonNull LayoutInflater inflater) {
    return (OtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ota, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OtaBinding bind(@NonNull View view) {
    return (OtaBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ota);
  }
}
