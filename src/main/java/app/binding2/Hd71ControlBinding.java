/*
 * Abstract data binding for the activity_hd_71_control layout that holds every bound view under a
 * generic field name, and most of them also under a name taken from the layout id. The constructor
 * assigns each layout-id field the same view object as one generic field. The static inflate() and
 * bind() methods go through ViewDataBinding with the default component and cast the result, so the
 * concrete binding produced for this layout must extend this class. The superclass is told there
 * are no observable local fields, and subclasses supply updateViews(). Every field is final and
 * set once in the constructor, so the paired names stay tied to the same views for the binding's
 * lifetime.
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

public abstract class Hd71ControlBinding extends ViewDataBinding {

    /**
     * Generic names follow constructor parameter order; the subclass that builds this binding
     * decides which layout view lands in each, so its argument order must match this list.
     */
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final ImageView ivIcon4;
    public final ImageView ivIcon5;
    /**
     * layoutSection1 to layoutSection11 are ConstraintLayouts, while the RelativeLayouts are
     * numbered 1 to 4 on their own; the two numberings are interleaved in the same order in the
     * constructor.
     */
    public final ConstraintLayout layoutSection1;
    public final ConstraintLayout layoutSection2;
    public final ConstraintLayout layoutSection3;
    public final ConstraintLayout layoutSection4;
    public final ConstraintLayout layoutSection5;
    public final RelativeLayout layoutRelative1;
    public final RelativeLayout layoutRelative2;
    public final ConstraintLayout layoutSection6;
    public final ConstraintLayout layoutSection7;
    public final ConstraintLayout layoutSection8;
    public final ConstraintLayout layoutSection9;
    public final RelativeLayout layoutRelative3;
    public final ConstraintLayout layoutSection10;
    public final ConstraintLayout layoutSection11;
    public final RelativeLayout layoutRelative4;
    /**
     * The same FrameLayout is exposed again as mask.
     */
    public final FrameLayout frameContainer;
    /**
     * titleBar has no copy in the layout-id group below.
     */
    public final TitleBar titleBar;
    /**
     * Thirty text labels, numbered in parameter order; tab layouts are interleaved after labels
     * 20, 23 and 27, and the fourth tab layout comes last.
     */
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final TextView tvLabel3;
    public final TextView tvLabel4;
    public final TextView tvLabel5;
    public final TextView tvLabel6;
    public final TextView tvLabel7;
    public final TextView tvLabel8;
    public final TextView tvLabel9;
    public final TextView tvLabel10;
    public final TextView tvLabel11;
    public final TextView tvLabel12;
    public final TextView tvLabel13;
    public final TextView tvLabel14;
    public final TextView tvLabel15;
    public final TextView tvLabel16;
    public final TextView tvLabel17;
    public final TextView tvLabel18;
    public final TextView tvLabel19;
    public final TextView tvLabel20;
    /**
     * Aliased below as windSpeedGear1Tab, with tvLabel18 and tvLabel19 as windSpeedGear1High and
     * windSpeedGear1Low.
     */
    public final DslTabLayout tabLayout1;
    public final TextView tvLabel21;
    public final TextView tvLabel22;
    public final TextView tvLabel23;
    public final DslTabLayout tabLayout2;
    public final TextView tvLabel24;
    public final TextView tvLabel25;
    public final TextView tvLabel26;
    public final TextView tvLabel27;
    public final DslTabLayout tabLayout3;
    public final TextView tvLabel28;
    public final TextView tvLabel29;
    public final TextView tvLabel30;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ImageView imvChildLock; // imv_child_lock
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
    /**
     * Typed as FrameLayout because it is the same object as frameContainer.
     */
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
    public final TextView windSpeedGear1High; // wind_speed_gear_1_high
    public final TextView windSpeedGear1Low; // wind_speed_gear_1_low
    public final DslTabLayout windSpeedGear1Tab; // wind_speed_gear_1_tab
    public final TextView windSpeedGear2High; // wind_speed_gear_2_high
    public final TextView windSpeedGear2Low; // wind_speed_gear_2_low
    public final DslTabLayout windSpeedGear2Tab; // wind_speed_gear_2_tab
    public final TextView windTempCold; // wind_temp_cold
    public final TextView windTempHotHigh; // wind_temp_hot_high
    public final TextView windTempHotLow; // wind_temp_hot_low
    public final TextView windTempHotMiddle; // wind_temp_hot_middle
    public final DslTabLayout windTempHotTab; // wind_temp_hot_tab
    public final TextView windTempWarmHigh; // wind_temp_warm_high
    public final TextView windTempWarmLow; // wind_temp_warm_low
    public final TextView windTempWarmMiddle; // wind_temp_warm_middle
    public final DslTabLayout windTempWarmTab; // wind_temp_warm_tab
    /**
     * Declared after the layout-id group but filled from the last constructor parameter;
     * windTempWarmTab refers to the same object.
     */
    public final DslTabLayout tabLayout4;

    /**
     * Inflates the layout and attaches it to viewGroup only when z is true; the returned binding
     * comes from the data binding mapper for this layout id.
     */
    public static Hd71ControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Reading f_2.a makes sure that class is initialized before K is called.
        // The cast throws ClassCastException if K returns a binding of another type for this
        // layout.
        return (Hd71ControlBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_hd_71_control, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate() with no parent and no attaching, so the root gets no
     * layout params from a parent.
     */
    public static Hd71ControlBinding inflate(LayoutInflater layoutInflater) {
        return (Hd71ControlBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_hd_71_control, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameters arrive in the generic field order, with tabLayout4 last. The second set of fields
     * copies the first, so arguments passed in another order fill both the generic and the
     * layout-id fields with the wrong views.
     */
    public Hd71ControlBinding(Object obj, View view,
                      ImageView ivIcon1,
                      ImageView ivIcon2,
                      ImageView ivIcon3,
                      ImageView ivIcon4,
                      ImageView ivIcon5,
                      ConstraintLayout layoutSection1,
                      ConstraintLayout layoutSection2,
                      ConstraintLayout layoutSection3,
                      ConstraintLayout layoutSection4,
                      ConstraintLayout layoutSection5,
                      RelativeLayout layoutRelative1,
                      RelativeLayout layoutRelative2,
                      ConstraintLayout layoutSection6,
                      ConstraintLayout layoutSection7,
                      ConstraintLayout layoutSection8,
                      ConstraintLayout layoutSection9,
                      RelativeLayout layoutRelative3,
                      ConstraintLayout layoutSection10,
                      ConstraintLayout layoutSection11,
                      RelativeLayout layoutRelative4,
                      FrameLayout frameContainer,
                      TitleBar titleBar,
                      TextView tvLabel1,
                      TextView tvLabel2,
                      TextView tvLabel3,
                      TextView tvLabel4,
                      TextView tvLabel5,
                      TextView tvLabel6,
                      TextView tvLabel7,
                      TextView tvLabel8,
                      TextView tvLabel9,
                      TextView tvLabel10,
                      TextView tvLabel11,
                      TextView tvLabel12,
                      TextView tvLabel13,
                      TextView tvLabel14,
                      TextView tvLabel15,
                      TextView tvLabel16,
                      TextView tvLabel17,
                      TextView tvLabel18,
                      TextView tvLabel19,
                      TextView tvLabel20,
                      DslTabLayout tabLayout1,
                      TextView tvLabel21,
                      TextView tvLabel22,
                      TextView tvLabel23,
                      DslTabLayout tabLayout2,
                      TextView tvLabel24,
                      TextView tvLabel25,
                      TextView tvLabel26,
                      TextView tvLabel27,
                      DslTabLayout tabLayout3,
                      TextView tvLabel28,
                      TextView tvLabel29,
                      TextView tvLabel30,
                      DslTabLayout tabLayout4) {

        // 0 tells ViewDataBinding that this binding observes no local fields, so there is nothing
        // registered to report through onFieldChange.
        super(obj, view, 0);
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.layoutSection1 = layoutSection1;
        this.layoutSection2 = layoutSection2;
        this.layoutSection3 = layoutSection3;
        this.layoutSection4 = layoutSection4;
        this.layoutSection5 = layoutSection5;
        this.layoutRelative1 = layoutRelative1;
        this.layoutRelative2 = layoutRelative2;
        this.layoutSection6 = layoutSection6;
        this.layoutSection7 = layoutSection7;
        this.layoutSection8 = layoutSection8;
        this.layoutSection9 = layoutSection9;
        this.layoutRelative3 = layoutRelative3;
        this.layoutSection10 = layoutSection10;
        this.layoutSection11 = layoutSection11;
        this.layoutRelative4 = layoutRelative4;
        this.frameContainer = frameContainer;
        this.titleBar = titleBar;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.tvLabel10 = tvLabel10;
        this.tvLabel11 = tvLabel11;
        this.tvLabel12 = tvLabel12;
        this.tvLabel13 = tvLabel13;
        this.tvLabel14 = tvLabel14;
        this.tvLabel15 = tvLabel15;
        this.tvLabel16 = tvLabel16;
        this.tvLabel17 = tvLabel17;
        this.tvLabel18 = tvLabel18;
        this.tvLabel19 = tvLabel19;
        this.tvLabel20 = tvLabel20;
        this.tabLayout1 = tabLayout1;
        this.tvLabel21 = tvLabel21;
        this.tvLabel22 = tvLabel22;
        this.tvLabel23 = tvLabel23;
        this.tabLayout2 = tabLayout2;
        this.tvLabel24 = tvLabel24;
        this.tvLabel25 = tvLabel25;
        this.tvLabel26 = tvLabel26;
        this.tvLabel27 = tvLabel27;
        this.tabLayout3 = tabLayout3;
        this.tvLabel28 = tvLabel28;
        this.tvLabel29 = tvLabel29;
        this.tvLabel30 = tvLabel30;
        this.tabLayout4 = tabLayout4;
        // From here every layout-id field is assigned a view already stored above, so each pair
        // refers to one object; for example imvChildLock and ivIcon1 are the same ImageView.
        this.imvChildLock = ivIcon1;
        this.imvHd = ivIcon2;
        this.imvHdCycle = ivIcon3;
        this.imvHdCycleAnime = ivIcon4;
        this.imvLoading = ivIcon5;
        this.layoutBleConnect = layoutSection1;
        this.layoutChildLock = layoutSection2;
        this.layoutControl = layoutSection3;
        this.layoutControlTitle = layoutSection4;
        this.layoutCycleSetting = layoutSection5;
        // The first two RelativeLayouts become layoutCycleTempCold and layoutCycleTempHot;
        // layoutRelative3 and layoutRelative4 get no layout-id name.
        this.layoutCycleTempCold = layoutRelative1;
        this.layoutCycleTempHot = layoutRelative2;
        this.layoutHdCycleAnime = layoutSection6;
        this.layoutHdState = layoutSection7;
        this.layoutSmartModeState = layoutSection8;
        this.layoutWindSpeed = layoutSection9;
        this.layoutWindTemp = layoutSection10;
        this.layoutWindTempCold = layoutSection11;
        this.mask = frameContainer;
        this.tvBleConnect = tvLabel1;
        // tvLabel2 is skipped, so it has no layout-id name; tvLabel3 becomes tvChildLock.
        this.tvChildLock = tvLabel3;
        this.tvCycleTempColdState = tvLabel4;
        this.tvCycleTempColdTime = tvLabel5;
        this.tvCycleTempHotState = tvLabel6;
        this.tvCycleTempHotTime = tvLabel7;
        this.tvEnterSmartMode = tvLabel8;
        this.tvHdSmartMode = tvLabel9;
        this.tvHdSmartModeState = tvLabel10;
        this.tvHdWindGear = tvLabel11;
        this.tvHdWindSpeedState = tvLabel12;
        this.tvHdWindTemp = tvLabel13;
        this.tvHdWindTempState = tvLabel14;
        this.tvQuitSmartMode = tvLabel15;
        this.tvWindSpeedTitle = tvLabel16;
        this.tvWindTempTitle = tvLabel17;
        // tvLabel20 and tvLabel23 are skipped as well: the gear 1 fields take labels 18 and 19 and
        // the first tab, and the gear 2 fields start again at label 21.
        this.windSpeedGear1High = tvLabel18;
        this.windSpeedGear1Low = tvLabel19;
        this.windSpeedGear1Tab = tabLayout1;
        this.windSpeedGear2High = tvLabel21;
        this.windSpeedGear2Low = tvLabel22;
        this.windSpeedGear2Tab = tabLayout2;
        // Labels 24 to 27 and tabLayout3 make up the cold and hot temperature group.
        this.windTempCold = tvLabel24;
        this.windTempHotHigh = tvLabel25;
        this.windTempHotLow = tvLabel26;
        this.windTempHotMiddle = tvLabel27;
        this.windTempHotTab = tabLayout3;
        // The warm group closes the list with labels 28 to 30 and tabLayout4, the constructor's
        // last parameter.
        this.windTempWarmHigh = tvLabel28;
        this.windTempWarmLow = tvLabel29;
        this.windTempWarmMiddle = tvLabel30;
        this.windTempWarmTab = tabLayout4;
    }

    /**
     * Left to the concrete binding; nothing in this class calls it.
     */
    public abstract void updateViews();

    /**
     * Binds an already inflated view of this layout; the cast fails if the binding made for that
     * view is of another type.
     */
    public static Hd71ControlBinding bind(View view) {
        return (Hd71ControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hd_71_control);
    }
}
