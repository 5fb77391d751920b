/*
 * Declares the data-binding class for the TB32 control layout and exposes each of its views under
 * several names. The constructor takes the views positionally and stores them in generic fields
 * such as checkBox1 and textView1. It then copies the same references into many named aliases, so
 * one view can be reached as cbSwitch, toggleSwitch, modeSwitch or powerCompensationSwitch. The
 * static bind and inflate methods return the instance the data binding library maps to
 * activity_tb_32_control, cast to this type. The view model is handed over through the abstract
 * setControlState.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tb32.firmware.Tb32ControlViewModel;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.CircularProgressBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTbControlBinding extends androidx.databinding.ViewDataBinding {

	/**
	 * Starts null, because the constructor does not assign it.
	 */
	public Tb32ControlViewModel controlState;
	// The same views under the names the TB32 control screen and its tasks use (ids of
	// activity_tb_32_control): the deep-clean switch (cb_deep_clean, checkBox1), the on/off switch (checkBox2) and its label (textView9), imv_one/two/three,
	// imv_loading, tv_ble_connect(_state), layout_ble_connect(_bg), the option cards and their
	// backgrounds, mask1/mask2, imv_pressure_monitor, imv_charging, tv_battery_level, progress_battery,
	// imv_deep_clean_help, imv_tb_gear, tv_tb_gear, tab_mode.
	public final CheckBox cbSwitch;
	/**
	 * Aliases are plain copies of the same references: toggleSwitch and modeSwitch, like cbSwitch
	 * above, point at checkBox1. A listener or checked state set through any of them therefore
	 * affects the one view.
	 */
	public final CheckBox toggleSwitch;
	public final CheckBox modeSwitch;
	public final CheckBox checkSilent;
	public final TextView viewSwitchInfo;
	/**
	 * The three mode images are imageView4, imageView8 and imageView7 in that order, not following
	 * the generic numbering.
	 */
	public final ImageView ivMode1;
	public final ImageView ivMode2;
	public final ImageView ivMode3;
	public final ImageView ivBleLoading;
	/**
	 * ivBleLoading, imvLoading and statusIcon are all imageView3.
	 */
	public final ImageView imvLoading;
	public final ImageView statusIcon;
	/**
	 * tvConnect, connectButton and tvReconnect are all textView2, and tvConnectState and
	 * connectStateText are both textView3.
	 */
	public final TextView tvConnect;
	public final TextView connectButton;
	public final TextView tvReconnect;
	public final TextView tvConnectState;
	public final TextView connectStateText;
	public final ConstraintLayout viewOverpressure;
	/**
	 * tvUsefulFunctionsMore and ivBleRetry are the same ImageView, imageView2.
	 */
	public final ImageView tvUsefulFunctionsMore;
	public final ImageView ivBleRetry;
	public final DslTabLayout tabMode;
	public final View layoutBleConnectBg;
	/**
	 * layoutBleConnect, disconnectedBar and layoutConnecting are all constraintLayout1, so
	 * changing visibility through one changes it for the others.
	 */
	public final ConstraintLayout layoutBleConnect;
	public final ConstraintLayout disconnectedBar;
	public final ConstraintLayout layoutConnecting;
	public final View layoutOverpressureOptionBg;
	public final View layoutTbCleanBg;
	public final View layoutTbModeBg;
	/**
	 * layoutTbMode and gearLayout share constraintLayout5, layoutTbRecord and timerLayout share
	 * constraintLayout6, and layoutUsefulFunctions and settingLayout share constraintLayout8.
	 */
	public final ConstraintLayout layoutTbMode;
	public final View layoutTbRecordBg;
	public final ConstraintLayout layoutTbRecord;
	public final View layoutTbUseTimeBg;
	public final View layoutUsefulFunctionsBg;
	public final ConstraintLayout layoutUsefulFunctions;
	/**
	 * layoutHelp and disconnectedMask are frameLayout1, and layoutHelpMore and disconnectedHint
	 * are frameLayout2.
	 */
	public final FrameLayout layoutHelp;
	public final FrameLayout layoutHelpMore;
	public final FrameLayout disconnectedMask;
	public final FrameLayout disconnectedHint;
	/**
	 * ivMeasure is imageView5, while chargingView and chargingIcon are both imageView1.
	 */
	public final ImageView ivMeasure;
	public final ImageView chargingView;
	/**
	 * batteryText and levelText are both textView1, and batteryProgress and batteryBar are both
	 * progressBar.
	 */
	public final TextView batteryText;
	public final ProgressBar batteryProgress;
	public final ConstraintLayout switchLayout;
	public final ConstraintLayout durationLayout;
	public final ConstraintLayout timerLayout;
	public final ConstraintLayout gearLayout;
	public final TextView gearNameText;
	public final TextView modeDescText;
	public final ImageView modeImage;
	public final ConstraintLayout modeLayout;
	public final ConstraintLayout settingLayout;
	// The names DeviceUpdateTask case 20 (TB32 device report) uses, by the layout ids in HomeBinding's
	// map: imv_charging, the on/off check box, progress_use_time, tv_last_use_time, tv_battery_level,
	// progress_battery, cb_deep_clean, tv_overpressure_state, tv_useful_option_state.
	public final ImageView chargingIcon;
	/**
	 * powerSwitch is checkBox2, the same view as checkSilent, while powerCompensationSwitch is
	 * checkBox1.
	 */
	public final CheckBox powerSwitch;
	public final CircularProgressBar progressTop;
	public final TextView timeText;
	public final TextView levelText;
	public final ProgressBar batteryBar;
	public final CheckBox powerCompensationSwitch;
	public final TextView deepCleanText;
	public final TextView optionText;
	// The brushing-duration text (viewModel.versionText), read by the duration wheel (ClickDispatcher 23).
	public final TextView tvUseTime;

	/**
	 * The generic fields are filled straight from the constructor arguments and are the source for
	 * every alias above.
	 */
	public final CheckBox checkBox1;
	public final CheckBox checkBox2;
	public final ImageView imageView1;
	public final ImageView imageView2;
	public final ImageView imageView3;
	public final ImageView imageView4;
	public final ImageView imageView5;
	public final ImageView imageView6;
	public final ImageView imageView7;
	public final ImageView imageView8;
	public final ConstraintLayout constraintLayout1;
	public final View view1;
	public final ConstraintLayout constraintLayout2;
	public final ConstraintLayout constraintLayout3;
	public final View view2;
	public final View view3;
	public final ConstraintLayout constraintLayout4;
	public final ConstraintLayout constraintLayout5;
	public final View view4;
	public final ConstraintLayout constraintLayout6;
	public final View view5;
	public final ConstraintLayout constraintLayout7;
	public final View view6;
	public final ConstraintLayout constraintLayout8;
	public final View view7;
	public final FrameLayout frameLayout1;
	public final FrameLayout frameLayout2;
	public final ProgressBar progressBar;
	public final CircularProgressBar circularProgressBar;
	public final DslTabLayout tabLayout;
	public final TitleBar titleBar;
	public final TextView textView1;
	public final TextView textView2;
	public final TextView textView3;
	public final TextView textView4;
	public final TextView textView5;
	public final TextView textView6;
	public final TextView textView7;
	public final TextView textView8;
	public final TextView textView9;
	public final TextView textView10;

	/**
	 * The argument order fixes which view each field gets, so callers must pass views in exactly
	 * this sequence. The 2 passed up is the number of observable field slots the base class
	 * reserves.
	 */
	public ActivityTbControlBinding(Object _bindingComponent, View _root, CheckBox checkBox1, CheckBox checkBox2, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ConstraintLayout constraintLayout1, View view1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view2, View view3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, View view4, ConstraintLayout constraintLayout6, View view5, ConstraintLayout constraintLayout7, View view6, ConstraintLayout constraintLayout8, View view7, FrameLayout frameLayout1, FrameLayout frameLayout2, ProgressBar progressBar, CircularProgressBar circularProgressBar, DslTabLayout tabLayout, TitleBar titleBar, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
		super(_bindingComponent, _root, 2);
		this.checkBox1 = checkBox1;
		this.checkBox2 = checkBox2;
		this.imageView1 = imageView1;
		this.imageView2 = imageView2;
		this.imageView3 = imageView3;
		this.imageView4 = imageView4;
		this.imageView5 = imageView5;
		this.imageView6 = imageView6;
		this.imageView7 = imageView7;
		this.imageView8 = imageView8;
		this.constraintLayout1 = constraintLayout1;
		this.view1 = view1;
		this.constraintLayout2 = constraintLayout2;
		this.constraintLayout3 = constraintLayout3;
		this.view2 = view2;
		this.view3 = view3;
		this.constraintLayout4 = constraintLayout4;
		this.constraintLayout5 = constraintLayout5;
		this.view4 = view4;
		this.constraintLayout6 = constraintLayout6;
		this.view5 = view5;
		this.constraintLayout7 = constraintLayout7;
		this.view6 = view6;
		this.constraintLayout8 = constraintLayout8;
		this.view7 = view7;
		this.frameLayout1 = frameLayout1;
		this.frameLayout2 = frameLayout2;
		this.progressBar = progressBar;
		this.circularProgressBar = circularProgressBar;
		this.tabLayout = tabLayout;
		this.titleBar = titleBar;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.textView8 = textView8;
		this.textView9 = textView9;
		this.textView10 = textView10;
		// Aliases are set after the generic fields and from the same parameters, so each alias and
		// its generic field hold one reference. For example, tvUseTime and viewSwitchInfo both end
		// up as textView9.
		this.cbSwitch = checkBox1;
		this.toggleSwitch = checkBox1;
		this.modeSwitch = checkBox1;
		this.checkSilent = checkBox2;
		this.viewSwitchInfo = textView9;
		this.ivMode1 = imageView4;
		this.ivMode2 = imageView8;
		this.ivMode3 = imageView7;
		this.ivBleLoading = imageView3;
		this.imvLoading = imageView3;
		this.statusIcon = imageView3;
		this.tvConnect = textView2;
		this.connectButton = textView2;
		this.tvReconnect = textView2;
		this.tvConnectState = textView3;
		this.connectStateText = textView3;
		this.viewOverpressure = constraintLayout3;
		this.tvUsefulFunctionsMore = imageView2;
		this.ivBleRetry = imageView2;
		this.tabMode = tabLayout;
		this.layoutBleConnectBg = view1;
		this.layoutBleConnect = constraintLayout1;
		this.disconnectedBar = constraintLayout1;
		this.layoutConnecting = constraintLayout1;
		this.layoutOverpressureOptionBg = view2;
		this.layoutTbCleanBg = view3;
		this.layoutTbModeBg = view4;
		this.layoutTbMode = constraintLayout5;
		this.layoutTbRecordBg = view5;
		this.layoutTbRecord = constraintLayout6;
		this.layoutTbUseTimeBg = view6;
		this.layoutUsefulFunctionsBg = view7;
		this.layoutUsefulFunctions = constraintLayout8;
		this.layoutHelp = frameLayout1;
		this.layoutHelpMore = frameLayout2;
		this.disconnectedMask = frameLayout1;
		this.disconnectedHint = frameLayout2;
		this.ivMeasure = imageView5;
		this.chargingView = imageView1;
		this.batteryText = textView1;
		this.batteryProgress = progressBar;
		this.switchLayout = constraintLayout4;
		this.durationLayout = constraintLayout7;
		this.timerLayout = constraintLayout6;
		this.gearLayout = constraintLayout5;
		this.gearNameText = textView7;
		this.modeDescText = textView8;
		this.modeImage = imageView6;
		this.modeLayout = constraintLayout2;
		this.settingLayout = constraintLayout8;
		this.chargingIcon = imageView1;
		this.powerSwitch = checkBox2;
		this.progressTop = circularProgressBar;
		this.timeText = textView4;
		this.levelText = textView1;
		this.batteryBar = progressBar;
		this.powerCompensationSwitch = checkBox1;
		this.deepCleanText = textView5;
		this.optionText = textView10;
		this.tvUseTime = textView9;
	}

	/**
	 * The cast requires the library's mapper to return a subclass of this class for
	 * activity_tb_32_control.
	 */
	public static ActivityTbControlBinding bind(View view) {
		return (ActivityTbControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_32_control);
	}

	/**
	 * Behaves like the three-argument form with no parent and no attach.
	 */
	public static ActivityTbControlBinding inflate(LayoutInflater layoutInflater) {
		return (ActivityTbControlBinding) ViewDataBinding.inflateInternal(layoutInflater,
				R.layout.activity_tb_32_control,
				null,
				false,
				null);
	}

	public static ActivityTbControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
		return (ActivityTbControlBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.activity_tb_32_control,
				root,
				attachToParent,
				null);
	}

	/**
	 * Abstract, so the concrete binding decides how the model is applied to the views.
	 */
	public abstract void setControlState(Tb32ControlViewModel model);
}
