package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.viewmodel2.Tc51ControlViewModel;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

/**
 * The abstract binding of LayoutTc51BaseBindingImpl (the generated base class, which the decompiled tree lacks):
 * the views its layout binds, in the order the binding passes them, and its variables.
 */
public abstract class DeviceControlBindingBase extends ViewDataBinding {
    public final ImageView imvBase;
    public final ImageView imvBaseWallpaper;
    public final ImageView imvBleState;
    public final ImageView imvBrightnessHigh;
    public final ImageView imvBrightnessLow;
    public final ImageView imvCharging;
    public final ImageView imvFestivalArrow;
    public final ImageView imvLoading;
    public final ImageView imvRecordAdd;
    public final ImageView imvRecordArrow;
    public final ImageView imvThemeArrow;
    public final ImageView imvTimbreArrow;
    public final ImageView imvVolumeHigh;
    public final ImageView imvVolumeLow;
    public final ImageView imvWallpaperArrow;
    public final ConstraintLayout layoutBleConnect;
    public final ConstraintLayout layoutDeviceParams;
    public final ConstraintLayout layoutDeviceState;
    public final ConstraintLayout layoutFestival;
    public final ConstraintLayout layoutRecord;
    public final ConstraintLayout layoutTheme;
    public final ConstraintLayout layoutTimbre;
    public final ConstraintLayout layoutWallpaper;
    public final View mask3;
    public final View maskPowerBank;
    public final ProgressBar progressBattery;
    public final IndicatorSeekBar seekBrightness;
    public final IndicatorSeekBar seekVolume;
    public final Switch switchPowerBank;
    public final TextView tvBatteryLevel;
    public final TextView tvBleConnect;
    public final TextView tvBleConnectState;
    public final TextView tvBrightness;
    public final TextView tvBrightnessTitle;
    public final TextView tvBrightnessValue;
    public final TextView tvFestival;
    public final TextView tvFestivalState;
    public final TextView tvPowerBankTip;
    public final TextView tvPowerBankTitle;
    public final TextView tvRecord;
    public final TextView tvRecordState;
    public final TextView tvTheme;
    public final TextView tvThemeState;
    public final TextView tvTimbre;
    public final TextView tvTimbreState;
    public final TextView tvVolume;
    public final TextView tvVolumeTitle;
    public final TextView tvVolumeValue;
    public final TextView tvWallpaper;
    public final TextView tvWallpaperState;

  // The names the TC51 control screen's dispatchers (ui/attrs/UiUpdateTask default branch) use.
  public final TextView tvTitle; // = tvThemeState (the base's remind type: partition/countdown/snail)
  public final IndicatorSeekBar brightnessSeekBar; // = seekBrightness
  public final TextView brightnessLevelText; // = tvBrightness
  public final TextView brightnessValueText; // = tvBrightnessValue
  public final IndicatorSeekBar volumeSeekBar; // = seekVolume
  public final TextView volumeLevelText; // = tvVolume
  public final TextView volumeValueText; // = tvVolumeValue
  public final ProgressBar batteryProgress; // = progressBattery
  public final TextView batteryText; // = tvBatteryLevel
  public final ImageView chargingIcon; // = imvCharging
  public final TextView remindTypeText; // = tvThemeState
  public final TextView timbreText; // = tvTimbreState
  public final Switch powerBankSwitch; // = switchPowerBank
  // Views under the names Tc51ControlActivity and app/toothbrush/control3 use (tc51).
  public ConstraintLayout bleLayout; // ble_layout (set by LayoutTc51BaseBindingImpl)
  public TextView connectedText; // connected_text (set by LayoutTc51BaseBindingImpl)
  public TextView disconnectedText; // disconnected_text (set by LayoutTc51BaseBindingImpl)
  public View headerView28; // header_view_28 (set by LayoutTc51BaseBindingImpl)
  public View headerView29; // header_view_29 (set by LayoutTc51BaseBindingImpl)
  public ImageView imvBaseHelp; // imv_base_help (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutBaseSetting; // layout_base_setting (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutBind; // layout_bind (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutConnected; // layout_connected (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutControl; // layout_control (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutDisconnected; // layout_disconnected (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutFooter; // layout_footer (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutHidden; // layout_hidden (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutOverlay; // layout_overlay (set by LayoutTc51BaseBindingImpl)
  public ConstraintLayout layoutTimer; // layout_timer (set by LayoutTc51BaseBindingImpl)
  public ProgressBar progressView; // progress_view (set by LayoutTc51BaseBindingImpl)
  public View fadeView1; // fade_view_1 (set by LayoutTc51BaseBindingImpl)
  public View fadeView2; // fade_view_2 (set by LayoutTc51BaseBindingImpl)
  public View fadeView3; // fade_view_3 (set by LayoutTc51BaseBindingImpl)
  public View fadeView4; // fade_view_4 (set by LayoutTc51BaseBindingImpl)
  public View fadeView5; // fade_view_5 (set by LayoutTc51BaseBindingImpl)
  public View fadeView6; // fade_view_6 (set by LayoutTc51BaseBindingImpl)
  public View fadeView7; // fade_view_7 (set by LayoutTc51BaseBindingImpl)
  public View fadeView8; // fade_view_8 (set by LayoutTc51BaseBindingImpl)
  public View fadeView9; // fade_view_9 (set by LayoutTc51BaseBindingImpl)
  public View fadeView10; // fade_view_10 (set by LayoutTc51BaseBindingImpl)
  public View fadeView11; // fade_view_11 (set by LayoutTc51BaseBindingImpl)
  public View fadeView12; // fade_view_12 (set by LayoutTc51BaseBindingImpl)
  public View fadeView13; // fade_view_13 (set by LayoutTc51BaseBindingImpl)
  public View fadeView14; // fade_view_14 (set by LayoutTc51BaseBindingImpl)
  public View fadeView15; // fade_view_15 (set by LayoutTc51BaseBindingImpl)
  public View fadeView16; // fade_view_16 (set by LayoutTc51BaseBindingImpl)
  public View fadeView17; // fade_view_17 (set by LayoutTc51BaseBindingImpl)
  public View fadeView18; // fade_view_18 (set by LayoutTc51BaseBindingImpl)
  public View fadeView19; // fade_view_19 (set by LayoutTc51BaseBindingImpl)
  public View fadeView20; // fade_view_20 (set by LayoutTc51BaseBindingImpl)
  public View fadeView21; // fade_view_21 (set by LayoutTc51BaseBindingImpl)
  public View fadeView22; // fade_view_22 (set by LayoutTc51BaseBindingImpl)
  public View fadeView23; // fade_view_23 (set by LayoutTc51BaseBindingImpl)
  public View fadeView24; // fade_view_24 (set by LayoutTc51BaseBindingImpl)
  public View fadeView25; // fade_view_25 (set by LayoutTc51BaseBindingImpl)
  public View fadeView26; // fade_view_26 (set by LayoutTc51BaseBindingImpl)
  public View fadeView27; // fade_view_27 (set by LayoutTc51BaseBindingImpl)
  public final Switch powerSwitch; // = switchPowerBank
  public final TextView tvConnectStatus; // = tvBleConnectState
  public final TextView btnReconnect; // = tvBleConnect
  public final TextView btnConnect; // = tvBleConnect
  public final TextView tvStatus; // = tvBleConnectState
  public final ImageView bleIcon; // = imvBleState
  public View headerView1; // = fadeView1
  public View headerView2; // = fadeView2
  public View headerView3; // = fadeView3
  public View headerView4; // = fadeView4
  public View headerView5; // = fadeView5
  public View headerView6; // = fadeView6
  public View headerView7; // = fadeView7
  public View headerView8; // = fadeView8
  public View headerView9; // = fadeView9
  public View headerView10; // = fadeView10
  public View headerView11; // = fadeView11
  public View headerView12; // = fadeView12
  public View headerView13; // = fadeView13
  public View headerView14; // = fadeView14
  public View headerView15; // = fadeView15
  public View headerView16; // = fadeView16
  public View headerView17; // = fadeView17
  public View headerView18; // = fadeView18
  public View headerView19; // = fadeView19
  public View headerView20; // = fadeView20
  public View headerView21; // = fadeView21
  public View headerView22; // = fadeView22
  public View headerView23; // = fadeView23
  public View headerView24; // = fadeView24
  public View headerView25; // = fadeView25
  public View headerView26; // = fadeView26
  public View headerView27; // = fadeView27
  // flmm: the names app/device/fl71/ConnectStateRunnable (TC51 power-bank mode) uses
  public final View layoutMask; // = maskPowerBank
  public ConstraintLayout layoutContent; // layout_content (set by LayoutTc51BaseBindingImpl)
  public View itemOne; // = fadeView1 (set by LayoutTc51BaseBindingImpl)
  public View itemTwo; // = fadeView2 (set by LayoutTc51BaseBindingImpl)
  public View itemThree; // = fadeView3 (set by LayoutTc51BaseBindingImpl)
  public View itemFour; // = fadeView4 (set by LayoutTc51BaseBindingImpl)
  public View itemFive; // = fadeView5 (set by LayoutTc51BaseBindingImpl)
  public View itemSix; // = fadeView6 (set by LayoutTc51BaseBindingImpl)
  public View itemSeven; // = fadeView7 (set by LayoutTc51BaseBindingImpl)
  public View itemEight; // = fadeView8 (set by LayoutTc51BaseBindingImpl)
  public View itemNine; // = fadeView9 (set by LayoutTc51BaseBindingImpl)
  public View itemTen; // = fadeView10 (set by LayoutTc51BaseBindingImpl)
  public View itemEleven; // = fadeView11 (set by LayoutTc51BaseBindingImpl)
  public View itemTwelve; // = fadeView12 (set by LayoutTc51BaseBindingImpl)
  public View itemThirteen; // = fadeView13 (set by LayoutTc51BaseBindingImpl)
  public View itemFourteen; // = fadeView14 (set by LayoutTc51BaseBindingImpl)
  public View itemFifteen; // = fadeView15 (set by LayoutTc51BaseBindingImpl)
  public View itemSixteen; // = fadeView16 (set by LayoutTc51BaseBindingImpl)
  public View itemSeventeen; // = fadeView17 (set by LayoutTc51BaseBindingImpl)
  public View itemEighteen; // = fadeView18 (set by LayoutTc51BaseBindingImpl)
  public View itemNineteen; // = fadeView19 (set by LayoutTc51BaseBindingImpl)
  public View itemTwenty; // = fadeView20 (set by LayoutTc51BaseBindingImpl)
  public View itemTwentyOne; // = fadeView21 (set by LayoutTc51BaseBindingImpl)
  public View itemTwentyTwo; // = fadeView22 (set by LayoutTc51BaseBindingImpl)
  public View itemTwentyThree; // = fadeView23 (set by LayoutTc51BaseBindingImpl)
  public View itemTwentyFour; // = fadeView24 (set by LayoutTc51BaseBindingImpl)
    public Tc51ControlViewModel viewModel;

    protected DeviceControlBindingBase(Object bindingComponent, View root, ImageView imvBase, ImageView imvBaseWallpaper, ImageView imvBleState, ImageView imvBrightnessHigh, ImageView imvBrightnessLow, ImageView imvCharging, ImageView imvFestivalArrow, ImageView imvLoading, ImageView imvRecordAdd, ImageView imvRecordArrow, ImageView imvThemeArrow, ImageView imvTimbreArrow, ImageView imvVolumeHigh, ImageView imvVolumeLow, ImageView imvWallpaperArrow, ConstraintLayout layoutBleConnect, ConstraintLayout layoutDeviceParams, ConstraintLayout layoutDeviceState, ConstraintLayout layoutFestival, ConstraintLayout layoutRecord, ConstraintLayout layoutTheme, ConstraintLayout layoutTimbre, ConstraintLayout layoutWallpaper, View mask3, View maskPowerBank, ProgressBar progressBattery, IndicatorSeekBar seekBrightness, IndicatorSeekBar seekVolume, Switch switchPowerBank, TextView tvBatteryLevel, TextView tvBleConnect, TextView tvBleConnectState, TextView tvBrightness, TextView tvBrightnessTitle, TextView tvBrightnessValue, TextView tvFestival, TextView tvFestivalState, TextView tvPowerBankTip, TextView tvPowerBankTitle, TextView tvRecord, TextView tvRecordState, TextView tvTheme, TextView tvThemeState, TextView tvTimbre, TextView tvTimbreState, TextView tvVolume, TextView tvVolumeTitle, TextView tvVolumeValue, TextView tvWallpaper, TextView tvWallpaperState) {
        super(bindingComponent, root, 0);
        this.imvBase = imvBase;
        this.imvBaseWallpaper = imvBaseWallpaper;
        this.imvBleState = imvBleState;
        this.imvBrightnessHigh = imvBrightnessHigh;
        this.imvBrightnessLow = imvBrightnessLow;
        this.imvCharging = imvCharging;
        this.imvFestivalArrow = imvFestivalArrow;
        this.imvLoading = imvLoading;
        this.imvRecordAdd = imvRecordAdd;
        this.imvRecordArrow = imvRecordArrow;
        this.imvThemeArrow = imvThemeArrow;
        this.imvTimbreArrow = imvTimbreArrow;
        this.imvVolumeHigh = imvVolumeHigh;
        this.imvVolumeLow = imvVolumeLow;
        this.imvWallpaperArrow = imvWallpaperArrow;
        this.layoutBleConnect = layoutBleConnect;
        this.layoutDeviceParams = layoutDeviceParams;
        this.layoutDeviceState = layoutDeviceState;
        this.layoutFestival = layoutFestival;
        this.layoutRecord = layoutRecord;
        this.layoutTheme = layoutTheme;
        this.layoutTimbre = layoutTimbre;
        this.layoutWallpaper = layoutWallpaper;
        this.mask3 = mask3;
        this.maskPowerBank = maskPowerBank;
        this.progressBattery = progressBattery;
        this.seekBrightness = seekBrightness;
        this.seekVolume = seekVolume;
        this.switchPowerBank = switchPowerBank;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBleConnect = tvBleConnect;
        this.tvBleConnectState = tvBleConnectState;
        this.tvBrightness = tvBrightness;
        this.tvBrightnessTitle = tvBrightnessTitle;
        this.tvBrightnessValue = tvBrightnessValue;
        this.tvFestival = tvFestival;
        this.tvFestivalState = tvFestivalState;
        this.tvPowerBankTip = tvPowerBankTip;
        this.tvPowerBankTitle = tvPowerBankTitle;
        this.tvRecord = tvRecord;
        this.tvRecordState = tvRecordState;
        this.tvTheme = tvTheme;
        this.tvThemeState = tvThemeState;
        this.tvTimbre = tvTimbre;
        this.tvTimbreState = tvTimbreState;
        this.tvVolume = tvVolume;
        this.tvVolumeTitle = tvVolumeTitle;
        this.tvVolumeValue = tvVolumeValue;
        this.tvWallpaper = tvWallpaper;
        this.tvWallpaperState = tvWallpaperState;
        this.tvTitle = tvThemeState;
        this.brightnessSeekBar = seekBrightness;
        this.brightnessLevelText = tvBrightness;
        this.brightnessValueText = tvBrightnessValue;
        this.volumeSeekBar = seekVolume;
        this.volumeLevelText = tvVolume;
        this.volumeValueText = tvVolumeValue;
        this.batteryProgress = progressBattery;
        this.batteryText = tvBatteryLevel;
        this.chargingIcon = imvCharging;
        this.remindTypeText = tvThemeState;
        this.timbreText = tvTimbreState;
        this.powerBankSwitch = switchPowerBank;
    this.powerSwitch = switchPowerBank;
    this.tvConnectStatus = tvBleConnectState;
    this.btnReconnect = tvBleConnect;
    this.btnConnect = tvBleConnect;
    this.tvStatus = tvBleConnectState;
    this.bleIcon = imvBleState;
    this.layoutMask = maskPowerBank;
    }

    public abstract void setViewModel(Tc51ControlViewModel viewModel);

    public Tc51ControlViewModel getViewModel() {
        return viewModel;
    }
}
