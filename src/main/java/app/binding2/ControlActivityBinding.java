/*
 * Holds typed references to the views of the activity_fl_71_control layout for a data-bound screen
 * driven by a ScanViewModel. The constructor receives the views by position and stores each under
 * a numbered field. It then stores many of the same objects again under descriptive aliases, some
 * under two or three names, so a change made through any name acts on one shared view. The static
 * inflate and bind factories go through ViewDataBinding and cast its result to this abstract type,
 * so what they return is a concrete subclass. setVm and setViewModel both reach the one abstract
 * setter for the model.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import app.ble.viewmodel.ScanViewModel;

/**
 * Abstract, so an instance is always a subclass that supplies setViewModel; the static factories
 * below are the ways shown here to obtain one.
 */
public abstract class ControlActivityBinding extends ViewDataBinding {

    /**
     * Public and not final. Nothing in this class assigns it, and setViewModel is abstract, so
     * whether it follows the model passed to setVm depends on the subclass.
     */
    public ScanViewModel viewModel;
    /**
     * Numbered fields hold the constructor's views in parameter order within each type. view1 is
     * the second View argument, because the first one is the layout root handed to the base class.
     */
    public final View view1;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    /**
     * constraintLayout1 backs three aliases (layoutConnecting, disconnectedLayout,
     * layoutBleConnect), and constraintLayout6 backs another three (layoutScene, connectedLayout,
     * layoutDeviceParams).
     */
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    /**
     * linearLayout1 becomes layoutThirdTab and linearLayout2 becomes layoutSecondTab, the reverse
     * of their numbers.
     */
    public final LinearLayout linearLayout1;
    public final ConstraintLayout constraintLayout5;
    public final ConstraintLayout constraintLayout6;
    public final ConstraintLayout constraintLayout7;
    public final LinearLayout linearLayout2;
    public final ConstraintLayout constraintLayout8;
    public final ConstraintLayout constraintLayout9;
    /**
     * view2 through view4 take the View arguments named view3 through view5, one number higher
     * than the field itself.
     */
    public final View view2;
    public final View view3;
    public final View view4;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final IndicatorSeekBar seekBar1;
    public final IndicatorSeekBar seekBar2;
    public final IndicatorSeekBar seekBar3;
    public final Switch switch1;
    public final Switch switch2;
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
    /**
     * Declared among the TextViews because it follows textView8 in the constructor's parameter
     * list; no alias points at it.
     */
    public final ImageView imageView14;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ConstraintLayout layoutDeviceParams; // layout_device_params
    /**
     * Same TextView object as tvReconnect and actionButton; all three come from textView2.
     */
    public final TextView tvBleConnect; // tv_ble_connect
    /**
     * The last constructor argument; no alias points at it.
     */
    public final TextView textView12;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ImageView imvCharging; // imv_charging

    // The same views under the names the FL71 control screen and its satellites use (the view's
    // layout id in brackets). Each is set once in the constructor from the field it names.
    public final Switch switchUp;                   // [switch_upper_light]
    public final Switch switchDown;                 // [switch_lower_light]
    public final IndicatorSeekBar seekColorTemp;    // [seek_color]
    public final IndicatorSeekBar seekUpBrightness; // [seek_upper_light]
    public final IndicatorSeekBar seekDownBrightness; // [seek_lower_light]
    /**
     * The same IndicatorSeekBar as seekUpBrightness, so listeners or progress set through one name
     * apply to the other.
     */
    public final IndicatorSeekBar actionSwitch;     // [seek_upper_light]
    public final IndicatorSeekBar seekBar;          // [seek_lower_light]
    public final ImageView leftLabel;               // [imv_upper_light_low]
    public final ImageView rightLabel;              // [imv_upper_light_high]
    public final ImageView iconStart;               // [imv_lower_light_low]
    public final ImageView iconEnd;                 // [imv_lower_light_high]
    public final TextView tvColorTemp;              // [tv_light_color_level]
    public final TextView tvUpBrightness;           // [tv_upper_light_level]
    public final TextView tvDownBrightness;         // [tv_lower_light_level]
    public final TextView tvReconnect;              // [tv_ble_connect]
    /**
     * One object with tvReconnect and tvBleConnect, so text or a click listener set through any of
     * the three replaces what another name set.
     */
    public final TextView actionButton;             // [tv_ble_connect]
    public final TextView tvConnectState;           // [tv_ble_connect_state]
    public final TextView statusText;               // [tv_ble_connect_state]
    public final ImageView imvLoading;              // [imv_loading]
    public final ImageView btnRetry;                // [imv_fl_switch], toggles the main switch
    public final ImageView powerImageView;          // [imv_fl_switch]
    /**
     * Same ImageView as imvCharging; both come from imageView2.
     */
    public final ImageView connectedHintLayout;     // [imv_charging]
    public final TextView offlineLayout;            // [tv_battery_level]
    public final ConstraintLayout layoutConnecting; // [layout_ble_connect]
    /**
     * One ConstraintLayout with layoutConnecting and layoutBleConnect. Changing visibility through
     * any of the three names shows or hides all of them, because they are one view.
     */
    public final ConstraintLayout disconnectedLayout; // [layout_ble_connect]
    public final ConstraintLayout layoutScene;      // [layout_device_params]
    /**
     * One view with layoutScene and layoutDeviceParams.
     */
    public final ConstraintLayout connectedLayout;  // [layout_device_params]
    public final ConstraintLayout layoutControl;    // [layout_control]
    public final ConstraintLayout controlImage;     // [layout_control]
    public final ConstraintLayout layoutBottomTab;  // [layout_bottom_tab]
    public final ConstraintLayout controlPanel;     // [layout_bottom_tab]
    public final ConstraintLayout layoutControlMask; // [layout_control_mask]
    public final ConstraintLayout layoutFirstTab;   // [layout_free_adjustment]
    public final LinearLayout layoutSecondTab;      // [layout_recommend_scene]
    public final LinearLayout layoutThirdTab;       // [layout_custom_scene]
    public final ConstraintLayout btnAddScene;      // [layout_custom_scene_add]
    public final ConstraintLayout viewRecommendEntry; // [layout_recommend_scene_help]
    public final ConstraintLayout viewSceneEntry;   // [layout_useful_option]
    public final View layoutConnectTip;             // [connect_mask]
    public final View layoutConnectingBg;           // [connect_mask]
    public final View layoutMenu;                   // [mask1]
    public final View disconnectedHint;             // [mask1]
    public final View btnMenuConfirm;               // [mask2]
    public final View disconnectedActionView;       // [mask2]
    public final View btnMenuCancel;                // [mask_main_switch]
    public final RecyclerView rvCustomScene;        // [rv_custom_scene]
    public final RecyclerView rvRecommendScene;     // [rv_recommend_scene]
    public final DslTabLayout tabScene;             // [tab_scene]
    public final ConstraintLayout layoutBleConnect; // [layout_ble_connect]

    /**
     * Arguments bind only by position and type, so callers must pass the views in exactly this
     * order. Swapping two neighbours of the same type still compiles, but each view then lands in
     * the other's numbered field and aliases.
     */
    public ControlActivityBinding(Object obj, View view, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, LinearLayout linearLayout, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, LinearLayout linearLayout2, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, View view3, View view4, View view5, RecyclerView recyclerView, RecyclerView recyclerView2, IndicatorSeekBar indicatorSeekBar, IndicatorSeekBar indicatorSeekBar2, IndicatorSeekBar indicatorSeekBar3, Switch switchView, Switch switchView2, DslTabLayout dslTabLayout, TitleBar titleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ImageView imageView14, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        // obj is the data-binding component and view is the layout root. The 1 tells
        // ViewDataBinding to reserve one slot for an observable the binding can watch.
        super(obj, view, 1);
        this.view1 = view2;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.constraintLayout1 = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.linearLayout1 = linearLayout;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout8 = constraintLayout8;
        this.constraintLayout9 = constraintLayout9;
        this.view2 = view3;
        this.view3 = view4;
        this.view4 = view5;
        this.recyclerView1 = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.seekBar1 = indicatorSeekBar;
        this.seekBar2 = indicatorSeekBar2;
        this.seekBar3 = indicatorSeekBar3;
        this.switch1 = switchView;
        this.switch2 = switchView2;
        this.tabLayout = dslTabLayout;
        this.titleBar = titleBar;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.imageView14 = imageView14;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        // Aliases reuse the same arguments, so each alias and its numbered field are one view.
        // Here switchUp is switch2 and switchDown is switch1.
        this.switchUp = switchView2;
        this.switchDown = switchView;
        // seekColorTemp is seekBar1; seekUpBrightness and actionSwitch are seekBar3;
        // seekDownBrightness and seekBar are seekBar2.
        this.seekColorTemp = indicatorSeekBar;
        this.seekUpBrightness = indicatorSeekBar3;
        this.seekDownBrightness = indicatorSeekBar2;
        this.actionSwitch = indicatorSeekBar3;
        this.seekBar = indicatorSeekBar2;
        // The four labels come from imageView12, 11, 8 and 7, in that descending order.
        this.leftLabel = imageView12;
        this.rightLabel = imageView11;
        this.iconStart = imageView8;
        this.iconEnd = imageView7;
        // tvColorTemp is textView5, tvUpBrightness is textView11 and tvDownBrightness is
        // textView7.
        this.tvColorTemp = textView5;
        this.tvUpBrightness = textView11;
        this.tvDownBrightness = textView7;
        // textView2 is assigned twice here and again to tvBleConnect at the end, which gives three
        // names to one view.
        this.tvReconnect = textView2;
        this.actionButton = textView2;
        this.tvConnectState = textView3;
        this.statusText = textView3;
        this.imvLoading = imageView6;
        this.btnRetry = imageView5;
        this.powerImageView = imageView5;
        this.connectedHintLayout = imageView2;
        this.offlineLayout = textView;
        // constraintLayout1 is assigned twice here and again to layoutBleConnect below.
        this.layoutConnecting = constraintLayout;
        this.disconnectedLayout = constraintLayout;
        this.layoutScene = constraintLayout6;
        this.connectedLayout = constraintLayout6;
        this.layoutControl = constraintLayout3;
        this.controlImage = constraintLayout3;
        this.layoutBottomTab = constraintLayout2;
        this.controlPanel = constraintLayout2;
        this.layoutControlMask = constraintLayout4;
        this.layoutFirstTab = constraintLayout7;
        this.layoutSecondTab = linearLayout2;
        this.layoutThirdTab = linearLayout;
        this.btnAddScene = constraintLayout5;
        this.viewRecommendEntry = constraintLayout8;
        this.viewSceneEntry = constraintLayout9;
        // view1 to view3 each get two aliases; view4 gets only btnMenuCancel.
        this.layoutConnectTip = view2;
        this.layoutConnectingBg = view2;
        this.layoutMenu = view3;
        this.disconnectedHint = view3;
        this.btnMenuConfirm = view4;
        this.disconnectedActionView = view4;
        this.btnMenuCancel = view5;
        this.rvCustomScene = recyclerView;
        this.rvRecommendScene = recyclerView2;
        this.tabScene = dslTabLayout;
        this.layoutBleConnect = constraintLayout;
        // These last three reuse objects already assigned above under other aliases, so they add
        // names, not views.
        this.layoutDeviceParams = constraintLayout6;
        this.tvBleConnect = textView2;
        this.imvCharging = imageView2;
    }

    /** The screen's view model setter under the name the control screen calls. */
    public final void setVm(ScanViewModel viewModel) {
        // Only forwards, so setVm and setViewModel always reach the same implementation.
        setViewModel(viewModel);
    }

    /**
     * Inflates through the data-binding path with a null component. z is attachToRoot: with z true
     * the new tree is added to root, and with z false root only supplies layout parameters.
     */
    public static ControlActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean z) {
        return (ControlActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_control, root, z, null);
    }

    public static ControlActivityBinding inflate(LayoutInflater inflater) {
        // No parent and not attached, so the root's layout parameters come from the layout alone
        // and the caller must place it, for example with setContentView(getRoot()).
        return (ControlActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_control, (ViewGroup) null, false, null);
    }

    public static ControlActivityBinding bind(View view) {
        // Wraps a view already inflated from this layout, using the default component set in
        // DataBindingUtil.
        return (ControlActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fl_71_control);
    }

    public abstract void setViewModel(ScanViewModel viewModel);
}
