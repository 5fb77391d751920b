/*
 * Holds the views of the activity_hs_51_control layout as public final fields, each filled once by
 * a subclass constructor that passes the views in parameter order. A second block of 26 fields
 * repeats some of those views under layout-id names, and each alias is assigned from the same
 * parameter as its positional field, so both names refer to one view object. The three static
 * factories either inflate the layout or bind an existing tree through ViewDataBinding with
 * DataBindingUtil's default component, and cast the result to this type. updateUi is abstract and
 * left for a subclass to supply.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.SegmentSelectorView;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract base that exposes the views of the activity_hs_51_control layout as public final
 * fields. Each reference is fixed at construction and never reassigned, so a view that other code
 * swaps into the hierarchy later is not seen through these fields.
 */
public abstract class ActivityHs51ControlBinding extends ViewDataBinding {

    public final View divider;

    /**
     * mask has no layout-id alias. Of the two FrameLayouts further down, only frameTwo gets one
     * (maskError).
     */
    public final View mask;

    /**
     * iconOne to iconFive are repeated, in order, as imvBleState, imvHdBody, imvHdBodyTemp,
     * imvHdNozzlePreview and imvLoading. iconSix and iconSeven can only be reached under these
     * names.
     */
    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconSix;

    public final ImageView iconSeven;

    public final ConstraintLayout layoutHeader;

    public final LinearLayout layoutTop;

    /**
     * Aliased as layoutBleConnect. layoutHeader, layoutTop and layoutSectionB have no alias.
     */
    public final ConstraintLayout layoutSectionA;

    public final LinearLayout layoutSectionB;

    /**
     * Among the layoutItem fields, only C, G, H, L, Q, T and X are aliased. They become
     * layoutControlMask, layoutCycle, layoutDeviceParams, layoutHdTempPreview, layoutOptionHelp,
     * layoutRpm and layoutTemperature.
     */
    public final ConstraintLayout layoutItemC;

    public final ConstraintLayout layoutItemD;

    public final ConstraintLayout layoutItemE;

    public final ConstraintLayout layoutItemF;

    public final ConstraintLayout layoutItemG;

    public final ConstraintLayout layoutItemH;

    public final ConstraintLayout layoutItemI;

    public final ConstraintLayout layoutItemJ;

    public final ConstraintLayout layoutItemK;

    public final ConstraintLayout layoutItemL;

    public final ConstraintLayout layoutItemM;

    public final ConstraintLayout layoutItemN;

    public final ConstraintLayout layoutItemP;

    public final ConstraintLayout layoutItemQ;

    public final LinearLayout layoutItemR;

    public final ConstraintLayout layoutItemS;

    public final ConstraintLayout layoutItemT;

    public final ConstraintLayout layoutItemU;

    public final ConstraintLayout layoutItemV;

    /**
     * A LinearLayout, not a ConstraintLayout, so its alias layoutTempColdTip is also typed
     * LinearLayout.
     */
    public final LinearLayout layoutRowBottom;

    public final ConstraintLayout layoutItemX;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    /**
     * The aliases follow parameter order, so selectorOne becomes segmentSelectorRpm and
     * selectorTwo becomes segmentSelectorTemp, with rpm before temp. Swapping the two arguments in
     * a subclass swaps both names.
     */
    public final SegmentSelectorView selectorOne;

    public final SegmentSelectorView selectorTwo;

    /**
     * tabOne, tabTwo and tabThree map to tabHdRpm, tabHdTemp and tabStraightenHairTemp, and all
     * three are aliased.
     */
    public final DslTabLayout tabOne;

    public final DslTabLayout tabTwo;

    public final DslTabLayout tabThree;

    public final TitleBar titleBar;

    /**
     * Six of the fourteen text fields are aliased: One, Three, Four, Six, Seven and Twelve. They
     * become tvBleConnect, tvCoolingTime, tvCurlingModeState, tvCurlingTime, tvReleasingTime and
     * tvStylingTime.
     */
    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;

    public final TextView textNine;

    public final TextView textTen;

    public final TextView textEleven;

    public final TextView textTwelve;

    public final TextView textThirteen;

    public final TextView textFourteen;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ImageView imvBleState; // imv_ble_state
    public final ImageView imvHdBody; // imv_hd_body
    public final ImageView imvHdBodyTemp; // imv_hd_body_temp
    public final ImageView imvHdNozzlePreview; // imv_hd_nozzle_preview
    public final ImageView imvLoading; // imv_loading
    public final ConstraintLayout layoutBleConnect; // layout_ble_connect
    public final ConstraintLayout layoutControlMask; // layout_control_mask
    public final ConstraintLayout layoutCycle; // layout_cycle
    public final ConstraintLayout layoutDeviceParams; // layout_device_params
    public final ConstraintLayout layoutHdTempPreview; // layout_hd_temp_preview
    public final ConstraintLayout layoutOptionHelp; // layout_option_help
    public final ConstraintLayout layoutRpm; // layout_rpm
    /**
     * This is the only layout alias typed LinearLayout, because it copies layoutRowBottom.
     */
    public final LinearLayout layoutTempColdTip; // layout_temp_cold_tip
    public final ConstraintLayout layoutTemperature; // layout_temperature
    public final FrameLayout maskError; // mask_error
    public final SegmentSelectorView segmentSelectorRpm; // segment_selector_rpm
    public final SegmentSelectorView segmentSelectorTemp; // segment_selector_temp
    public final DslTabLayout tabHdRpm; // tab_hd_rpm
    public final DslTabLayout tabHdTemp; // tab_hd_temp
    /**
     * All three tab parameters have an alias, so this field is never null unless tabThree was
     * passed as null.
     */
    public final DslTabLayout tabStraightenHairTemp; // tab_straighten_hair_temp
    public final TextView tvBleConnect; // tv_ble_connect
    public final TextView tvCoolingTime; // tv_cooling_time
    public final TextView tvCurlingModeState; // tv_curling_mode_state
    public final TextView tvCurlingTime; // tv_curling_time
    public final TextView tvReleasingTime; // tv_releasing_time
    public final TextView tvStylingTime; // tv_styling_time

    /**
     * Arguments are stored as given, with no null checks, so a null argument leaves its field
     * null. Views are matched by position only. A subclass that passes two views of the same type
     * in swapped order still compiles but wires each field to the wrong view.
     */
    public ActivityHs51ControlBinding(Object _bindingComponent, View _root, View divider, View mask, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ConstraintLayout layoutHeader, LinearLayout layoutTop, ConstraintLayout layoutSectionA, LinearLayout layoutSectionB, ConstraintLayout layoutItemC, ConstraintLayout layoutItemD, ConstraintLayout layoutItemE, ConstraintLayout layoutItemF, ConstraintLayout layoutItemG, ConstraintLayout layoutItemH, ConstraintLayout layoutItemI, ConstraintLayout layoutItemJ, ConstraintLayout layoutItemK, ConstraintLayout layoutItemL, ConstraintLayout layoutItemM, ConstraintLayout layoutItemN, ConstraintLayout layoutItemP, ConstraintLayout layoutItemQ, LinearLayout layoutItemR, ConstraintLayout layoutItemS, ConstraintLayout layoutItemT, ConstraintLayout layoutItemU, ConstraintLayout layoutItemV, LinearLayout layoutRowBottom, ConstraintLayout layoutItemX, FrameLayout frameOne, FrameLayout frameTwo, SegmentSelectorView selectorOne, SegmentSelectorView selectorTwo, DslTabLayout tabOne, DslTabLayout tabTwo, DslTabLayout tabThree, TitleBar titleBar, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen) {
        // The third argument is the count of observable local fields ViewDataBinding tracks. With
        // 0, no field changes are observed and each view is only written by code that holds these
        // references.
        super(_bindingComponent, _root, 0);
        // Positional fields go first. The alias block below reads only parameters, never fields,
        // so the order of the two blocks has no effect on the result.
        this.divider = divider;
        this.mask = mask;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.layoutHeader = layoutHeader;
        this.layoutTop = layoutTop;
        this.layoutSectionA = layoutSectionA;
        this.layoutSectionB = layoutSectionB;
        this.layoutItemC = layoutItemC;
        this.layoutItemD = layoutItemD;
        this.layoutItemE = layoutItemE;
        this.layoutItemF = layoutItemF;
        this.layoutItemG = layoutItemG;
        this.layoutItemH = layoutItemH;
        this.layoutItemI = layoutItemI;
        this.layoutItemJ = layoutItemJ;
        this.layoutItemK = layoutItemK;
        this.layoutItemL = layoutItemL;
        this.layoutItemM = layoutItemM;
        this.layoutItemN = layoutItemN;
        this.layoutItemP = layoutItemP;
        this.layoutItemQ = layoutItemQ;
        this.layoutItemR = layoutItemR;
        this.layoutItemS = layoutItemS;
        this.layoutItemT = layoutItemT;
        this.layoutItemU = layoutItemU;
        this.layoutItemV = layoutItemV;
        this.layoutRowBottom = layoutRowBottom;
        this.layoutItemX = layoutItemX;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.selectorOne = selectorOne;
        this.selectorTwo = selectorTwo;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.titleBar = titleBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        // Each alias copies the parameter of its positional twin, for example imvBleState ==
        // iconOne. Both fields are final, so they cannot drift apart after construction.
        this.imvBleState = iconOne;
        this.imvHdBody = iconTwo;
        this.imvHdBodyTemp = iconThree;
        this.imvHdNozzlePreview = iconFour;
        this.imvLoading = iconFive;
        // The alias sources skip around: layoutSectionA, then layoutItemC, G, H, L, Q, T,
        // layoutRowBottom, X. A new alias must name the parameter that holds the matching layout
        // view, whatever its place in the list.
        this.layoutBleConnect = layoutSectionA;
        this.layoutControlMask = layoutItemC;
        this.layoutCycle = layoutItemG;
        this.layoutDeviceParams = layoutItemH;
        this.layoutHdTempPreview = layoutItemL;
        this.layoutOptionHelp = layoutItemQ;
        this.layoutRpm = layoutItemT;
        this.layoutTempColdTip = layoutRowBottom;
        this.layoutTemperature = layoutItemX;
        // maskError takes frameTwo, the second FrameLayout parameter. A subclass that passes the
        // two frames in swapped order moves this alias to the other frame.
        this.maskError = frameTwo;
        this.segmentSelectorRpm = selectorOne;
        this.segmentSelectorTemp = selectorTwo;
        this.tabHdRpm = tabOne;
        this.tabHdTemp = tabTwo;
        this.tabStraightenHairTemp = tabThree;
        // The text aliases skip textTwo and textFive, so tvCoolingTime is the third text
        // parameter, not the second.
        this.tvBleConnect = textOne;
        this.tvCoolingTime = textThree;
        this.tvCurlingModeState = textFour;
        this.tvCurlingTime = textSix;
        this.tvReleasingTime = textSeven;
        this.tvStylingTime = textTwelve;
    }

    /**
     * root and attachToRoot are passed through unchanged. The result is cast, so anything other
     * than an ActivityHs51ControlBinding coming back throws ClassCastException.
     */
    public static ActivityHs51ControlBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The layout id comes from the fully qualified R class. All three factories must name the
        // same layout, or the cast will fail for views of the others.
        return (ActivityHs51ControlBinding) ViewDataBinding.inflateInternal(inflater, com.zalberex.norvetix.R.layout.activity_hs_51_control, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same layout with no parent and no attaching. The caller must add the returned root to a
     * hierarchy itself.
     */
    public static ActivityHs51ControlBinding inflate(LayoutInflater inflater) {
        // Behaves as inflate(inflater, null, false). Without a parent, layout params from the root
        // element are not applied until the caller adds the view.
        return (ActivityHs51ControlBinding) ViewDataBinding.inflateInternal(inflater, com.zalberex.norvetix.R.layout.activity_hs_51_control, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree that is already inflated instead of inflating a new one. The same cast
     * rule applies.
     */
    public static ActivityHs51ControlBinding bind(View view) {
        // Passing the layout id tells ViewDataBinding which binding to build for this tree. A view
        // from a different layout gives a binding of another class, and this cast then fails.
        return (ActivityHs51ControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.zalberex.norvetix.R.layout.activity_hs_51_control);
    }

    /**
     * Left to subclasses; nothing in this class calls it.
     */
    public abstract void updateUi();
}
