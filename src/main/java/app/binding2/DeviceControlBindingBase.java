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
 * The abstract binding of DeviceControlBinding2 (the generated base class, which the decompiled tree lacks):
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
    }

    public abstract void setViewModel(Tc51ControlViewModel viewModel);

    public Tc51ControlViewModel getViewModel() {
        return viewModel;
    }
}
