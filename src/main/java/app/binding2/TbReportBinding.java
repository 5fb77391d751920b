/*
 * Holds the views of the report layout: a title bar, a retry button, icons, rows and labels named
 * for data steps, loading views, and a web view. inflate creates the layout and hands its root to
 * bind. bind walks twenty ids in a fixed order and either builds the binding or throws, naming the
 * first missing id. Field names do not always match ids, so check bind before renaming either
 * side.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TbReportBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Found under the id bar, not title_bar.
   */
  public final TitleBar titleBar;

  /**
   * Found under the id btn_retry.
   */
  public final QMUIRoundButton retryButton;

  public final ImageView imvDataGenerate;

  public final ImageView imvDataGetting;

  public final ImageView imvDataProcess;

  public final ImageView imvDataUpload;

  public final ImageView imvLoading;

  /**
   * Typed as ConstraintLayout while the data step rows are LinearLayouts; the casts in bind assume
   * these types and throw ClassCastException otherwise.
   */
  public final ConstraintLayout layoutBleData;

  public final LinearLayout layoutDataGenerate;

  public final LinearLayout layoutDataProcess;

  public final LinearLayout layoutDataUpload;

  public final ConstraintLayout layoutLoading;

  public final TextView tvDataGenerate;

  public final TextView tvDataGetting;

  public final TextView tvDataProcess;

  public final TextView tvDataUpload;

  public final BaseWebView webView;

  /**
   * Stores every argument as given without checks, and only bind verifies that the views exist.
   * Many parameters share a type, so the argument order must follow this list exactly.
   */
  public TbReportBinding(ConstraintLayout rootLayout, TitleBar titleBar,
      QMUIRoundButton retryButton, ImageView imvDataGenerate,
      ImageView imvDataGetting, ImageView imvDataProcess,
      ImageView imvDataUpload, ImageView imvLoading,
      ConstraintLayout layoutBleData, LinearLayout layoutDataGenerate,
      LinearLayout layoutDataProcess, LinearLayout layoutDataUpload,
      ConstraintLayout layoutLoading, TextView tvDataGenerate,
      TextView tvDataGetting, TextView tvDataProcess,
      TextView tvDataUpload, BaseWebView webView) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.retryButton = retryButton;
    this.imvDataGenerate = imvDataGenerate;
    this.imvDataGetting = imvDataGetting;
    this.imvDataProcess = imvDataProcess;
    this.imvDataUpload = imvDataUpload;
    this.imvLoading = imvLoading;
    this.layoutBleData = layoutBleData;
    this.layoutDataGenerate = layoutDataGenerate;
    this.layoutDataProcess = layoutDataProcess;
    this.layoutDataUpload = layoutDataUpload;
    this.layoutLoading = layoutLoading;
    this.tvDataGenerate = tvDataGenerate;
    this.tvDataGetting = tvDataGetting;
    this.tvDataProcess = tvDataProcess;
    this.tvDataUpload = tvDataUpload;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * No parent, so the root gets no layout params until it is added.
   */
  public static TbReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TbReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tb_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TbReportBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before testing, so a break names exactly the view that was
    // missing.
    missingId: {
      // Lookups stop at the first miss. If imv_loading and web_view were both absent, the message
      // would name imv_loading, which is checked earlier.
      id = R.id.bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      QMUIRoundButton retryButton = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.imv_data_generate;
      ImageView imvDataGenerate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvDataGenerate == null) {
        break missingId;
      }

      id = R.id.imv_data_getting;
      ImageView imvDataGetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvDataGetting == null) {
        break missingId;
      }

      id = R.id.imv_data_process;
      ImageView imvDataProcess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvDataProcess == null) {
        break missingId;
      }

      id = R.id.imv_data_upload;
      ImageView imvDataUpload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvDataUpload == null) {
        break missingId;
      }

      id = R.id.imv_loading;
      ImageView imvLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      id = R.id.layout_ble_data;
      ConstraintLayout layoutBleData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBleData == null) {
        break missingId;
      }

      id = R.id.layout_data_generate;
      LinearLayout layoutDataGenerate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDataGenerate == null) {
        break missingId;
      }

      id = R.id.layout_data_getting;
      LinearLayout layoutDataGetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDataGetting == null) {
        break missingId;
      }

      id = R.id.layout_data_process;
      LinearLayout layoutDataProcess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDataProcess == null) {
        break missingId;
      }

      id = R.id.layout_data_upload;
      LinearLayout layoutDataUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDataUpload == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ConstraintLayout layoutLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.tv_data_generate;
      TextView tvDataGenerate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataGenerate == null) {
        break missingId;
      }

      id = R.id.tv_data_getting;
      TextView tvDataGetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataGetting == null) {
        break missingId;
      }

      id = R.id.tv_data_process;
      TextView tvDataProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataProcess == null) {
        break missingId;
      }

      id = R.id.tv_data_upload;
      TextView tvDataUpload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataUpload == null) {
        break missingId;
      }

      id = R.id.tv_report_tip;
      TextView tvReportTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportTip == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      BaseWebView webView = (BaseWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new TbReportBinding((ConstraintLayout) rootView, titleBar, retryButton, imvDataGenerate,
          imvDataGetting, imvDataProcess, imvDataUpload, imvLoading, layoutBleData,
          layoutDataGenerate, layoutDataProcess, layoutDataUpload, layoutLoading, tvDataGenerate,
          tvDataGetting, tvDataProcess, tvDataUpload, webView);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
