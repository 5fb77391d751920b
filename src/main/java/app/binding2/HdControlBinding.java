/*
 * Holds the views of the control screen layout for data binding, each passed once to the
 * constructor and stored under as many as three names. The first group of fields keeps positional
 * names in constructor order. The second group stores the same objects under names that follow the
 * layout ids, and the third group re-exposes some of those under further names. All aliases are
 * plain references, so setting text or visibility through any name changes the one shared view. No
 * observable variables are bound here. The static methods only inflate or bind the layout and cast
 * the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so instances come only through inflate or bind, where the data binding library builds
 * a concrete subclass and casts it here.
 */
public abstract class HdControlBinding extends ViewDataBinding {

    /**
     * The order of these positional fields follows the constructor parameters, not the layout, so
     * use the id-named aliases below to tell which view is which.
     */
    public final ImageView imvIconOne;
    public final ImageView imvIconTwo;
    public final ImageView imvIconThree;
    public final ImageView imvIconFour;
    public final ImageView imvIconFive;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutFour;
    public final ConstraintLayout layoutFive;
    public final RelativeLayout relativeLayoutA;
    public final RelativeLayout relativeLayoutB;
    public final ConstraintLayout layoutSix;
    public final ConstraintLayout layoutSeven;
    public final ConstraintLayout layoutEight;
    public final ConstraintLayout layoutNine;
    public final ConstraintLayout layoutTen;
    public final ConstraintLayout layoutEleven;
    /**
     * Also stored under the name mask.
     */
    public final FrameLayout frameLayoutContent;
    public final TitleBar titleBar;
    /**
     * tvText1 and tvText3 onward get id-named aliases; tvText2 is reachable only under this
     * positional name.
     */
    public final TextView tvText1;
    public final TextView tvText2;
    public final TextView tvText3;
    public final TextView tvText4;
    public final TextView tvText5;
    public final TextView tvText6;
    public final TextView tvText7;
    public final TextView tvText8;
    public final TextView tvText9;
    public final TextView tvText10;
    public final TextView tvText11;
    public final TextView tvText12;
    public final TextView tvText13;
    public final TextView tvText14;
    public final TextView tvText15;
    public final TextView tvText16;
    public final TextView tvText17;
    public final TextView tvText18;
    public final TextView tvText19;
    /**
     * The tab layouts sit between text fields in the order the constructor takes them; tabLayout4
     * is declared further down and passed last.
     */
    public final DslTabLayout tabLayout1;
    public final TextView tvText20;
    public final TextView tvText21;
    public final DslTabLayout tabLayout2;
    public final TextView tvText22;
    public final TextView tvText23;
    public final TextView tvText24;
    public final TextView tvText25;
    public final DslTabLayout tabLayout3;
    public final TextView tvText26;
    public final TextView tvText27;
    public final TextView tvText28;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ImageView imvChildLock; // imv_child_lock
    /**
     * Each id-named field is assigned from one positional parameter. For example, imvHd comes from
     * imvIconTwo and layoutWindTempCold from layoutEleven.
     */
    public final ImageView imvHd; // imv_hd
    public final ImageView imvHdCycle; // imv_hd_cycle
    public final ImageView imvHdCycleAnime; // imv_hd_cycle_anime
    public final ImageView imvLoading; // imv_loading
    public final ConstraintLayout layoutBleConnect; // layout_ble_connect
    public final ConstraintLayout layoutChildLock; // layout_child_lock
    public final ConstraintLayout layoutControl; // layout_control
    public final ConstraintLayout layoutControlTitle; // layout_control_title
    public final ConstraintLayout layoutCycleSetting; // layout_cycle_setting
    public final RelativeLayout layoutCycleTempCold; // layout_cycle_temp_cold
    public final RelativeLayout layoutCycleTempHot; // layout_cycle_temp_hot
    public final ConstraintLayout layoutHdCycleAnime; // layout_hd_cycle_anime
    public final ConstraintLayout layoutHdState; // layout_hd_state
    public final ConstraintLayout layoutSmartModeState; // layout_smart_mode_state
    public final ConstraintLayout layoutWindSpeed; // layout_wind_speed
    public final ConstraintLayout layoutWindTemp; // layout_wind_temp
    public final ConstraintLayout layoutWindTempCold; // layout_wind_temp_cold
    public final FrameLayout mask; // mask
    public final TextView tvBleConnect; // tv_ble_connect
    public final TextView tvChildLock; // tv_child_lock
    public final TextView tvCycleTempColdState; // tv_cycle_temp_cold_state
    public final TextView tvCycleTempColdTime; // tv_cycle_temp_cold_time
    public final TextView tvCycleTempHotState; // tv_cycle_temp_hot_state
    public final TextView tvCycleTempHotTime; // tv_cycle_temp_hot_time
    public final TextView tvEnterSmartMode; // tv_enter_smart_mode
    public final TextView tvHdSmartMode; // tv_hd_smart_mode
    public final TextView tvHdSmartModeState; // tv_hd_smart_mode_state
    public final TextView tvHdWindGear; // tv_hd_wind_gear
    public final TextView tvHdWindSpeedState; // tv_hd_wind_speed_state
    public final TextView tvHdWindTemp; // tv_hd_wind_temp
    public final TextView tvHdWindTempState; // tv_hd_wind_temp_state
    public final TextView tvQuitSmartMode; // tv_quit_smart_mode
    public final TextView tvWindSpeedTitle; // tv_wind_speed_title
    public final TextView tvWindTempTitle; // tv_wind_temp_title
    /**
     * For each gear, the constructor passes high before low: windSpeedGear1High comes from
     * tvText18 and windSpeedGear1Low from tvText19.
     */
    public final TextView windSpeedGear1High; // wind_speed_gear_1_high
    public final TextView windSpeedGear1Low; // wind_speed_gear_1_low
    public final DslTabLayout windSpeedGear1Tab; // wind_speed_gear_1_tab
    public final TextView windSpeedGear2High; // wind_speed_gear_2_high
    public final TextView windSpeedGear2Low; // wind_speed_gear_2_low
    public final DslTabLayout windSpeedGear2Tab; // wind_speed_gear_2_tab
    /**
     * The hot group arrives as high, low, middle (tvText23, 24, 25), and the warm group arrives in
     * the same order (tvText26, 27, 28).
     */
    public final TextView windTempCold; // wind_temp_cold
    public final TextView windTempHotHigh; // wind_temp_hot_high
    public final TextView windTempHotLow; // wind_temp_hot_low
    public final TextView windTempHotMiddle; // wind_temp_hot_middle
    public final DslTabLayout windTempHotTab; // wind_temp_hot_tab
    public final TextView windTempWarmHigh; // wind_temp_warm_high
    public final TextView windTempWarmLow; // wind_temp_warm_low
    public final TextView windTempWarmMiddle; // wind_temp_warm_middle
    public final DslTabLayout windTempWarmTab; // wind_temp_warm_tab
    // The wind temperature views under the names WindTempUpdater uses: the state card's title and
    // value (tv_hd_wind_temp, tv_hd_wind_temp_state), hot low/middle/high, warm low/middle/high and
    // the room temperature label.
    public final TextView tvTempTitle;
    /**
     * tvTemp1 to tvTemp3 run hot low, middle, high, and tvTemp4 to tvTemp6 run warm low, middle,
     * high, unlike the high-first constructor order. For example, tvTemp1 is windTempHotLow, which
     * is tvText24.
     */
    public final TextView tvTempValue;
    public final TextView tvTemp1;
    public final TextView tvTemp2;
    public final TextView tvTemp3;
    public final TextView tvTemp4;
    public final TextView tvTemp5;
    public final TextView tvTemp6;
    public final TextView tvRoomTemp;
    public final TextView tvManual; // tv_wind_speed_title (selected in manual wind-speed mode)
    /**
     * Positional field for the last constructor parameter, also stored as windTempWarmTab.
     */
    public final DslTabLayout tabLayout4;
    // The wind speed views under the names WindSpeedTask uses: gear title and summary, gear 1 low/high, gear 2 low/high.
    public final TextView tvGearTitle, tvGearSummary, tvSpeedOne, tvSpeedTwo, tvSpeedThree, tvSpeedFour;
    // The cycle temperature and time views under the names UpdateDisplayTask uses.
    public final TextView tvHotTemp, tvHotTime, tvColdTemp, tvColdTime;

    /**
     * Takes every view as an argument and looks up none itself. Many parameters share a type, so a
     * swapped pair would still compile and leave each name on the wrong view.
     */
    public HdControlBinding(
                             Object bindingComponent,
                             View root, ImageView imvIconOne, ImageView imvIconTwo, ImageView imvIconThree, ImageView imvIconFour, ImageView imvIconFive, ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree, ConstraintLayout layoutFour, ConstraintLayout layoutFive, RelativeLayout relativeLayoutA, RelativeLayout relativeLayoutB, ConstraintLayout layoutSix, ConstraintLayout layoutSeven, ConstraintLayout layoutEight, ConstraintLayout layoutNine, ConstraintLayout layoutTen, ConstraintLayout layoutEleven, FrameLayout frameLayoutContent, TitleBar titleBar, TextView tvText1, TextView tvText2, TextView tvText3, TextView tvText4, TextView tvText5, TextView tvText6, TextView tvText7, TextView tvText8, TextView tvText9, TextView tvText10, TextView tvText11, TextView tvText12, TextView tvText13, TextView tvText14, TextView tvText15, TextView tvText16, TextView tvText17, TextView tvText18, TextView tvText19, DslTabLayout tabLayout1, TextView tvText20, TextView tvText21, DslTabLayout tabLayout2, TextView tvText22, TextView tvText23, TextView tvText24, TextView tvText25, DslTabLayout tabLayout3, TextView tvText26, TextView tvText27, TextView tvText28, DslTabLayout tabLayout4) {
        // The final 0 tells ViewDataBinding that no observable fields are registered, so this
        // binding never reacts to observable changes.
        super(bindingComponent, root, 0);
        this.imvIconOne = imvIconOne;
        this.imvIconTwo = imvIconTwo;
        this.imvIconThree = imvIconThree;
        this.imvIconFour = imvIconFour;
        this.imvIconFive = imvIconFive;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.relativeLayoutA = relativeLayoutA;
        this.relativeLayoutB = relativeLayoutB;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.layoutNine = layoutNine;
        this.layoutTen = layoutTen;
        this.layoutEleven = layoutEleven;
        this.frameLayoutContent = frameLayoutContent;
        this.titleBar = titleBar;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.tvText8 = tvText8;
        this.tvText9 = tvText9;
        this.tvText10 = tvText10;
        this.tvText11 = tvText11;
        this.tvText12 = tvText12;
        this.tvText13 = tvText13;
        this.tvText14 = tvText14;
        this.tvText15 = tvText15;
        this.tvText16 = tvText16;
        this.tvText17 = tvText17;
        this.tvText18 = tvText18;
        this.tvText19 = tvText19;
        this.tabLayout1 = tabLayout1;
        this.tvText20 = tvText20;
        this.tvText21 = tvText21;
        this.tabLayout2 = tabLayout2;
        this.tvText22 = tvText22;
        this.tvText23 = tvText23;
        this.tvText24 = tvText24;
        this.tvText25 = tvText25;
        this.tabLayout3 = tabLayout3;
        this.tvText26 = tvText26;
        this.tvText27 = tvText27;
        this.tvText28 = tvText28;
        this.tabLayout4 = tabLayout4;
        // Second pass: each id-named alias points to an argument already stored under its
        // positional name, so both names refer to one view.
        this.imvChildLock = imvIconOne;
        this.imvHd = imvIconTwo;
        this.imvHdCycle = imvIconThree;
        this.imvHdCycleAnime = imvIconFour;
        this.imvLoading = imvIconFive;
        this.layoutBleConnect = layoutOne;
        this.layoutChildLock = layoutTwo;
        this.layoutControl = layoutThree;
        this.layoutControlTitle = layoutFour;
        this.layoutCycleSetting = layoutFive;
        this.layoutCycleTempCold = relativeLayoutA;
        this.layoutCycleTempHot = relativeLayoutB;
        this.layoutHdCycleAnime = layoutSix;
        this.layoutHdState = layoutSeven;
        this.layoutSmartModeState = layoutEight;
        this.layoutWindSpeed = layoutNine;
        this.layoutWindTemp = layoutTen;
        this.layoutWindTempCold = layoutEleven;
        this.mask = frameLayoutContent;
        this.tvBleConnect = tvText1;
        this.tvChildLock = tvText3;
        this.tvCycleTempColdState = tvText4;
        this.tvCycleTempColdTime = tvText5;
        this.tvCycleTempHotState = tvText6;
        this.tvCycleTempHotTime = tvText7;
        this.tvEnterSmartMode = tvText8;
        this.tvHdSmartMode = tvText9;
        this.tvHdSmartModeState = tvText10;
        this.tvHdWindGear = tvText11;
        this.tvHdWindSpeedState = tvText12;
        this.tvHdWindTemp = tvText13;
        this.tvHdWindTempState = tvText14;
        this.tvQuitSmartMode = tvText15;
        this.tvWindSpeedTitle = tvText16;
        this.tvWindTempTitle = tvText17;
        this.windSpeedGear1High = tvText18;
        this.windSpeedGear1Low = tvText19;
        this.windSpeedGear1Tab = tabLayout1;
        this.windSpeedGear2High = tvText20;
        this.windSpeedGear2Low = tvText21;
        this.windSpeedGear2Tab = tabLayout2;
        this.windTempCold = tvText22;
        this.windTempHotHigh = tvText23;
        this.windTempHotLow = tvText24;
        this.windTempHotMiddle = tvText25;
        this.windTempHotTab = tabLayout3;
        this.windTempWarmHigh = tvText26;
        this.windTempWarmLow = tvText27;
        this.windTempWarmMiddle = tvText28;
        this.windTempWarmTab = tabLayout4;
        // These read the id-named fields through this, so they must stay after those assignments;
        // Java rejects reading a blank final field before it is assigned.
        this.tvTempTitle = this.tvHdWindTemp;
        this.tvTempValue = this.tvHdWindTempState;
        this.tvTemp1 = this.windTempHotLow;
        this.tvTemp2 = this.windTempHotMiddle;
        this.tvTemp3 = this.windTempHotHigh;
        this.tvTemp4 = this.windTempWarmLow;
        this.tvTemp5 = this.windTempWarmMiddle;
        this.tvTemp6 = this.windTempWarmHigh;
        this.tvRoomTemp = this.windTempCold;
        this.tvManual = this.tvWindSpeedTitle;
        // Within each gear, the wind speed aliases run low before high: tvSpeedOne is gear 1 low
        // (tvText19) and tvSpeedTwo is gear 1 high (tvText18).
        this.tvGearTitle = this.tvHdWindGear;
        this.tvGearSummary = this.tvHdWindSpeedState;
        this.tvSpeedOne = this.windSpeedGear1Low;
        this.tvSpeedTwo = this.windSpeedGear1High;
        this.tvSpeedThree = this.windSpeedGear2Low;
        this.tvSpeedFour = this.windSpeedGear2High;
        // The cycle aliases pair a state view with a time view: tvHotTemp and tvHotTime come from
        // tvText6 and tvText7, and tvColdTemp and tvColdTime come from tvText4 and tvText5.
        this.tvHotTemp = this.tvCycleTempHotState;
        this.tvHotTime = this.tvCycleTempHotTime;
        this.tvColdTemp = this.tvCycleTempColdState;
        this.tvColdTime = this.tvCycleTempColdTime;
    }

    /**
     * Inflates the control layout with no binding component. Passing root with attachToRoot false
     * supplies layout params without adding the view.
     */
    public static HdControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HdControlBinding) inflateInternal(inflater, R.layout.activity_hd_51_control, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the root has no container layout params until it is added.
     */
    public static HdControlBinding inflate(LayoutInflater inflater) {
        return (HdControlBinding) inflateInternal(inflater, R.layout.activity_hd_51_control, null, false, null);
    }

    /**
     * Binds an already inflated view; the cast holds only when that view came from the control
     * layout.
     */
    public static HdControlBinding bind(View view) {
        return (HdControlBinding) bind(null, view, R.layout.activity_hd_51_control);
    }
}
