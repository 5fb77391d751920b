/*
 * Holds direct references to the report screen's views after checking that each one exists in the
 * inflated layout. inflate loads R.layout.activity_tb_report without attaching it, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each id in a fixed order and builds
 * the object only once all twenty views are found. The first id that finds nothing ends the search
 * and is reported by resource name in a NullPointerException. The instance never updates views
 * itself; callers read the public fields and set the views directly.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityTbReportBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final QMUIRoundButton btnRetry;

  /**
   * Generate, getting, process and upload each have an image, a LinearLayout and a text view,
   * looked up one by one in bind; a missing view in any of them fails the whole bind.
   */
  @NonNull
  public final ImageView imvDataGenerate;

  @NonNull
  public final ImageView imvDataGetting;

  @NonNull
  public final ImageView imvDataProcess;

  @NonNull
  public final ImageView imvDataUpload;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBleData;

  @NonNull
  public final LinearLayout layoutDataGenerate;

  @NonNull
  public final LinearLayout layoutDataGetting;

  @NonNull
  public final LinearLayout layoutDataProcess;

  @NonNull
  public final LinearLayout layoutDataUpload;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutLoading;

  @NonNull
  public final TextView tvDataGenerate;

  @NonNull
  public final TextView tvDataGetting;

  @NonNull
  public final TextView tvDataProcess;

  @NonNull
  public final TextView tvDataUpload;

  @NonNull
  public final TextView tvReportTip;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final BaseWebView webView;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * argument.
   */
  private ActivityTbReportBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull QMUIRoundButton btnRetry, @NonNull ImageView imvDataGenerate,
      @NonNull ImageView imvDataGetting, @NonNull ImageView imvDataProcess,
      @NonNull ImageView imvDataUpload, @NonNull ImageView imvLoading,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutBleData,
      @NonNull LinearLayout layoutDataGenerate, @NonNull LinearLayout layoutDataGetting,
      @NonNull LinearLayout layoutDataProcess, @NonNull LinearLayout layoutDataUpload,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutLoading,
      @NonNull TextView tvDataGenerate, @NonNull TextView tvDataGetting,
      @NonNull TextView tvDataProcess, @NonNull TextView tvDataUpload,
      @NonNull TextView tvReportTip, @NonNull TextView tvReportTitle, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnRetry = btnRetry;
    this.imvDataGenerate = imvDataGenerate;
    this.imvDataGetting = imvDataGetting;
    this.imvDataProcess = imvDataProcess;
    this.imvDataUpload = imvDataUpload;
    this.imvLoading = imvLoading;
    this.layoutBleData = layoutBleData;
    this.layoutDataGenerate = layoutDataGenerate;
    this.layoutDataGetting = layoutDataGetting;
    this.layoutDataProcess = layoutDataProcess;
    this.layoutDataUpload = layoutDataUpload;
    this.layoutLoading = layoutLoading;
    this.tvDataGenerate = tvDataGenerate;
    this.tvDataGetting = tvDataGetting;
    this.tvDataProcess = tvDataProcess;
    this.tvDataUpload = tvDataUpload;
    this.tvReportTip = tvReportTip;
    this.tvReportTitle = tvReportTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityTbReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTbReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so layout
    // params come from parent while attaching follows attachToParent.
    View root = inflater.inflate(R.layout.activity_tb_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTbReportBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the id that was not found.
    int id;
    // Each failed check breaks out of this block to the error path below; reaching the return at
    // its end means all twenty views were found.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // Checks run in this fixed order, so if several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.btn_retry;
      QMUIRoundButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.imv_data_generate;
      ImageView imvDataGenerate = ViewBindings.findChildViewById(rootView, id);
      if (imvDataGenerate == null) {
        break missingId;
      }

      id = R.id.imv_data_getting;
      ImageView imvDataGetting = ViewBindings.findChildViewById(rootView, id);
      if (imvDataGetting == null) {
        break missingId;
      }

      id = R.id.imv_data_process;
      ImageView imvDataProcess = ViewBindings.findChildViewById(rootView, id);
      if (imvDataProcess == null) {
        break missingId;
      }

      id = R.id.imv_data_upload;
      ImageView imvDataUpload = ViewBindings.findChildViewById(rootView, id);
      if (imvDataUpload == null) {
        break missingId;
      }

      id = R.id.imv_loading;
      ImageView imvLoading = ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      id = R.id.layout_ble_data;
      androidx.constraintlayout.widget.ConstraintLayout layoutBleData = ViewBindings.findChildViewById(rootView, id);
      if (layoutBleData == null) {
        break missingId;
      }

      id = R.id.layout_data_generate;
      LinearLayout layoutDataGenerate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataGenerate == null) {
        break missingId;
      }

      id = R.id.layout_data_getting;
      LinearLayout layoutDataGetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataGetting == null) {
        break missingId;
      }

      id = R.id.layout_data_process;
      LinearLayout layoutDataProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataProcess == null) {
        break missingId;
      }

      id = R.id.layout_data_upload;
      LinearLayout layoutDataUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataUpload == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      androidx.constraintlayout.widget.ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.tv_data_generate;
      TextView tvDataGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvDataGenerate == null) {
        break missingId;
      }

      id = R.id.tv_data_getting;
      TextView tvDataGetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDataGetting == null) {
        break missingId;
      }

      id = R.id.tv_data_process;
      TextView tvDataProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvDataProcess == null) {
        break missingId;
      }

      id = R.id.tv_data_upload;
      TextView tvDataUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUpload == null) {
        break missingId;
      }

      id = R.id.tv_report_tip;
      TextView tvReportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTip == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast can still throw ClassCastException after every id has been found, if rootView is
      // not a ConstraintLayout.
      return new ActivityTbReportBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          bar, btnRetry, imvDataGenerate, imvDataGetting, imvDataProcess, imvDataUpload, imvLoading,
          layoutBleData, layoutDataGenerate, layoutDataGetting, layoutDataProcess, layoutDataUpload,
          layoutLoading, tvDataGenerate, tvDataGetting, tvDataProcess, tvDataUpload, tvReportTip,
          tvReportTitle, webView);
    }
    // For example, if tv_report_tip is absent, id holds R.id.tv_report_tip, and the message ends
    // with its name in the package:type/entry form that getResourceName returns; views found
    // before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
