/*
 * Holds the views of the toothbrush control layout as public final fields: check boxes, icons,
 * section containers with their background views, masks, progress bars, a tab bar, a title bar and
 * status texts. The constructor also passes all of them to ActivityTbControlBinding. Besides the
 * views, there is one mutable reference to a Tb32ControlViewModel, read through getViewModel, and
 * subclasses implement setControlState, which takes a view model of that type. The class only
 * stores references, so it is correct only while the parameters, the super call and the
 * assignments stay in the same order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tb32.firmware.Tb32ControlViewModel;
import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.CircularProgressBar;
import com.zalberex.norvetix.R;

/**
 * The abstract binding of HomeBinding (the generated base class, which the decompiled tree lacks):
 * the views its layout binds, in the order the binding passes them, and its variables.
 */
public abstract class AbstractHomeBinding extends ActivityTbControlBinding {
    public final CheckBox cbDeepClean;
    public final CheckBox cbAuto;
    public final ImageView imvCharging;
    public final ImageView imvDeepCleanHelp;
    public final ImageView imvLoading;
    public final ImageView imvOne;
    public final ImageView imvPressureMonitor;
    public final ImageView imvTbGear;
    public final ImageView imvThree;
    public final ImageView imvTwo;
    /**
     * Most section containers are followed by a plain View field whose name ends in Bg. The
     * exceptions are layoutTbDeepClean, whose partner is the differently named layoutTbCleanBg
     * declared just before it, and layoutMode, which has no partner.
     */
    public final ConstraintLayout layoutBleConnect;
    public final View layoutBleConnectBg;
    public final ConstraintLayout layoutMode;
    public final ConstraintLayout layoutOverpressureOption;
    public final View layoutOverpressureOptionBg;
    public final View layoutTbCleanBg;
    public final ConstraintLayout layoutTbDeepClean;
    public final ConstraintLayout layoutTbMode;
    public final View layoutTbModeBg;
    public final ConstraintLayout layoutTbRecord;
    public final View layoutTbRecordBg;
    public final ConstraintLayout layoutTbUseTime;
    public final View layoutTbUseTimeBg;
    public final ConstraintLayout layoutUsefulFunctions;
    public final View layoutUsefulFunctionsBg;
    public final FrameLayout mask1;
    public final FrameLayout mask2;
    public final ProgressBar progressBattery;
    /**
     * Unlike progressBattery, which is the platform ProgressBar, this is the framework's
     * CircularProgressBar type.
     */
    public final CircularProgressBar progressUseTime;
    public final DslTabLayout tabMode;
    public final TitleBar titleBar;
    public final TextView tvBatteryLevel;
    public final TextView tvBleConnect;
    public final TextView tvBleConnectState;
    public final TextView tvLastUseTime;
    public final TextView tvOverpressureState;
    public final TextView tvTbDeepClean;
    public final TextView tvTbGear;
    public final TextView tvTbGearDesc;
    /**
     * versionView sits between tvTbGearDesc and tvUsefulOptionState in the fields, the parameters,
     * the super call and the assignments. Its name does not follow the tv prefix, so search for it
     * by this exact name.
     */
    public final TextView versionView;
    public final TextView tvUsefulOptionState;
    /**
     * This is the only field that is neither final nor set in the constructor. Nothing in this
     * class assigns it, so it starts as null. Because it is public, code outside the class can
     * assign it directly.
     */
    public Tb32ControlViewModel viewModel;

    /**
     * Takes the root and then every view, in exactly the order the super call forwards them. Many
     * neighbouring parameters share a type (runs of ImageView, ConstraintLayout, View and
     * TextView), so a swapped pair still compiles and quietly binds the wrong view to a field.
     */
    protected AbstractHomeBinding(Object bindingComponent, View root, CheckBox cbDeepClean, CheckBox cbAuto, ImageView imvCharging, ImageView imvDeepCleanHelp, ImageView imvLoading, ImageView imvOne, ImageView imvPressureMonitor, ImageView imvTbGear, ImageView imvThree, ImageView imvTwo, ConstraintLayout layoutBleConnect, View layoutBleConnectBg, ConstraintLayout layoutMode, ConstraintLayout layoutOverpressureOption, View layoutOverpressureOptionBg, View layoutTbCleanBg, ConstraintLayout layoutTbDeepClean, ConstraintLayout layoutTbMode, View layoutTbModeBg, ConstraintLayout layoutTbRecord, View layoutTbRecordBg, ConstraintLayout layoutTbUseTime, View layoutTbUseTimeBg, ConstraintLayout layoutUsefulFunctions, View layoutUsefulFunctionsBg, FrameLayout mask1, FrameLayout mask2, ProgressBar progressBattery, CircularProgressBar progressUseTime, DslTabLayout tabMode, TitleBar titleBar, TextView tvBatteryLevel, TextView tvBleConnect, TextView tvBleConnectState, TextView tvLastUseTime, TextView tvOverpressureState, TextView tvTbDeepClean, TextView tvTbGear, TextView tvTbGearDesc, TextView versionView, TextView tvUsefulOptionState) {
        super(bindingComponent, root, cbDeepClean, cbAuto, imvCharging, imvDeepCleanHelp, imvLoading, imvOne, imvPressureMonitor, imvTbGear, imvThree, imvTwo, layoutBleConnect, layoutBleConnectBg, layoutMode, layoutOverpressureOption, layoutOverpressureOptionBg, layoutTbCleanBg, layoutTbDeepClean, layoutTbMode, layoutTbModeBg, layoutTbRecord, layoutTbRecordBg, layoutTbUseTime, layoutTbUseTimeBg, layoutUsefulFunctions, layoutUsefulFunctionsBg, mask1, mask2, progressBattery, progressUseTime, tabMode, titleBar, tvBatteryLevel, tvBleConnect, tvBleConnectState, tvLastUseTime, tvOverpressureState, tvTbDeepClean, tvTbGear, tvTbGearDesc, versionView, tvUsefulOptionState);
        // Each view is kept here as well as being handed to the superclass, so both levels refer
        // to the same objects.
        this.cbDeepClean = cbDeepClean;
        this.cbAuto = cbAuto;
        this.imvCharging = imvCharging;
        this.imvDeepCleanHelp = imvDeepCleanHelp;
        this.imvLoading = imvLoading;
        this.imvOne = imvOne;
        this.imvPressureMonitor = imvPressureMonitor;
        this.imvTbGear = imvTbGear;
        this.imvThree = imvThree;
        this.imvTwo = imvTwo;
        this.layoutBleConnect = layoutBleConnect;
        this.layoutBleConnectBg = layoutBleConnectBg;
        this.layoutMode = layoutMode;
        this.layoutOverpressureOption = layoutOverpressureOption;
        this.layoutOverpressureOptionBg = layoutOverpressureOptionBg;
        this.layoutTbCleanBg = layoutTbCleanBg;
        this.layoutTbDeepClean = layoutTbDeepClean;
        this.layoutTbMode = layoutTbMode;
        this.layoutTbModeBg = layoutTbModeBg;
        this.layoutTbRecord = layoutTbRecord;
        this.layoutTbRecordBg = layoutTbRecordBg;
        this.layoutTbUseTime = layoutTbUseTime;
        this.layoutTbUseTimeBg = layoutTbUseTimeBg;
        this.layoutUsefulFunctions = layoutUsefulFunctions;
        this.layoutUsefulFunctionsBg = layoutUsefulFunctionsBg;
        this.mask1 = mask1;
        this.mask2 = mask2;
        this.progressBattery = progressBattery;
        this.progressUseTime = progressUseTime;
        this.tabMode = tabMode;
        this.titleBar = titleBar;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBleConnect = tvBleConnect;
        this.tvBleConnectState = tvBleConnectState;
        this.tvLastUseTime = tvLastUseTime;
        this.tvOverpressureState = tvOverpressureState;
        this.tvTbDeepClean = tvTbDeepClean;
        this.tvTbGear = tvTbGear;
        this.tvTbGearDesc = tvTbGearDesc;
        this.versionView = versionView;
        this.tvUsefulOptionState = tvUsefulOptionState;
    }

    /**
     * Each concrete binding implements this. The shown code does not say whether an implementation
     * stores the argument in viewModel, so getViewModel may not return the last view model passed
     * here.
     */
    public abstract void setControlState(Tb32ControlViewModel viewModel);

    /**
     * Returns the public field as it stands, with no null check and no fallback.
     */
    public Tb32ControlViewModel getViewModel() {
        return viewModel;
    }
}
