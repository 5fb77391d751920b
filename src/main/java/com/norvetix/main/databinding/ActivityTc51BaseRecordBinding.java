/*
 * Typed access to the fifteen views of the activity_tc_51_base_record layout, plus a bindable
 * Tc51ModeModel. The views are a TitleBar, a recording area with a RecordProgressBar, image and
 * text views for recording and playback state, and a row of text-view buttons. Instances come from
 * the static inflate and bind methods, which give ViewDataBinding this layout's resource id so the
 * library builds the matching concrete binding. The shorter forms add DataBindingUtil's default
 * component. Views are final once the constructor returns, and the model is read through
 * getViewModel and stored by a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.RecordProgressBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public abstract class ActivityTc51BaseRecordBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imvPlayState;

  @NonNull
  public final ImageView imvRecordAnimation;

  @NonNull
  public final ImageView imvRecordState;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final RecordProgressBar progressRecordTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReRecording;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordingState;

  @NonNull
  public final TextView tvRecordingTip;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewBlueBg;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * The fifteen views arrive as separate arguments, and several share a type: seven TextViews and
   * three ImageViews. Passing two of the same type in swapped positions still compiles but stores
   * each view in the other's field. Each argument is stored unchanged.
   */
  protected ActivityTc51BaseRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvPlayState, ImageView imvRecordAnimation,
      ImageView imvRecordState, LinearLayout layoutButton, ConstraintLayout layoutRecord,
      RecordProgressBar progressRecordTime, TitleBar titleBar, TextView tvDelete,
      TextView tvReRecording, TextView tvRecordState, TextView tvRecordTime,
      TextView tvRecordingState, TextView tvRecordingTip, TextView tvSend, View viewBlueBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvPlayState = imvPlayState;
    this.imvRecordAnimation = imvRecordAnimation;
    this.imvRecordState = imvRecordState;
    this.layoutButton = layoutButton;
    this.layoutRecord = layoutRecord;
    this.progressRecordTime = progressRecordTime;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvReRecording = tvReRecording;
    this.tvRecordState = tvRecordState;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordingState = tvRecordingState;
    this.tvRecordingTip = tvRecordingTip;
    this.tvSend = tvSend;
    this.viewBlueBg = viewBlueBg;
  }

  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityTc51BaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseRecordBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51BaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the layout's root params are resolved without a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ActivityTc51BaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseRecordBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_record, null, false, component);
  }

  public static ActivityTc51BaseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for this layout id, so view should be the root of this
   * layout.
   */
  @Deprecated
  public static ActivityTc51BaseRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTc51BaseRecordBinding)bind(component, view, R.layout.activity_tc_51_base_record);
  }
}
