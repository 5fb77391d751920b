/*
 * Exposes the update screen's views as a data-binding class: a clickable update row, the
 * version-notes panel, the title bar, six texts and a progress bar. Its inflate and bind methods
 * pass the update layout to ViewDataBinding, which creates the concrete subclass and fills the
 * fields through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.zalberex.norvetix.R;

public abstract class UpdateActivityBinding extends ViewDataBinding {

  public final QMUIRoundLinearLayout layoutClickUpdate;

  public final QMUIRoundRelativeLayout layoutVersionContent;

  public final ProgressBar updateProgressBar;

  public final TitleBar titleBar;

  public final TextView tvPercent;

  public final TextView tvUpdateContent;

  public final TextView tvUpdateProgress;

  public final TextView tvUpdateSize;

  public final TextView tvUpdateTitle;

  public final TextView tvLatestVersion;

  public static UpdateActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
    return (UpdateActivityBinding) inflateInternal(inflater,
        R.layout.activity_update, group, attachToRoot, null);
  }

  public static UpdateActivityBinding inflate(LayoutInflater inflater) {
    return (UpdateActivityBinding) inflateInternal(inflater,
       R.layout.activity_update, null, false, null);
  }

  /**
   * The six text parameters map in order to update title, latest version, update content, percent,
   * update size and update progress, which differs from the field declaration order, and the
   * progress bar comes last; swapping two TextView arguments still compiles but binds the wrong
   * views.
   */
  public UpdateActivityBinding(Object obj, View view,
      QMUIRoundLinearLayout qMUIRoundLinearLayout, QMUIRoundRelativeLayout qMUIRoundRelativeLayout,
      TitleBar titleBar2, TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, ProgressBar progressBar2) {
    super(obj, view, 0);
    this.layoutClickUpdate = qMUIRoundLinearLayout;
    this.layoutVersionContent = qMUIRoundRelativeLayout;
    this.titleBar = titleBar2;
    this.tvUpdateTitle = textView;
    this.tvLatestVersion = textView2;
    this.tvUpdateContent = textView3;
    this.tvPercent = textView4;
    this.tvUpdateSize = textView5;
    this.tvUpdateProgress = textView6;
    this.updateProgressBar = progressBar2;
  }

  public static UpdateActivityBinding bind(View view) {
    return (UpdateActivityBinding) bind(null, view, R.layout.activity_update);
  }
}
