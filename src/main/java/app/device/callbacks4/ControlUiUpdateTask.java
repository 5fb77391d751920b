/*
 * Carries one int value to a device screen and applies it on run. kind chooses the screen and what
 * the value means there: a power percent, a brush mode, a state code, a gear, a theme progress, a
 * mode index or a progress amount. Most branches first write the value into a view-model object
 * when one is present, then refresh views. Each branch casts the stored target, so kind and target
 * must match. The Tb92 mode branch also maps the mode to labels and a duration, and pushes the
 * current settings into the open ModeSettingsSheet.
 */
package app.device.callbacks4;

import app.base2.BaseMvvmActivity;
import app.binding2.ActivityMm61ControlBinding;
import app.binding2.PressureMonitorBinding;
import app.device.ExtendedBrushSettings;
import app.device.LampState;
import app.device.ModeDataSet;
import app.device.ModeSettings;
import app.device.UserModeData;
import app.model.Theme;
import app.toast.TipToaster;
import app.toothbrush.settings.ModeSettingsSheet;
import app.viewmodel2.ScanViewModel;

import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.norvetix.main.device.tb.tb92.TbPressureMonitorActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import java.util.List;

/**
 * 各设备界面在主线程上执行的 UI 更新任务，按 kind 区分目标 Activity 与更新内容。
 */
public final class ControlUiUpdateTask implements Runnable {

    /**
     * Branch selector: 0 does nothing, 1 to 8 name fixed screens, and any other value, such as 9
     * or -1, takes the DFU progress branch.
     */
    public final int kind;
    public final int value;
    public final BaseMvvmActivity target;

    /**
     * Both constructors set the same three fields and differ only in parameter order. Since value
     * and kind are both int, they are easy to swap when calling.
     */
    public ControlUiUpdateTask(int value, BaseMvvmActivity target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    public ControlUiUpdateTask(BaseMvvmActivity host, int value, int kind) {
        this.kind = kind;
        this.target = host;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // HD52 界面在此无需更新
                break;
            }
            case 1: {
                MM61ControlActivity activity = (MM61ControlActivity) this.target;
                // The lamp state is updated only when the LiveData holds a value, but the label
                // and progress bar are set either way. For example, a value of 75 shows 75% and
                // sets progress to 75.
                LampState lampState = activity.getViewModel().updateResult.getValue();
                int percent = this.value;
                if (lampState != null) {
                    lampState.setPowerLevel(percent);
                }
                ActivityMm61ControlBinding binding = activity.getBinding();
                String text = percent + "%";
                binding.tvPercent.setText(text);
                activity.getBinding().percentProgress.setProgress(percent);
                break;
            }
            case 2: {
                Tb92ControlActivity activity = (Tb92ControlActivity) this.target;
                // The mode is stored into deviceStatus first, so the later re-reads of
                // deviceStatus, in the mode branches and in the sheet refresh, get the same object
                // already carrying the new mode.
                ExtendedBrushSettings settings = activity.getViewModel().deviceStatus.getValue();
                int mode = this.value;
                if (settings != null) {
                    // A null deviceStatus skips this store, but the mode still drives the labels
                    // and the duration below.
                    settings.setMode(mode);
                }
                // Modes 0 to 5 set name, icon and description and read minutes from the settings'
                // duration list, or use 60 when it is absent. Any other mode leaves the labels as
                // they were and uses a fixed
                // 60.
                List<Integer> durations = null;
                // Duration list index per mode: modes 0, 4 and 5 use entry 0, while modes 1, 2 and
                // 3 use entries 1, 2 and 3. The list read for mode 3 therefore needs at least four
                // entries.
                int minutes;
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode != 3) {
                                if (mode != 4) {
                                    if (mode != 5) {
                                        // A mode outside 0 to 5, for example 6, changes no label
                                        // or icon and only updates the minute text.
                                        minutes = 60;
                                    } else {
                                        activity.getBinding().tvModeName.setText(R.string.tb_orthodontics);
                                        activity.getBinding().imvMode9.setImageResource(R.mipmap.ic_tb_mode_6);
                                        activity.getBinding().tvModeDesc.setText(R.string.tb_mode_desc_6);
                                        ExtendedBrushSettings current = activity.getViewModel().deviceStatus.getValue();
                                        if (current != null) {
                                            durations = current.getDurations();
                                        }
                                        minutes = durations != null ? durations.get(0) : 60;
                                    }
                                } else {
                                    activity.getBinding().tvModeName.setText(R.string.tb_interdental);
                                    activity.getBinding().imvMode9.setImageResource(R.mipmap.ic_tb_mode_5);
                                    activity.getBinding().tvModeDesc.setText(R.string.tb_mode_desc_5);
                                    ExtendedBrushSettings current = activity.getViewModel().deviceStatus.getValue();
                                    if (current != null) {
                                        durations = current.getDurations();
                                    }
                                    minutes = durations != null ? durations.get(0) : 60;
                                }
                            } else {
                                activity.getBinding().tvModeName.setText(R.string.tb_high_fre);
                                activity.getBinding().imvMode9.setImageResource(R.mipmap.ic_tb_mode_4);
                                activity.getBinding().tvModeDesc.setText(R.string.tb_mode_desc_4);
                                ExtendedBrushSettings current = activity.getViewModel().deviceStatus.getValue();
                                if (current != null) {
                                    durations = current.getDurations();
                                }
                                minutes = durations != null ? durations.get(3) : 60;
                            }
                        } else {
                            activity.getBinding().tvModeName.setText(R.string.tb_gear_3);
                            activity.getBinding().imvMode9.setImageResource(R.mipmap.ic_tb_mode_3);
                            activity.getBinding().tvModeDesc.setText(R.string.tb_mode_desc_3);
                            ExtendedBrushSettings current = activity.getViewModel().deviceStatus.getValue();
                            if (current != null) {
                                durations = current.getDurations();
                            }
                            minutes = durations != null ? durations.get(2) : 60;
                        }
                    } else {
                        activity.getBinding().tvModeName.setText(R.string.tb_gear_2);
                        activity.getBinding().imvMode9.setImageResource(R.mipmap.ic_tb_mode_2);
                        activity.getBinding().tvModeDesc.setText(R.string.tb_mode_desc_2);
                        ExtendedBrushSettings current = activity.getViewModel().deviceStatus.getValue();
                        if (current != null) {
                            durations = current.getDurations();
                        }
                        minutes = durations != null ? durations.get(1) : 60;
                    }
                } else {
                    activity.getBinding().tvModeName.setText(R.string.tb_gear_1);
                    activity.getBinding().imvMode9.setImageResource(R.mipmap.ic_tb_mode_1);
                    activity.getBinding().tvModeDesc.setText(R.string.tb_mode_desc_1);
                    ExtendedBrushSettings current = activity.getViewModel().deviceStatus.getValue();
                    if (current != null) {
                        durations = current.getDurations();
                    }
                    minutes = durations != null ? durations.get(0) : 60;
                }
                // The chosen value is passed as a string through TimerValues.secondsToMinutes,
                // followed by a space and the minute label, and stored in valueText. For a mode
                // outside 0 to 5 the value is 60.
                String text = androidx.activity.TimerValues.secondsToMinutes(String.valueOf(minutes)) + " " + activity.getString(R.string.minute);
                activity.getViewModel().valueText.set(text);
                // This runs only when the sheet exists. Tabs refresh only when there is a device
                // status, but refreshSeekBars runs every time, using the previous seekSettings if
                // swingStatus is empty.
                ModeSettingsSheet sheet = activity.controller;
                if (sheet != null) {
                    ExtendedBrushSettings status = activity.getViewModel().deviceStatus.getValue();
                    ModeDataSet swing = activity.getViewModel().swingStatus.getValue();
                    if (status != null) {
                        // The status here is the same deviceStatus object written above, so
                        // sheet.mode picks up the new mode.
                        sheet.mode = status.getMode();
                        sheet.switchSettings = status;
                        sheet.refreshTabs();
                    }
                    if (swing != null) {
                        sheet.seekSettings = swing;
                    }
                    sheet.refreshSeekBars();
                }
                break;
            }
            case 3: {
                Tb92DeviceSettingActivity activity = (Tb92DeviceSettingActivity) this.target;
                // State 1 shows the charging tip and sets isCharging, and states 0 and 2 clear it.
                // Any other value, such as 3, leaves the flag unchanged.
                int state = this.value;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            activity.isCharging = false;
                        }
                    } else {
                        TipToaster.showTip(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        activity.isCharging = true;
                    }
                } else {
                    activity.isCharging = false;
                }
                break;
            }
            case 4: {
                Tb92ModeActivity activity = (Tb92ModeActivity) this.target;
                // powerData, when present, gets the new mode index before refreshModeOnUi redraws
                // the screen for that mode.
                ModeDataSet modeData = activity.getViewModel().powerData.getValue();
                int mode = this.value;
                if (modeData != null) {
                    modeData.setModeIndex(mode);
                }
                Tb92ModeActivity.refreshModeOnUi(activity, mode);
                break;
            }
            case 5: {
                TbPressureMonitorActivity activity = (TbPressureMonitorActivity) this.target;
                int gear = this.value;
                // Gears 0 to 3 each pick a status label, and any other value leaves the text
                // untouched. Gear 3 uses high_fre rather than a tb_ string.
                if (gear != 0) {
                    if (gear != 1) {
                        if (gear != 2) {
                            if (gear == 3) {
                                ((PressureMonitorBinding) activity.getBinding()).statusText.setText(R.string.high_fre);
                            }
                        } else {
                            ((PressureMonitorBinding) activity.getBinding()).statusText.setText(R.string.tb_gear_3);
                        }
                    } else {
                        ((PressureMonitorBinding) activity.getBinding()).statusText.setText(R.string.tb_gear_2);
                    }
                } else {
                    ((PressureMonitorBinding) activity.getBinding()).statusText.setText(R.string.tb_gear_1);
                }
                break;
            }
            case 6: {
                Tc51BaseAudioActivity activity = (Tc51BaseAudioActivity) this.target;
                // The value is compared with the selected theme's progress and written only when
                // it differs, so an unchanged level skips both the write and the notifyItemChanged
                // redraw. The selected index is read again for the write and for the notify.
                int position = activity.getSelectedVoiceIndex();
                // Adapter items are cast to Theme, so the data must hold Theme objects and the
                // selected index must be within the list.
                int currentLevel = ((Theme) activity.voiceThemeAdapter.getData().get(position)).getProgress();
                int level = this.value;
                if (currentLevel != level) {
                    int selected = activity.getSelectedVoiceIndex();
                    ((Theme) activity.voiceThemeAdapter.getData().get(selected)).setProgress(level);
                    activity.voiceThemeAdapter.notifyItemChanged(activity.getSelectedVoiceIndex());
                }
                break;
            }
            case 7: {
                Tc51DeviceSettingActivity activity = (Tc51DeviceSettingActivity) this.target;
                int state = this.value;
                // This uses the same state codes as the Tb92 settings branch, but sets isScanning.
                // State 1 shows the charging tip and sets it, 0 and 2 clear it, and other values
                // leave it unchanged.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            activity.isScanning = false;
                        }
                    } else {
                        TipToaster.showTip(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        activity.isScanning = true;
                    }
                } else {
                    activity.isScanning = false;
                }
                break;
            }
            case 8: {
                Tc51ModeParamsActivity activity = (Tc51ModeParamsActivity) this.target;
                ModeSettings modeSettings = ((ScanViewModel) activity.getViewModel()).codeLive.getValue();
                int param = this.value;
                // The index goes into both the codeLive and errorLive values when they exist. This
                // branch refreshes no views.
                if (modeSettings != null) {
                    modeSettings.setModeIndex(param);
                }
                UserModeData userModeData = ((ScanViewModel) activity.getViewModel()).errorLive.getValue();
                if (userModeData != null) {
                    userModeData.setModeIndex(param);
                }
                break;
            }
            default: {
                DfuOtaActivity activity = (DfuOtaActivity) this.target;
                int progress = this.value;
                // stepCount is reset to 0 on every progress update, before the bar is set to
                // value.
                activity.stepCount = 0;
                activity.getBinding().progressBar.setProgress(progress);
            }
        }
    }
}
