/*
 * Declares the abstract data-binding base for the activity_hd_52_control layout. A concrete
 * subclass supplies the views to the constructor, which stores each one in a field and stores most
 * of them again under a second field named after its layout id. Both fields then hold the same
 * object, so a change made through either name shows under the other. The static inflate and bind
 * methods go through the data-binding library with the default component, which creates the
 * concrete binding registered for this layout. refreshViews is declared here without a body and is
 * left to that subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.SegmentSelectorView;
import com.zalberex.norvetix.R;

public abstract class ActivityHd52ControlBinding extends ViewDataBinding {
    /**
     * These first-group names match the constructor parameters. imvStatus, layoutOverpressure,
     * divider, switchView, titleBar and every text view except tvMode have no second name.
     */
    public final ImageView imvBack;
    public final ImageView imvHelp;
    public final ImageView imvLeftArrow;
    public final ImageView imvRightArrow;
    public final ImageView imvSettings;
    public final ImageView imvStatus;
    public final FrameLayout frameContent;
    public final FrameLayout frameOverlay;
    public final ConstraintLayout layoutArea;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutFadeIn;
    public final ConstraintLayout layoutMode;
    public final ConstraintLayout layoutOverpressure;
    public final LinearLayout layoutOptions;
    public final ConstraintLayout layoutPressure;
    public final ConstraintLayout layoutSchedule;
    public final ConstraintLayout layoutSleep;
    public final ConstraintLayout layoutSpin;
    public final ConstraintLayout layoutStrength;
    public final ConstraintLayout layoutTimer;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutVibration;
    public final ConstraintLayout layoutWakeup;
    public final View divider;
    public final ProgressBar progressBar;
    public final SegmentSelectorView segmentLevel;
    public final SegmentSelectorView segmentMode;
    public final Switch switchView;
    public final DslTabLayout tabLevels;
    public final DslTabLayout tabModes;
    public final TitleBar titleBar;
    public final TextView tvMode;
    public final TextView tvPressure;
    public final TextView tvSchedule;
    public final TextView tvSleep;
    public final TextView tvSpin;
    public final TextView tvStrength;
    public final TextView tvTimer;
    public final TextView tvTitle;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ImageView imvBleState; // imv_ble_state
    public final ImageView imvHdBody; // imv_hd_body
    public final ImageView imvHdBodyTemp; // imv_hd_body_temp
    public final ImageView imvHdNozzlePreview; // imv_hd_nozzle_preview
    public final ImageView imvLoading; // imv_loading
    public final ConstraintLayout layoutBleConnect; // layout_ble_connect
    public final ConstraintLayout layoutChild; // layout_child
    public final ConstraintLayout layoutControl; // layout_control
    public final ConstraintLayout layoutControlMask; // layout_control_mask
    public final ConstraintLayout layoutCycle; // layout_cycle
    public final ConstraintLayout layoutDeviceParams; // layout_device_params
    public final ConstraintLayout layoutHdTempPreview; // layout_hd_temp_preview
    public final ConstraintLayout layoutIntelligent; // layout_intelligent
    public final ConstraintLayout layoutNourish; // layout_nourish
    public final ConstraintLayout layoutOptionHelp; // layout_option_help
    public final ConstraintLayout layoutRedLight; // layout_red_light
    public final ConstraintLayout layoutRpm; // layout_rpm
    public final LinearLayout layoutTempColdTip; // layout_temp_cold_tip
    public final ConstraintLayout layoutTemperature; // layout_temperature
    public final FrameLayout mask; // mask
    public final FrameLayout maskError; // mask_error
    public final ProgressBar progressNourish; // progress_nourish
    public final SegmentSelectorView segmentSelectorRpm; // segment_selector_rpm
    public final SegmentSelectorView segmentSelectorTemp; // segment_selector_temp
    public final DslTabLayout tabHdRpm; // tab_hd_rpm
    public final DslTabLayout tabHdTemp; // tab_hd_temp
    public final TextView tvBleConnect; // tv_ble_connect
    /**
     * tvVibration is declared among the second names but is assigned from its own parameter, so it
     * has no alias.
     */
    public final TextView tvVibration;
    /**
     * The subclass passes the ConstraintLayouts in the order of their layout ids: layout_ble_connect
     * (layoutArea), layout_child (layoutMode, work mode 1), layout_control (layoutStrength, stretched
     * to the screen bottom), layout_control_mask (layoutSleep), layout_cycle (layoutSchedule, work
     * mode 2), layout_device_params (layoutPressure), layout_hd_temp_preview, layout_intelligent
     * (layoutSpin, work mode 3), layout_mode_quit, layout_nourish, layout_option_help (layoutFadeIn,
     * help), layout_red_light, layout_rpm. Parameters of one type swapped still compile but wire
     * the wrong view.
     */
    public ActivityHd52ControlBinding(Object _bindingComponent, View _root,
                                         ImageView imvBack, ImageView imvHelp, ImageView imvLeftArrow,
                                         ImageView imvRightArrow, ImageView imvSettings,
                                         ImageView imvStatus, ConstraintLayout layoutArea,
                                         ConstraintLayout layoutMode,
                                         ConstraintLayout layoutStrength,
                                         ConstraintLayout layoutSleep,
                                         ConstraintLayout layoutSchedule,
                                         ConstraintLayout layoutPressure,
                                         ConstraintLayout layoutBottom,
                                         ConstraintLayout layoutSpin,
                                         ConstraintLayout layoutOverpressure,
                                         ConstraintLayout layoutTimer,
                                         ConstraintLayout layoutFadeIn, ConstraintLayout layoutTop,
                                         ConstraintLayout layoutVibration,
                                         LinearLayout layoutOptions,
                                         ConstraintLayout layoutWakeup,
                                         FrameLayout frameContent, FrameLayout frameOverlay, View divider,
                                         ProgressBar progressBar, SegmentSelectorView segmentLevel ,SegmentSelectorView segmentMode,
                                         Switch switchView, DslTabLayout tabLevels, DslTabLayout tabModes, TitleBar titleBar,
                                         TextView tvMode, TextView tvPressure,
                                         TextView tvSchedule, TextView tvSleep, TextView tvSpin,
                                         TextView tvStrength, TextView tvTimer, TextView tvTitle,
                                         TextView tvVibration) {
        // The trailing 0 is the number of observable local fields, so the library tracks no field
        // listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.imvBack = imvBack;
        this.imvHelp = imvHelp;
        this.imvLeftArrow = imvLeftArrow;
        this.imvRightArrow = imvRightArrow;
        this.imvSettings = imvSettings;
        this.imvStatus = imvStatus;
        this.layoutArea = layoutArea;
        this.layoutBottom = layoutBottom;
        this.layoutFadeIn = layoutFadeIn;
        this.layoutMode = layoutMode;
        this.layoutOverpressure = layoutOverpressure;
        this.layoutOptions = layoutOptions;
        this.layoutPressure = layoutPressure;
        this.layoutSchedule = layoutSchedule;
        this.layoutSleep = layoutSleep;
        this.layoutSpin = layoutSpin;
        this.layoutStrength = layoutStrength;
        this.layoutTimer = layoutTimer;
        this.layoutTop = layoutTop;
        this.layoutVibration = layoutVibration;
        this.layoutWakeup = layoutWakeup;
        this.divider = divider;
        this.frameContent = frameContent;
        this.frameOverlay = frameOverlay;
        this.progressBar = progressBar;
        this.segmentLevel = segmentLevel;
        this.segmentMode = segmentMode;
        this.switchView = switchView;
        this.tabLevels = tabLevels;
        this.tabModes = tabModes;
        this.titleBar = titleBar;
        this.tvMode = tvMode;
        this.tvPressure = tvPressure;
        this.tvSchedule = tvSchedule;
        this.tvSleep = tvSleep;
        this.tvSpin = tvSpin;
        this.tvStrength = tvStrength;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
        this.tvVibration = tvVibration;
        // From here on each second-name field takes a first-group object. For example, imvBleState
        // is imvBack, imvLoading is imvSettings and layoutHdTempPreview is layoutBottom.
        this.imvBleState = imvBack;
        this.imvHdBody = imvHelp;
        this.imvHdBodyTemp = imvLeftArrow;
        this.imvHdNozzlePreview = imvRightArrow;
        this.imvLoading = imvSettings;
        this.layoutBleConnect = layoutArea;
        this.layoutChild = layoutMode;
        this.layoutControl = layoutStrength;
        this.layoutControlMask = layoutSleep;
        this.layoutCycle = layoutSchedule;
        this.layoutDeviceParams = layoutPressure;
        this.layoutHdTempPreview = layoutBottom;
        this.layoutIntelligent = layoutSpin;
        this.layoutNourish = layoutTimer;
        this.layoutOptionHelp = layoutFadeIn;
        this.layoutRedLight = layoutTop;
        this.layoutRpm = layoutVibration;
        this.layoutTempColdTip = layoutOptions;
        this.layoutTemperature = layoutWakeup;
        // The mapping goes by position: frameContent becomes mask and frameOverlay becomes
        // maskError. The level selector and level tabs become the rpm pair, and the mode selector
        // and mode tabs become the temperature pair.
        this.mask = frameContent;
        this.maskError = frameOverlay;
        this.progressNourish = progressBar;
        this.segmentSelectorRpm = segmentLevel;
        this.segmentSelectorTemp = segmentMode;
        this.tabHdRpm = tabLevels;
        this.tabHdTemp = tabModes;
        // tvBleConnect is the same TextView as tvMode; setting text on either changes both.
        this.tvBleConnect = tvMode;
    }

    @NonNull
    public static ActivityHd52ControlBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding the library builds for it
        // with the default component. attachToRoot true also adds the view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hd_52_control, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHd52ControlBinding inflate(@NonNull LayoutInflater inflater) {
        // This variant has no parent, so the root gets no layout params from a parent and stays
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hd_52_control, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHd52ControlBinding bind(@NonNull View view) {
        // ViewDataBinding.bind looks up the binding class registered for this layout id and builds
        // it over an already inflated view. The cast expects that class to extend this one.
        return (ActivityHd52ControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_hd_52_control);
    }

    /**
     * There is no body here; what refreshing does is decided by the concrete subclass.
     */
    public abstract void refreshViews();
}
