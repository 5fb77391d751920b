/*
 * Holds the views of the activity_tb_control layout, which a subclass's constructor passes in
 * once, and publishes each of them under several more field names. The first block of fields takes
 * the constructor arguments one to one. Every later final field is only a second reference to one
 * of those same view objects, so a change made through any name shows under all the others. The
 * view model is set through the abstract setViewmodel, to which setViewModel forwards. The static
 * inflate and bind methods create the binding for that layout through ViewDataBinding.
 */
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
 * Abstract: the layout's implementation class supplies the constructor arguments and implements
 * setViewmodel.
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

  /**
   * Starts as null. It is not final, so it can be replaced after construction.
   */
  public ControlViewModel mViewmodel;

  // The same views under the names the T91/TB31 control screens use (ids of activity_tb_control):
  // check boxes cbFlightMode (mCbFour), cbHighFrequency (mCbOne), cbOnOff (mCbThree),
  // cbVibrationWarning (mCbTwo); imv_loading (tvCleanDesc), imv_one/two/three (tvDayLight, tvDesc,
  // tvDayLightDesc), ivToothbrushModel (tvGentleDesc), ivBLE (tvGentle), btnResetModel (imvIcon),
  // deviceInfoView (mLayoutChoseMode), layout_ble_connect (constraintLayout), mask1/mask2 (the frame
  // layouts), OtherSeekView (cardTop), highFrequencyView (timerCard), seek_layout (linearLayout); the
  // bars vibrationalFrequencySeekBar (secondSeekBar), ...ByHighFrequency (thirdSeekBar),
  // amplitudeOfSwingSeekBar (efBar), oscillatingVelocitySeekBar (firstSeekBar); the texts
  // tv_battery_level, tv_ble_connect, tv_ble_connect_state, tvFlightMode, tvHighFrequency, tvModelName,
  // tvSeek1, tvSeek1ByHighFrequency, tvSeek2, tvSeek3, tvSwitch, tvTime, tvTimeSelect, tvVibration
  // (first..fourteenthTextView in that order).
  public final CheckBox cbOne;
  /**
   * cbOne to cbFour do not follow the m-prefixed numbering: cbOne is mCbFour, cbTwo is mCbOne,
   * cbThree is mCbThree and cbFour is mCbTwo, as the constructor assigns them.
   */
  public final CheckBox cbTwo;
  public final CheckBox cbThree;
  public final CheckBox cbFour;
  public final ImageView imvSecond;
  public final ImageView imvThird;
  public final ImageView imvFourth;
  public final ImageView imvFifth;
  public final ImageView imvSeventh;
  /**
   * layoutRoot, llConnecting and layoutBleConnect are the same ConstraintLayout, so hiding it
   * under one name hides it under all three.
   */
  public final ConstraintLayout layoutRoot;
  public final DslTabLayout dslTabLayout;
  /**
   * The seekBar names map as seekBarMain = efBar, seekBarSecond = firstSeekBar, seekBarThird =
   * secondSeekBar and seekBarFourth = thirdSeekBar. seek1 to seek3 and seekHighFrequency below use
   * a different order.
   */
  public final IndicatorSeekBar seekBarMain;
  public final IndicatorSeekBar seekBarSecond;
  public final IndicatorSeekBar seekBarThird;
  public final IndicatorSeekBar seekBarFourth;
  /**
   * tvSecond to tvSixth and tvThirteenth take the TextView of the matching ordinal. For example,
   * tvFifth is fifthTextView, which is also tvAction and tvHighFreqTitle.
   */
  public final TextView tvSecond;
  public final TextView tvThird;
  public final TextView tvFifth;
  public final TextView tvSixth;
  public final TextView tvThirteenth;
  public final TextView tvSeek1;
  public final TextView tvSeek1ByHighFrequency;
  public final TextView tvSeek2;
  public final TextView tvSeek3;
  /**
   * layoutHighFrequency, llHighFrequency, highFrequencyView and layoutCustomMode all refer to
   * timerCard. layoutNormalMode, llNormal and layoutPresetMode all refer to cardTop.
   */
  public final CardView layoutHighFrequency;
  public final CardView layoutNormalMode;
  public final FrameLayout frameOne;
  public final FrameLayout frameTwo;
  /**
   * Each of the four check boxes has three more names here and below. For example, mCbFour is also
   * cbOne, cbAirplaneMode and switchAirplane.
   */
  public final CheckBox cbTimer;
  public final CheckBox cbAirplaneMode;
  public final CheckBox cbReminder;
  public final CheckBox cbAction;
  /**
   * Both naming sets pair each switch with the same label: mCbThree with eleventhTextView
   * (tvTimer, tvPowerOnTitle), mCbFour with fourthTextView, mCbTwo with fourteenthTextView and
   * mCbOne with fifthTextView.
   */
  public final TextView tvTimer;
  public final TextView tvAirplaneMode;
  public final TextView tvReminder;
  public final TextView tvAction;
  /**
   * llModel and layoutTimer are the same LinearLayout (mLayoutChoseMode). llLevel, layoutMode and
   * layoutBottom are linearLayout. tvModelName, tvModel and tvSixth share sixthTextView.
   */
  public final LinearLayout llModel;
  public final TextView tvModelName;
  public final LinearLayout llLevel;
  public final TextView tvLevel;
  public final TextView tvModeSetting;
  public final ConstraintLayout llConnecting;
  /**
   * ivBrush and imvSeventh are tvGentleDesc. ivModeOne, ivModeTwo and ivModeThree are tvDayLight,
   * tvDesc and tvDayLightDesc, in the same order as imvOne, imvTwo and imvThree.
   */
  public final ImageView ivBrush;
  public final ImageView ivModeOne;
  public final ImageView ivModeTwo;
  public final ImageView ivModeThree;
  /**
   * seekHighFrequency is thirdSeekBar, and seek1, seek2 and seek3 are secondSeekBar, efBar and
   * firstSeekBar. These are the same objects as vibrationalFrequencySeekBarByHighFrequency,
   * vibrationalFrequencySeekBar, amplitudeOfSwingSeekBar and oscillatingVelocitySeekBar.
   */
  public final IndicatorSeekBar seekHighFrequency;
  public final IndicatorSeekBar seek1;
  public final IndicatorSeekBar seek2;
  public final IndicatorSeekBar seek3;
  /**
   * ivConnecting, imvSecond and imvLoading all refer to tvCleanDesc.
   */
  public final ImageView ivConnecting;
  public final FrameLayout viewMaskTop;
  public final FrameLayout viewMaskBottom;
  public final TextView tvReconnect;
  public final CardView llNormal;
  public final CardView llHighFrequency;
  /**
   * ivReset is the only second name for imvIcon. tvGentle has no second name at all.
   */
  public final ImageView ivReset;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final IndicatorSeekBar amplitudeOfSwingSeekBar; // amplitudeOfSwingSeekBar
  public final CardView highFrequencyView; // highFrequencyView
  public final ImageView imvCharging; // imv_charging
  public final ImageView imvLoading; // imv_loading
  public final ImageView imvOne; // imv_one
  public final ImageView imvThree; // imv_three
  public final ImageView imvTwo; // imv_two
  public final ConstraintLayout layoutBleConnect; // layout_ble_connect
  public final IndicatorSeekBar oscillatingVelocitySeekBar; // oscillatingVelocitySeekBar
  /**
   * progressBattery is the only second name for progressBar. tvBattery and tvFirst share
   * firstTextView.
   */
  public final ProgressBar progressBattery; // progress_battery
  public final TextView tvBleConnect; // tv_ble_connect
  public final IndicatorSeekBar vibrationalFrequencySeekBar; // vibrationalFrequencySeekBar
  public final IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency; // vibrationalFrequencySeekBarByHighFrequency
  /**
   * tvConnectState is thirdTextView, the same object as tvThird. tvReconnect and tvBleConnect
   * share secondTextView.
   */
  public final TextView tvConnectState;
  // (the names androidx.activity.DeviceFollowUpStep uses for the disconnected look)
  public final FrameLayout maskDisconnected;
  /**
   * tvDisconnected is a FrameLayout: it is secondFrameLayout, which is also frameTwo and
   * viewMaskBottom. maskDisconnected is firstFrameLayout, which is also frameOne and viewMaskTop.
   */
  public final FrameLayout tvDisconnected;
  public final CheckBox switchPowerOn;
  public final TextView tvPowerOnTitle;
  public final CheckBox switchAirplane;
  public final TextView tvAirplaneTitle;
  public final CheckBox switchShake;
  public final TextView tvShakeTitle;
  public final CheckBox switchHighFreq;
  public final TextView tvHighFreqTitle;
  public final LinearLayout layoutTimer;
  public final TextView tvModel;
  public final LinearLayout layoutMode;
  /**
   * tvTimerTitle is twelfthTextView. tvTimerValue and tvTimeSelect share thirteenthTextView with
   * tvThirteenth and tvModeSetting, so text written under any of these four names replaces it
   * under all of them.
   */
  public final TextView tvTimerTitle;
  public final TextView tvTimerValue;
  public final TextView tvTimeSelect;
  /** highFrequencyView (the custom fourth-mode bars) and OtherSeekView (the preset-mode bars). */
  public final CardView layoutCustomMode;
  public final CardView layoutPresetMode;
  /** By position in the id list above: tv_battery_level, tvFlightMode, tvSwitch, tvTime, tvVibration; layoutBottom = seek_layout. */
  public final TextView tvFirst;
  public final TextView tvFourth;
  public final TextView tvEleventh;
  public final TextView tvTwelfth;
  public final TextView tvFourteenth;
  public final LinearLayout layoutBottom;
  public final TextView tvBattery;
  /**
   * chargingMask, imvFirst and imvCharging all refer to tvClean.
   */
  public final ImageView chargingMask;
  public final ImageView imvFirst;
  /** control_content_layout: set by the layout's binding (ActivityTbControlBindingImpl). */
  public ConstraintLayout llControl;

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
    // The 13 reserves thirteen local observable slots in ViewDataBinding. This class registers
    // none of them itself.
    super(_bindingComponent, _root, 13);
    // The first forty assignments store the arguments by name. Many arguments share a type
    // (fourteen TextViews, eight ImageViews, four CheckBoxes, four IndicatorSeekBars), so swapping
    // two of them in a subclass call still compiles but binds the wrong views.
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
    // From here on no view is added. Every assignment copies a reference already stored above, so
    // an alias always refers to the same object as its source, and a null argument makes every
    // name for it null.
    this.cbOne = mCbFour;
    this.cbTwo = mCbOne;
    this.cbThree = mCbThree;
    this.cbFour = mCbTwo;
    this.imvSecond = tvCleanDesc;
    this.imvThird = tvDayLight;
    this.imvFourth = tvDayLightDesc;
    this.imvFifth = tvDesc;
    this.imvSeventh = tvGentleDesc;
    this.layoutRoot = constraintLayout;
    this.dslTabLayout = tabLayout;
    this.seekBarMain = efBar;
    this.seekBarSecond = firstSeekBar;
    this.seekBarThird = secondSeekBar;
    this.seekBarFourth = thirdSeekBar;
    this.tvSecond = secondTextView;
    this.tvThird = thirdTextView;
    this.tvFifth = fifthTextView;
    this.tvSixth = sixthTextView;
    this.tvThirteenth = thirteenthTextView;
    this.tvSeek1 = seventhTextView;
    this.tvSeek1ByHighFrequency = eighthTextView;
    this.tvSeek2 = ninthTextView;
    this.tvSeek3 = tenthTextView;
    this.layoutHighFrequency = timerCard;
    this.layoutNormalMode = cardTop;
    this.frameOne = firstFrameLayout;
    this.frameTwo = secondFrameLayout;
    this.cbTimer = mCbThree;
    this.cbAirplaneMode = mCbFour;
    this.cbReminder = mCbTwo;
    this.cbAction = mCbOne;
    this.tvTimer = eleventhTextView;
    this.tvAirplaneMode = fourthTextView;
    this.tvReminder = fourteenthTextView;
    this.tvAction = fifthTextView;
    this.llModel = mLayoutChoseMode;
    this.tvModelName = sixthTextView;
    this.llLevel = linearLayout;
    this.tvLevel = twelfthTextView;
    this.tvModeSetting = thirteenthTextView;
    this.llConnecting = constraintLayout;
    this.ivBrush = tvGentleDesc;
    this.ivModeOne = tvDayLight;
    this.ivModeTwo = tvDesc;
    this.ivModeThree = tvDayLightDesc;
    this.seekHighFrequency = thirdSeekBar;
    this.seek1 = secondSeekBar;
    this.seek2 = efBar;
    this.seek3 = firstSeekBar;
    this.ivConnecting = tvCleanDesc;
    this.viewMaskTop = firstFrameLayout;
    this.viewMaskBottom = secondFrameLayout;
    this.tvReconnect = secondTextView;
    this.llNormal = cardTop;
    this.llHighFrequency = timerCard;
    this.ivReset = imvIcon;
    this.tvConnectState = thirdTextView;
    this.maskDisconnected = firstFrameLayout;
    this.tvDisconnected = secondFrameLayout;
    this.switchPowerOn = mCbThree;
    this.tvPowerOnTitle = eleventhTextView;
    this.switchAirplane = mCbFour;
    this.tvAirplaneTitle = fourthTextView;
    this.switchShake = mCbTwo;
    this.tvShakeTitle = fourteenthTextView;
    this.switchHighFreq = mCbOne;
    this.tvHighFreqTitle = fifthTextView;
    this.layoutTimer = mLayoutChoseMode;
    this.tvModel = sixthTextView;
    this.layoutMode = linearLayout;
    this.tvTimerTitle = twelfthTextView;
    this.tvTimerValue = thirteenthTextView;
    // tvTimerValue and tvTimeSelect both take thirteenthTextView. Of seventhTextView to
    // tenthTextView, the only second names are tvSeek1, tvSeek1ByHighFrequency, tvSeek2 and
    // tvSeek3.
    this.tvTimeSelect = thirteenthTextView;
    this.layoutCustomMode = timerCard;
    this.layoutPresetMode = cardTop;
    this.tvFirst = firstTextView;
    this.tvFourth = fourthTextView;
    this.tvEleventh = eleventhTextView;
    this.tvTwelfth = twelfthTextView;
    this.tvFourteenth = fourteenthTextView;
    this.layoutBottom = linearLayout;
    this.tvBattery = firstTextView;
    this.chargingMask = tvClean;
    this.imvFirst = tvClean;
    this.amplitudeOfSwingSeekBar = efBar;
    this.highFrequencyView = timerCard;
    this.imvCharging = tvClean;
    this.imvLoading = tvCleanDesc;
    this.imvOne = tvDayLight;
    this.imvThree = tvDayLightDesc;
    this.imvTwo = tvDesc;
    this.layoutBleConnect = constraintLayout;
    this.oscillatingVelocitySeekBar = firstSeekBar;
    this.progressBattery = progressBar;
    this.tvBleConnect = secondTextView;
    this.vibrationalFrequencySeekBar = secondSeekBar;
    this.vibrationalFrequencySeekBarByHighFrequency = thirdSeekBar;
  }

  /**
   * Implemented by the layout's binding class. The parameter may be null.
   */
  public abstract void setViewmodel(@Nullable ControlViewModel viewmodel);

  /** The name the control screens call. */
  public final void setViewModel(@Nullable ControlViewModel viewModel) {
    // Forwards the value unchanged. Because this method is final, a subclass cannot make the two
    // names behave differently.
    setViewmodel(viewModel);
  }

  @NonNull
  public static TbControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_tb_control through data binding and returns the binding that the framework
    // creates for it, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_control, root, attachToRoot, null);
  }

  @NonNull
  public static TbControlBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TbControlBinding>inflateInternal(inflater, R.layout.activity_tb_control, null, false, null);
  }

  public static TbControlBinding bind(@NonNull View view) {
    // The view must be the root of activity_tb_control. The default component from DataBindingUtil
    // is used.
    return (TbControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_control);
  }
}
