/*
 * Maps this module's layout resource ids to binding objects for the Android data binding runtime.
 * A static table turns each layout resource id into a private number from 1 to 74. The single-view
 * getDataBinder looks that number up and checks that the root view's tag is the exact
 * "layout/<name>_0" string for that layout. It then passes a binding class name, the component and
 * the view to BindingFactory.create. Layouts absent from the table get null instead of an error.
 * collectDependencies names four further mappers, and getLayoutId reuses the same table through a
 * shared helper; the table is filled once at class initialisation and the methods here only read
 * it.
 */
package com.norvetix.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.ui.binding.BindingFactory;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;


import java.util.ArrayList;
import java.util.List;


/**
 * Each override answers one kind of lookup made through the DataBinderMapper contract. Every
 * answer comes from the table and switch below, from a fixed list, or is a constant null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold. That
   * keeps 0 free to mean "not a layout of this mapper". Each number below is put into the table
   * exactly once and appears exactly once as a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDFL71INFORMATION = 1;

  private static final int LAYOUT_ACTIVITYADDHD51INFORMATION = 2;

  private static final int LAYOUT_ACTIVITYADDHD52INFORMATION = 3;

  private static final int LAYOUT_ACTIVITYADDHD71INFORMATION = 4;

  private static final int LAYOUT_ACTIVITYADDHS51INFORMATION = 5;

  private static final int LAYOUT_ACTIVITYADDMM61INFORMATION = 6;

  private static final int LAYOUT_ACTIVITYADDPB51INFORMATION = 7;

  private static final int LAYOUT_ACTIVITYADDTB92INFORMATION = 8;

  private static final int LAYOUT_ACTIVITYADDTBINFORMATION = 9;

  private static final int LAYOUT_ACTIVITYADDTC51INFORMATION = 10;

  /**
   * The spelling in this constant's name, in its resource name and in the tag string checked in
   * its case must agree letter for letter. The tag comparison is an exact equals, so a corrected
   * spelling in only one place would stop the layout from binding.
   */
  private static final int LAYOUT_ACTIVITYBANNERDATAILS = 11;

  private static final int LAYOUT_ACTIVITYFL71CONTROL = 12;

  private static final int LAYOUT_ACTIVITYFL71NIGHTLIGHT = 13;

  private static final int LAYOUT_ACTIVITYFL71SETTING = 14;

  private static final int LAYOUT_ACTIVITYFL71TIMER = 15;

  private static final int LAYOUT_ACTIVITYFL71TIMERSETTING = 16;

  private static final int LAYOUT_ACTIVITYFL71USEFULOPTION = 17;

  private static final int LAYOUT_ACTIVITYHD51CONTROL = 18;

  private static final int LAYOUT_ACTIVITYHD52CONTROL = 19;

  private static final int LAYOUT_ACTIVITYHD52SETTING = 20;

  private static final int LAYOUT_ACTIVITYHD71CONTROL = 21;

  private static final int LAYOUT_ACTIVITYHDSETTING = 22;

  private static final int LAYOUT_ACTIVITYHS51CONTROL = 23;

  /**
   * The numbers run from 1 to 74 without gaps, so a new layout can take 75. It then needs three
   * matching edits: a constant here, a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMM61CONTROL = 25;

  private static final int LAYOUT_ACTIVITYMM61SETTING = 26;

  private static final int LAYOUT_ACTIVITYMM61USEFULOPTION = 27;

  private static final int LAYOUT_ACTIVITYOTA = 28;

  private static final int LAYOUT_ACTIVITYPB51BATTERYDESIGN = 29;

  private static final int LAYOUT_ACTIVITYPB51BATTERYSTATE = 30;

  private static final int LAYOUT_ACTIVITYPB51CONTROL = 31;

  private static final int LAYOUT_ACTIVITYPB51SCREENSETTING = 32;

  private static final int LAYOUT_ACTIVITYPB51SETTING = 33;

  private static final int LAYOUT_ACTIVITYPB51TYPEC = 34;

  private static final int LAYOUT_ACTIVITYPB51WIRELESS = 35;

  private static final int LAYOUT_ACTIVITYSC51CONTROL = 36;

  private static final int LAYOUT_ACTIVITYSC51DRINKREMINDER = 37;

  private static final int LAYOUT_ACTIVITYSC51EXTRAWATERINTAKE = 38;

  private static final int LAYOUT_ACTIVITYSC51EXTRAWATERLIST = 39;

  private static final int LAYOUT_ACTIVITYSC51SETTING = 40;

  private static final int LAYOUT_ACTIVITYSC51TOMATOTIMER = 41;

  private static final int LAYOUT_ACTIVITYSC51WATERINTAKECALC = 42;

  private static final int LAYOUT_ACTIVITYSC51WATERINTAKESET = 43;

  private static final int LAYOUT_ACTIVITYSPLASH = 44;

  private static final int LAYOUT_ACTIVITYTB32CONTROL = 45;

  private static final int LAYOUT_ACTIVITYTB32SETTING = 46;

  private static final int LAYOUT_ACTIVITYTB92CONTROL = 47;

  private static final int LAYOUT_ACTIVITYTB92MODE = 48;

  private static final int LAYOUT_ACTIVITYTB92SETTING = 49;

  private static final int LAYOUT_ACTIVITYTBCONTROL = 50;

  private static final int LAYOUT_ACTIVITYTBPRESSUREMONITOR = 51;

  private static final int LAYOUT_ACTIVITYTBSETTING = 52;

  private static final int LAYOUT_ACTIVITYTC51BASEAUDIO = 53;

  private static final int LAYOUT_ACTIVITYTC51BASEFESTIVAL = 54;

  private static final int LAYOUT_ACTIVITYTC51BASERECORD = 55;

  private static final int LAYOUT_ACTIVITYTC51BASESETTING = 56;

  private static final int LAYOUT_ACTIVITYTC51BASETHEME = 57;

  private static final int LAYOUT_ACTIVITYTC51BASETHEMESETTING = 58;

  private static final int LAYOUT_ACTIVITYTC51BASEWALLPAPER = 59;

  private static final int LAYOUT_ACTIVITYTC51BASEWALLPAPERSETTING = 60;

  private static final int LAYOUT_ACTIVITYTC51CONTROL = 61;

  private static final int LAYOUT_ACTIVITYTC51MODE = 62;

  private static final int LAYOUT_ACTIVITYTC51MODEPARAMS = 63;

  private static final int LAYOUT_ACTIVITYTC51OVERPRESSURE = 64;

  private static final int LAYOUT_ACTIVITYTC51SETTING = 65;

  private static final int LAYOUT_ACTIVITYTC51USEFULOPTION = 66;

  private static final int LAYOUT_ACTIVITYUSERGUIDE = 67;

  private static final int LAYOUT_ACTIVITYWEB = 68;

  private static final int LAYOUT_FRAGMENTHOME = 69;

  private static final int LAYOUT_FRAGMENTMINE = 70;

  private static final int LAYOUT_FRAGMENTSHOPPING = 71;

  private static final int LAYOUT_FRAGMENTSHOPPINGBAG = 72;

  private static final int LAYOUT_LAYOUTTC51BASE = 73;

  /**
   * The highest number, 74, equals both the count of puts in the static block and the capacity
   * passed when the table is created.
   */
  private static final int LAYOUT_LAYOUTTC51TOOTHBRUSH = 74;

  /**
   * The keys are layout resource ids from the R class, and the values are the private numbers
   * above. The field is public, static and final so that getLayoutId can hand it to the shared
   * helper. The 74 passed to the constructor is only a starting size, because SparseIntArray grows
   * when more keys are put. Lookups are binary searches over its sorted keys, so the order of the
   * puts below does not affect the results.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // This block runs once when the class is initialised, before any method of this class can read
    // the table. Each put ties a layout resource id to the number of the switch case that binds
    // it. If two puts used the same key, the later value would replace the earlier one. A layout
    // with no put would get null from getDataBinder rather than a binding or an error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_fl_71_information, LAYOUT_ACTIVITYADDFL71INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_hd_51_information, LAYOUT_ACTIVITYADDHD51INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_hd_52_information, LAYOUT_ACTIVITYADDHD52INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_hd_71_information, LAYOUT_ACTIVITYADDHD71INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_hs_51_information, LAYOUT_ACTIVITYADDHS51INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_mm_61_information, LAYOUT_ACTIVITYADDMM61INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_pb_51_information, LAYOUT_ACTIVITYADDPB51INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_tb_92_information, LAYOUT_ACTIVITYADDTB92INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_tb_information, LAYOUT_ACTIVITYADDTBINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_add_tc_51_information, LAYOUT_ACTIVITYADDTC51INFORMATION);
    // The resource name is used as it stands; its matching tag in the switch is
    // "layout/activity_banner_datails_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_banner_datails, LAYOUT_ACTIVITYBANNERDATAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_fl_71_control, LAYOUT_ACTIVITYFL71CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_fl_71_night_light, LAYOUT_ACTIVITYFL71NIGHTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_fl_71_setting, LAYOUT_ACTIVITYFL71SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_fl_71_timer, LAYOUT_ACTIVITYFL71TIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_fl_71_timer_setting, LAYOUT_ACTIVITYFL71TIMERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_fl_71_useful_option, LAYOUT_ACTIVITYFL71USEFULOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_hd_51_control, LAYOUT_ACTIVITYHD51CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_hd_52_control, LAYOUT_ACTIVITYHD52CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_hd_52_setting, LAYOUT_ACTIVITYHD52SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_hd_71_control, LAYOUT_ACTIVITYHD71CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_hd_setting, LAYOUT_ACTIVITYHDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_hs_51_control, LAYOUT_ACTIVITYHS51CONTROL);
    // R.layout.activity_main maps to 24, so a main-screen view reaches case LAYOUT_ACTIVITYMAIN
    // and must carry the tag "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_mm_61_control, LAYOUT_ACTIVITYMM61CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_mm_61_setting, LAYOUT_ACTIVITYMM61SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_mm_61_useful_option, LAYOUT_ACTIVITYMM61USEFULOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_ota, LAYOUT_ACTIVITYOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_pb_51_battery_design, LAYOUT_ACTIVITYPB51BATTERYDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_pb_51_battery_state, LAYOUT_ACTIVITYPB51BATTERYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_pb_51_control, LAYOUT_ACTIVITYPB51CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_pb_51_screen_setting, LAYOUT_ACTIVITYPB51SCREENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_pb_51_setting, LAYOUT_ACTIVITYPB51SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_pb_51_type_c, LAYOUT_ACTIVITYPB51TYPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_pb_51_wireless, LAYOUT_ACTIVITYPB51WIRELESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_sc_51_control, LAYOUT_ACTIVITYSC51CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_sc_51_drink_reminder, LAYOUT_ACTIVITYSC51DRINKREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_sc_51_extra_water_intake, LAYOUT_ACTIVITYSC51EXTRAWATERINTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_sc_51_extra_water_list, LAYOUT_ACTIVITYSC51EXTRAWATERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_sc_51_setting, LAYOUT_ACTIVITYSC51SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_sc_51_tomato_timer, LAYOUT_ACTIVITYSC51TOMATOTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_sc_51_water_intake_calc, LAYOUT_ACTIVITYSC51WATERINTAKECALC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_sc_51_water_intake_set, LAYOUT_ACTIVITYSC51WATERINTAKESET);
    // R.layout.activity_splash maps to 44. This pair is used as the traced example in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tb_32_control, LAYOUT_ACTIVITYTB32CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tb_32_setting, LAYOUT_ACTIVITYTB32SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tb_92_control, LAYOUT_ACTIVITYTB92CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tb_92_mode, LAYOUT_ACTIVITYTB92MODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tb_92_setting, LAYOUT_ACTIVITYTB92SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tb_control, LAYOUT_ACTIVITYTBCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tb_pressure_monitor, LAYOUT_ACTIVITYTBPRESSUREMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tb_setting, LAYOUT_ACTIVITYTBSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_base_audio, LAYOUT_ACTIVITYTC51BASEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_base_festival, LAYOUT_ACTIVITYTC51BASEFESTIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_base_record, LAYOUT_ACTIVITYTC51BASERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_base_setting, LAYOUT_ACTIVITYTC51BASESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_base_theme, LAYOUT_ACTIVITYTC51BASETHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_base_theme_setting, LAYOUT_ACTIVITYTC51BASETHEMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_base_wallpaper, LAYOUT_ACTIVITYTC51BASEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_base_wallpaper_setting, LAYOUT_ACTIVITYTC51BASEWALLPAPERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_control, LAYOUT_ACTIVITYTC51CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_mode, LAYOUT_ACTIVITYTC51MODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_mode_params, LAYOUT_ACTIVITYTC51MODEPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_over_pressure, LAYOUT_ACTIVITYTC51OVERPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_setting, LAYOUT_ACTIVITYTC51SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_tc_51_useful_option, LAYOUT_ACTIVITYTC51USEFULOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_user_guide, LAYOUT_ACTIVITYUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // Fragment layouts go through the same table and the same switch as activity layouts, and
    // nothing in this class treats them differently. The same holds for the two layout_tc_51
    // layouts below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.fragment_shopping, LAYOUT_FRAGMENTSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.fragment_shopping_bag, LAYOUT_FRAGMENTSHOPPINGBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.layout_tc_51_base, LAYOUT_LAYOUTTC51BASE);
    // This is the last put, and with it the table holds 74 keys, one for each constant declared
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalberex.norvetix.R.layout.layout_tc_51_toothbrush, LAYOUT_LAYOUTTC51TOOTHBRUSH);
  }

  /**
   * Binds one root view. The resource id is first turned into a private number, and the view's tag
   * is read only when that succeeds, so views of layouts this mapper does not own are never
   * inspected. Example: layoutId = R.layout.activity_splash gives 44, and case
   * LAYOUT_ACTIVITYSPLASH matches. With the tag "layout/activity_splash_0", the result is what
   * BindingFactory.create returns for "app.binding2.SplashBinding". A null tag throws a
   * RuntimeException, and any other tag throws an IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a key it does not hold, SparseIntArray.get returns 0, which is why no constant uses 0. A
    // layout id belonging to another module therefore lands here as 0 and skips everything below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value above 0 can only have come from the static table. Every such value has a case below
    // that returns or throws, so the switch never falls through for a layout in the table.
    if(localizedLayoutId > 0) {
      // The tag is typed Object and is only ever compared with equals on a string literal. A tag
      // that is not a String therefore fails every comparison and reaches the case's throw rather
      // than a ClassCastException.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout this mapper owns, a missing tag is a hard error rather than a null result.
        // Callers asking about these layouts get a binding or an exception, never null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch picks exactly one case by the private number, and each case accepts exactly one
      // tag. Example: R.layout.activity_splash passed with a view tagged "layout/activity_web_0"
      // reaches case LAYOUT_ACTIVITYSPLASH, fails its comparison and throws. It is not bound as
      // the web layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDFL71INFORMATION: {
          // The "_0" suffix is part of the literal and must be present in the tag. Calling equals
          // on the literal side also handles a tag of any other type without error.
          if ("layout/activity_add_fl_71_information_0".equals(tag)) {
            // The binding class is chosen by this pairing, not by the layout's name. For example,
            // activity_add_fl_71_information is bound by InformationModelBinding, and the other
            // ActivityAdd*InformationBindingImpl classes belong to other layouts. Swapping two
            // constructors here would pair a view tree with a binding written for another layout.
            return BindingFactory.create("app.binding2.InformationModelBinding", component, view);
          }
          // The message names the layout the id pointed to and prints the tag actually received. A
          // mismatch between the two shows which layout the view was really tagged for.
          throw new IllegalArgumentException("The tag for activity_add_fl_71_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDHD51INFORMATION: {
          if ("layout/activity_add_hd_51_information_0".equals(tag)) {
            // Each case passes the binding class as a plain string together with the same
            // component and view it received. The compiler does not check these strings against
            // any class, so renaming a binding class needs a matching edit here.
            return BindingFactory.create("app.binding2.HairLengthBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_hd_51_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDHD52INFORMATION: {
          if ("layout/activity_add_hd_52_information_0".equals(tag)) {
            // Case names, layout names and binding strings are not derived from one another. For
            // example, this case and the one for activity_add_hd_71_information build classes with
            // unrelated names, so each string has to be checked on its own.
            return BindingFactory.create("app.binding2.ActivityAddHd52InformationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_hd_52_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDHD71INFORMATION: {
          if ("layout/activity_add_hd_71_information_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ModelInformationBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_hd_71_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDHS51INFORMATION: {
          if ("layout/activity_add_hs_51_information_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityAddHs51InformationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_hs_51_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMM61INFORMATION: {
          if ("layout/activity_add_mm_61_information_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityAddMm61InformationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_mm_61_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPB51INFORMATION: {
          if ("layout/activity_add_pb_51_information_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityAddPb51InformationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_pb_51_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTB92INFORMATION: {
          if ("layout/activity_add_tb_92_information_0".equals(tag)) {
            // DeviceModelBinding here, and DeviceStatusBinding, DeviceControlBinding,
            // DeviceSettingBinding and DeviceSettingsBinding in later cases, are five different
            // strings. Copying a case between them can silently pair a layout with a neighbour's
            // binding.
            return BindingFactory.create("app.binding2.DeviceModelBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_tb_92_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTBINFORMATION: {
          if ("layout/activity_add_tb_information_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityAddTbInformationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_tb_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTC51INFORMATION: {
          if ("layout/activity_add_tc_51_information_0".equals(tag)) {
            return BindingFactory.create("app.binding2.AddSuccessBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_tc_51_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANNERDATAILS: {
          if ("layout/activity_banner_datails_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityBannerDatailsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_banner_datails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFL71CONTROL: {
          if ("layout/activity_fl_71_control_0".equals(tag)) {
            // Light and timer cases for the fl_71 layouts each name their own class. The six fl_71
            // layouts use six different strings, from LightControlBinding to
            // SensorSettingsBinding.
            return BindingFactory.create("app.binding2.LightControlBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fl_71_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFL71NIGHTLIGHT: {
          if ("layout/activity_fl_71_night_light_0".equals(tag)) {
            return BindingFactory.create("app.binding2.TimeRangeBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fl_71_night_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFL71SETTING: {
          if ("layout/activity_fl_71_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.SettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fl_71_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFL71TIMER: {
          if ("layout/activity_fl_71_timer_0".equals(tag)) {
            return BindingFactory.create("app.binding2.TimerListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fl_71_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFL71TIMERSETTING: {
          if ("layout/activity_fl_71_timer_setting_0".equals(tag)) {
            // This string keeps the full layout-derived name with an Impl suffix, while the
            // neighbouring fl_71 cases use shorter names. Both forms are passed through unchanged.
            return BindingFactory.create("app.binding2.ActivityFl71TimerSettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fl_71_timer_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFL71USEFULOPTION: {
          if ("layout/activity_fl_71_useful_option_0".equals(tag)) {
            return BindingFactory.create("app.binding2.SensorSettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fl_71_useful_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHD51CONTROL: {
          if ("layout/activity_hd_51_control_0".equals(tag)) {
            // Cases 18 and 19 are both control layouts but bind different classes.
            // ControlPanelBinding serves hd_51, while the hd_52 case names its own Impl class.
            return BindingFactory.create("app.binding2.ControlPanelBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hd_51_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHD52CONTROL: {
          if ("layout/activity_hd_52_control_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityHd52ControlBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hd_52_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHD52SETTING: {
          if ("layout/activity_hd_52_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityHd52SettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hd_52_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHD71CONTROL: {
          if ("layout/activity_hd_71_control_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityFanControlBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hd_71_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHDSETTING: {
          if ("layout/activity_hd_setting_0".equals(tag)) {
            // The layout activity_hd_setting has no model number in its name, unlike
            // activity_hd_52_setting. It has its own constant, put and case, and binds
            // MaintenanceSettingsBinding.
            return BindingFactory.create("app.binding2.MaintenanceSettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hd_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHS51CONTROL: {
          if ("layout/activity_hs_51_control_0".equals(tag)) {
            return BindingFactory.create("app.binding2.DeviceControlBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_51_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // The main layout binds MainNavBinding. Like every other case, the tag must be exactly
            // "layout/activity_main_0" or the case throws.
            return BindingFactory.create("app.binding2.MainNavBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMM61CONTROL: {
          if ("layout/activity_mm_61_control_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityMm61ControlBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mm_61_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMM61SETTING: {
          if ("layout/activity_mm_61_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityMm61SettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mm_61_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMM61USEFULOPTION: {
          if ("layout/activity_mm_61_useful_option_0".equals(tag)) {
            // This string and the one for activity_fl_71_useful_option are different classes, even
            // though both layouts end in useful_option.
            return BindingFactory.create("app.binding2.SitDownSensorBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mm_61_useful_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTA: {
          if ("layout/activity_ota_0".equals(tag)) {
            // The Impl suffix belongs to the class name passed on and cannot be dropped from the
            // string.
            return BindingFactory.create("app.binding2.FirmwareUpdateBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ota is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB51BATTERYDESIGN: {
          if ("layout/activity_pb_51_battery_design_0".equals(tag)) {
            return BindingFactory.create("app.binding2.BatteryInfoBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pb_51_battery_design is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB51BATTERYSTATE: {
          if ("layout/activity_pb_51_battery_state_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityPb51BatteryStateBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pb_51_battery_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB51CONTROL: {
          if ("layout/activity_pb_51_control_0".equals(tag)) {
            return BindingFactory.create("app.binding2.DeviceBatteryBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pb_51_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB51SCREENSETTING: {
          if ("layout/activity_pb_51_screen_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ControlSettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pb_51_screen_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB51SETTING: {
          if ("layout/activity_pb_51_setting_0".equals(tag)) {
            // This is DeviceSettingBinding, singular, for pb_51. The tc_51 setting case further
            // down uses DeviceSettingsBinding with an s; the two differ by one letter.
            return BindingFactory.create("app.binding2.DeviceSettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pb_51_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB51TYPEC: {
          if ("layout/activity_pb_51_type_c_0".equals(tag)) {
            return BindingFactory.create("app.binding2.PortSettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pb_51_type_c is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB51WIRELESS: {
          if ("layout/activity_pb_51_wireless_0".equals(tag)) {
            return BindingFactory.create("app.binding2.WirelessControlBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pb_51_wireless is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSC51CONTROL: {
          if ("layout/activity_sc_51_control_0".equals(tag)) {
            return BindingFactory.create("app.binding2.DeviceStatusBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sc_51_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSC51DRINKREMINDER: {
          if ("layout/activity_sc_51_drink_reminder_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivitySc51DrinkReminderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sc_51_drink_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSC51EXTRAWATERINTAKE: {
          if ("layout/activity_sc_51_extra_water_intake_0".equals(tag)) {
            // The two extra-water layouts bind different classes. The intake screen uses
            // WaterAmountBinding and the list screen, in the next case, uses ExtraWaterBinding.
            return BindingFactory.create("app.binding2.WaterAmountBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sc_51_extra_water_intake is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSC51EXTRAWATERLIST: {
          if ("layout/activity_sc_51_extra_water_list_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ExtraWaterBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sc_51_extra_water_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSC51SETTING: {
          if ("layout/activity_sc_51_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivitySc51SettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sc_51_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSC51TOMATOTIMER: {
          if ("layout/activity_sc_51_tomato_timer_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivitySc51TomatoTimerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sc_51_tomato_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSC51WATERINTAKECALC: {
          if ("layout/activity_sc_51_water_intake_calc_0".equals(tag)) {
            return BindingFactory.create("app.binding2.UserInfoBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sc_51_water_intake_calc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSC51WATERINTAKESET: {
          if ("layout/activity_sc_51_water_intake_set_0".equals(tag)) {
            // This name has an Impl suffix but no model number, unlike the neighbouring sc_51 Impl
            // names such as ActivitySc51SettingBindingImpl.
            return BindingFactory.create("app.binding2.WaterIntakeSetBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sc_51_water_intake_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return BindingFactory.create("app.binding2.SplashBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTB32CONTROL: {
          if ("layout/activity_tb_32_control_0".equals(tag)) {
            // The tb_32 control layout binds HomeBinding. The name says nothing about the model,
            // so the pairing can only be checked against this case.
            return BindingFactory.create("app.binding2.HomeBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tb_32_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTB32SETTING: {
          if ("layout/activity_tb_32_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityTb32SettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tb_32_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTB92CONTROL: {
          if ("layout/activity_tb_92_control_0".equals(tag)) {
            // ToothbrushModeBinding here, ToothbrushTabBinding for tc_51 control and
            // ToothbrushControlBinding for layout_tc_51_toothbrush are three separate strings for
            // three layouts.
            return BindingFactory.create("app.binding2.ToothbrushModeBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tb_92_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTB92MODE: {
          if ("layout/activity_tb_92_mode_0".equals(tag)) {
            // This is ModeSettingBinding for tb_92_mode. The tc_51 mode case uses
            // ModeSettingBindingImpl, a different string, so the two cases must not be merged.
            return BindingFactory.create("app.binding2.ModeSettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tb_92_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTB92SETTING: {
          if ("layout/activity_tb_92_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityTb92SettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tb_92_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTBCONTROL: {
          if ("layout/activity_tb_control_0".equals(tag)) {
            // activity_tb_control has no model number in its name and is separate from both the
            // tb_32 and tb_92 control layouts, each of which has its own case.
            return BindingFactory.create("app.binding2.ActivityTbControlBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tb_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTBPRESSUREMONITOR: {
          if ("layout/activity_tb_pressure_monitor_0".equals(tag)) {
            return BindingFactory.create("app.binding2.DeviceMonitorBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tb_pressure_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTBSETTING: {
          if ("layout/activity_tb_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityTbSettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tb_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51BASEAUDIO: {
          if ("layout/activity_tc_51_base_audio_0".equals(tag)) {
            return BindingFactory.create("app.binding2.MelodyListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_base_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51BASEFESTIVAL: {
          if ("layout/activity_tc_51_base_festival_0".equals(tag)) {
            return BindingFactory.create("app.binding2.FestivalBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_base_festival is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51BASERECORD: {
          if ("layout/activity_tc_51_base_record_0".equals(tag)) {
            return BindingFactory.create("app.binding2.RecordBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_base_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51BASESETTING: {
          if ("layout/activity_tc_51_base_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ReminderSettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_base_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51BASETHEME: {
          if ("layout/activity_tc_51_base_theme_0".equals(tag)) {
            // The theme layout binds ScheduleSettingsBinding, and the theme-setting layout in the
            // next case binds WallpaperSettingBinding. Neither string follows its layout's name.
            return BindingFactory.create("app.binding2.ScheduleSettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_base_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51BASETHEMESETTING: {
          if ("layout/activity_tc_51_base_theme_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.WallpaperSettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_base_theme_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51BASEWALLPAPER: {
          if ("layout/activity_tc_51_base_wallpaper_0".equals(tag)) {
            // The three wallpaper and theme-setting cases use AutoWallpaperBinding,
            // WallpaperSettingBinding and ActivityTc51BaseWallpaperSettingBindingImpl. Each is
            // tied to exactly one tag.
            return BindingFactory.create("app.binding2.AutoWallpaperBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_base_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51BASEWALLPAPERSETTING: {
          if ("layout/activity_tc_51_base_wallpaper_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityTc51BaseWallpaperSettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_base_wallpaper_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51CONTROL: {
          if ("layout/activity_tc_51_control_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ToothbrushTabBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51MODE: {
          if ("layout/activity_tc_51_mode_0".equals(tag)) {
            // This is ModeSettingBindingImpl, with the suffix, for tc_51 mode. It is distinct from
            // ModeSettingBinding, which the tb_92 mode case builds.
            return BindingFactory.create("app.binding2.ModeSettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51MODEPARAMS: {
          if ("layout/activity_tc_51_mode_params_0".equals(tag)) {
            return BindingFactory.create("app.binding2.VibrationSettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_mode_params is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51OVERPRESSURE: {
          if ("layout/activity_tc_51_over_pressure_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ActivityTc51OverPressureBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_over_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51SETTING: {
          if ("layout/activity_tc_51_setting_0".equals(tag)) {
            // This is DeviceSettingsBinding, plural, for tc_51; compare DeviceSettingBinding in
            // the pb_51 setting case.
            return BindingFactory.create("app.binding2.DeviceSettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC51USEFULOPTION: {
          if ("layout/activity_tc_51_useful_option_0".equals(tag)) {
            return BindingFactory.create("app.binding2.PressureSettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_51_useful_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERGUIDE: {
          if ("layout/activity_user_guide_0".equals(tag)) {
            // Four layouts bind four web-named classes: WebViewBinding here, then WebPageBinding,
            // WebStatusBinding and WebLoadingBinding. Each is keyed to its own tag.
            return BindingFactory.create("app.binding2.WebViewBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return BindingFactory.create("app.binding2.WebPageBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // The fragment cases check tags in the same "layout/<name>_0" form as the activity
            // cases.
            return BindingFactory.create("app.binding2.DeviceListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return BindingFactory.create("app.binding2.MineBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPING: {
          if ("layout/fragment_shopping_0".equals(tag)) {
            return BindingFactory.create("app.binding2.WebStatusBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGBAG: {
          if ("layout/fragment_shopping_bag_0".equals(tag)) {
            return BindingFactory.create("app.binding2.WebLoadingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTC51BASE: {
          if ("layout/layout_tc_51_base_0".equals(tag)) {
            // This name keeps the layout-derived form with an Impl suffix. The other layout_tc_51
            // case binds ToothbrushControlBinding.
            return BindingFactory.create("app.binding2.LayoutTc51BaseBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tc_51_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTC51TOOTHBRUSH: {
          if ("layout/layout_tc_51_toothbrush_0".equals(tag)) {
            return BindingFactory.create("app.binding2.ToothbrushControlBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tc_51_toothbrush is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because any value above 0 has a case that returns
    // or throws. A null result here means this mapper does not own the layout.
    return null;
  }

  /**
   * Variant for layouts with several root views. An empty array returns null before the table is
   * consulted. For a layout in the table, views[0] must carry a tag or a RuntimeException is
   * thrown. Every other path returns null, because no case here builds a binding from several
   * roots. Only the first element is read, and a null array would fail with a NullPointerException
   * at the length check.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as the single-view method. A layout of another module gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the presence of the tag matters here; its value is never compared with any layout's
      // expected tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for layouts not in the table and for layouts in the table whose first view is
    // tagged. Both give null.
    return null;
  }

  /**
   * Returns a new list on each call, holding new instances of four other mappers. The initial
   * capacity of 4 matches the four adds. The first entry is the base-adapters mapper from the
   * androidx data binding library; the other three come from the packages written on their lines.
   * Because new objects are built each time, two calls never return the same mapper instances.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Entries are added in a fixed order, so the returned list always has this mapper first and
    // the framework module's mapper last.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norvetix.common.DataBinderMapperImpl());
    result.add(new com.norvetix.framework.DataBinderMapperImpl());
    return result;
  }

  /** The layout id of a root tag "layout/<name>_0" when it is one of this module's layouts (else 0). */
  @Override
  public int getLayoutId(String tag) {
    // Hands this class's table to a static helper on the common module's mapper. The static
    // initializer has completed before any instance method can run, so the helper always sees all
    // 74 entries.
    return com.norvetix.common.DataBinderMapperImpl.layoutIdOfTag(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }

  /** No module declares data-binding variables by BR name lookups; BR ids are not mapped back. */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, including 0 and negative values. No input produces a name, so
    // callers must accept null.
    return null;
  }
}
