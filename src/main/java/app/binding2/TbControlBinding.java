package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;
import form.ControlViewModel;

/**
 * Abstract binding for activity_tb_control. It holds 40 view fields plus the mViewmodel variable.
 * Some fields named tv... are ImageViews, so go by the declared type rather than the name.
 */
public abstract class TbControlBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final IndicatorSeekBar efBar;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final CheckBox mCbFour;

  @NonNull
  public final CheckBox mCbOne;

  @NonNull
  public final CheckBox mCbThree;

  @NonNull
  public final CheckBox mCbTwo;

  @NonNull
  public final LinearLayout mLayoutChoseMode;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final CardView timerCard;

  @NonNull
  public final ImageView tvClean;

  @NonNull
  public final ImageView tvCleanDesc;

  @NonNull
  public final ImageView tvDayLight;

  @NonNull
  public final ImageView tvDayLightDesc;

  @NonNull
  public final ImageView tvDesc;

  @NonNull
  public final ImageView tvGentle;

  @NonNull
  public final ImageView tvGentleDesc;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final IndicatorSeekBar firstSeekBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final IndicatorSeekBar secondSeekBar;

  @NonNull
  public final IndicatorSeekBar thirdSeekBar;

  public ControlViewModel mViewmodel;

  /**
   * Arguments are assigned by position, and many share a type: 14 TextViews, 8 ImageViews, 4
   * CheckBoxes and 4 IndicatorSeekBars. A misordered call still compiles. The seek bars are split:
   * efBar and firstSeekBar come early, while secondSeekBar and thirdSeekBar come last.
   */
  public TbControlBinding(Object _bindingComponent, View _root,
      CardView cardTop, IndicatorSeekBar efBar, ImageView imvIcon, CheckBox mCbFour,
      CheckBox mCbOne, CheckBox mCbThree, CheckBox mCbTwo, LinearLayout mLayoutChoseMode,
      DslTabLayout tabLayout, CardView timerCard, ImageView tvClean,
      ImageView tvCleanDesc, ImageView tvDayLight, ImageView tvDayLightDesc,
      ImageView tvDesc, ImageView tvGentle, ImageView tvGentleDesc,
      ConstraintLayout constraintLayout, FrameLayout firstFrameLayout, FrameLayout secondFrameLayout,
      IndicatorSeekBar firstSeekBar, ProgressBar progressBar, LinearLayout linearLayout,
      TitleBar titleBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, TextView fifthTextView, TextView sixthTextView,
      TextView seventhTextView, TextView eighthTextView, TextView ninthTextView,
      TextView tenthTextView, TextView eleventhTextView, TextView twelfthTextView,
      TextView thirteenthTextView, TextView fourteenthTextView,
      IndicatorSeekBar secondSeekBar, IndicatorSeekBar thirdSeekBar) {
    // The 13 reserves local observable slots for subclasses, as the 1 does in
    // AddPbInformationBinding. Field ids that a subclass reports in O must fall below it.
    super(_bindingComponent, _root, 13);
    this.cardTop = cardTop;
    this.efBar = efBar;
    this.imvIcon = imvIcon;
    this.mCbFour = mCbFour;
    this.mCbOne = mCbOne;
    this.mCbThree = mCbThree;
    this.mCbTwo = mCbTwo;
    this.mLayoutChoseMode = mLayoutChoseMode;
    this.tabLayout = tabLayout;
    this.timerCard = timerCard;
    this.tvClean = tvClean;
    this.tvCleanDesc = tvCleanDesc;
    this.tvDayLight = tvDayLight;
    this.tvDayLightDesc = tvDayLightDesc;
    this.tvDesc = tvDesc;
    this.tvGentle = tvGentle;
    this.tvGentleDesc = tvGentleDesc;
    this.constraintLayout = constraintLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.firstSeekBar = firstSeekBar;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
  }

  /**
   * Implemented by the concrete subclass. Passing null is allowed.
   */
  public abstract void setViewmodel(@Nullable ControlViewModel viewmodel);

  @NonNull
  public static TbControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_control, root, attachToRoot, null);
  }

  @NonNull
  public static TbControlBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TbControlBinding>inflateInternal(inflater, R.layout.activity_tb_control, null, false, null);
  }

  public static TbControlBinding bind(@NonNull View view) {
    return (TbControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_control);
  }
}
