/*
 * Click listener whose int kind selects a handler and casts the stored target to that screen's
 * type. The handlers cover the audio, record, theme, device-setting and useful-option screens, the
 * scene editor, the settings sheet, login, and, for any other kind, the night-theme setting. The
 * BLE handlers read a device MAC from the view model's LiveData, show a disconnect tip when
 * BleHelper reports it not connected, and only send a command otherwise. FileUpdateManager and
 * TbDataCommands are created lazily, checked once outside and once inside a lock on their class.
 */
package app.toothbrush.control3;

import android.content.Intent;
import android.view.View;

import com.norvetix.common.provider.LoginServiceProvider;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionActivity;
import com.norvetix.mlogin.login.LoginActivity;
import com.norvetix.user.setting.SettingActivity;
import com.zalberex.norvetix.R;

import java.io.File;

import app.base2.BindingActivity;
import app.binding.SettingActivityBinding;
import app.binding2.UsefulOptionBinding;
import app.ble.FileUpdateManager;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.dialog.AudioRecorder;
import app.device.DeviceSettings;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.FlSceneBean;
import app.model.UserManualBean;
import app.toast.TipToaster;
import app.toothbrush.settings.HdSettingsSheet;
import app.toothbrush.settings.SceneEditFragment;
import app.viewmodel2.ChartViewModel;
import app.viewmodel2.DetailViewModel;
import app.viewmodel2.ResultViewModel;
import app.viewmodel2.SyncViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target must be the type that kind expects. A mismatch shows up as ClassCastException on
     * click, not at construction.
     */
    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // str stays null unless kind 2 finds a MAC. Kinds 1, 3 and 4 use it as their null
        // fallback.
        String str = null;
        // i is a flag used only by kind 2. It becomes 1 when the remind type is 2, which skips the
        // theme command.
        int i = 0;
        switch (kind) {
            case 0:
                Tc51BaseAudioActivity tc51BaseAudioActivity = (Tc51BaseAudioActivity) this.target;
                int audioCode = Tc51BaseAudioActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(tc51BaseAudioActivity, "this$0");
                // Lazily create the shared instance
                if (FileUpdateManager.instance == null) {
                    synchronized (FileUpdateManager.class) {
                        if (FileUpdateManager.instance == null) {
                            FileUpdateManager.instance = new FileUpdateManager();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                FileUpdateManager fileUpdateManager = FileUpdateManager.instance;
                // A null manager counts as not upgrading. The screen closes directly only when no
                // upgrade and no upload is running; otherwise an exit confirmation is shown.
                boolean upgrading = fileUpdateManager != null && fileUpdateManager.upgrading;
                if (!upgrading && !tc51BaseAudioActivity.isUploading()) {
                    tc51BaseAudioActivity.finish();
                } else {
                    tc51BaseAudioActivity.showExitConfirm();
                }
                break;
            case 1:
                Tc51BaseRecordActivity tc51BaseRecordActivity = (Tc51BaseRecordActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51BaseRecordActivity, "this$0");
                DeviceDetails recordDetails = ((SyncViewModel) tc51BaseRecordActivity.getViewModel()).resultLive.getValue();
                String recordMac;
                DeviceSlaveBean recordSlave;
                if (recordDetails != null && (recordSlave = recordDetails.getDeviceSlave()) != null) {
                    recordMac = recordSlave.getMacAddress();
                } else {
                    recordMac = null;
                }
                // A missing or empty MAC ends the click silently, with no tip and no command.
                if (recordMac == null || recordMac.length() == 0) {
                    return;
                } else {
                    BleHelper.Provider.getInstance().getClass();
                    if (!BleHelper.isMacConnected(recordMac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else {
                        // The stop command goes out first. Then the file at the recorder's path is
                        // deleted, and only if it exists.
                        tc51BaseRecordActivity.sendRecordCommand(0, true);
                        AudioRecorder audioRecorder = tc51BaseRecordActivity.recorder;
                        File file = new File(audioRecorder != null ? audioRecorder.getRecordingPath() : str);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
                break;
            case 2:
                Tc51BaseThemeActivity tc51BaseThemeActivity = (Tc51BaseThemeActivity) this.target;
                int themeIndex = Tc51BaseThemeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tc51BaseThemeActivity, "this$0");
                DeviceSettings deviceSettings = ((ChartViewModel) tc51BaseThemeActivity.getViewModel()).summaryLive.getValue();
                // Remind type 2 blocks this handler entirely: no MAC lookup, no tip and no
                // command.
                if (deviceSettings != null && deviceSettings.getBrushRemindType() == 2) {
                    i = 1;
                }
                if (i == 0) {
                    DeviceDetails themeDetails = ((ChartViewModel) tc51BaseThemeActivity.getViewModel()).chartLive.getValue();
                    if (themeDetails != null) {
                        DeviceSlaveBean themeSlave = themeDetails.getDeviceSlave();
                        if (themeSlave != null) {
                            str = themeSlave.getMacAddress();
                        }
                    }
                    // As in kind 1, a missing or empty MAC returns without showing a tip.
                    if (str == null || str.length() == 0) {
                        return;
                    } else {
                        BleHelper.Provider.getInstance().getClass();
                        if (!BleHelper.isMacConnected(str)) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        } else {
                            tc51BaseThemeActivity.sendTbCommand(2);
                        }
                    }
                }
                break;
            case 3:
                Tc51DeviceSettingActivity tc51DeviceSettingActivity = (Tc51DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51DeviceSettingActivity, "this$0");
                UserManualBean userManual = ((DetailViewModel) tc51DeviceSettingActivity.getViewModel()).navigationLive.getValue();
                // The base URL is null when the navigation LiveData holds no value. It is still
                // added as an extra, next to the fixed device type TC51.
                String baseUrl = userManual != null ? userManual.getBaseUrl() : str;
                Intent intent = new Intent(tc51DeviceSettingActivity, InstructionsActivity.class);
                intent.putExtra("device_type", "TC51");
                intent.putExtra("base_url", baseUrl);
                tc51DeviceSettingActivity.startActivity(intent);
                break;
            case 4:
                Tc51UsefulOptionActivity tc51UsefulOptionActivity = (Tc51UsefulOptionActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51UsefulOptionActivity, "this$0");
                BleHelper bleHelper = BleHelper.Provider.getInstance();
                DeviceDetails optionDetails = ((ResultViewModel) tc51UsefulOptionActivity.getViewModel()).messageLive.getValue();
                String optionMac = optionDetails != null ? optionDetails.getDeviceMac() : null;
                bleHelper.getClass();
                // Unlike kinds 1 and 2, a null MAC is not screened out here; it is passed to
                // isMacConnected. When not connected, the option is flipped back to its previous
                // state and the disconnect tip is shown.
                if (!BleHelper.isMacConnected(optionMac)) {
                    ((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option1.setChecked(!((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option1.isChecked());
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    // The state read after the click is the value sent. The result comes back
                    // through UsefulOptionStatusCallback, which posts a status toast.
                    boolean isChecked = ((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option1.isChecked();
                    // Lazily create the shared instance
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    DeviceDetails currentDetails = ((ResultViewModel) tc51UsefulOptionActivity.getViewModel()).messageLive.getValue();
                    // The MAC is read from the LiveData a second time here instead of reusing
                    // optionMac.
                    TbDataCommands.setFlagCommand36(currentDetails != null ? currentDetails.getDeviceMac() : str, new UsefulOptionStatusCallback(tc51UsefulOptionActivity), isChecked);
                }
                break;
            case 5:
                SceneEditFragment sceneEditFragment = (SceneEditFragment) this.target;
                int sceneCode = SceneEditFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(sceneEditFragment, "this$0");
                // With no listener registered, the click does nothing. With a listener, sceneInfo
                // and its id must both be non-null, or the checks throw.
                Function1 onSceneIdChanged = sceneEditFragment.onSceneIdChanged;
                if (onSceneIdChanged != null) {
                    FlSceneBean flSceneBean = sceneEditFragment.sceneInfo;
                    Intrinsics.checkNotNull(flSceneBean);
                    Long sceneId = flSceneBean.getId();
                    Intrinsics.checkNotNull(sceneId);
                    onSceneIdChanged.invoke(sceneId);
                }
                break;
            case 6:
                HdSettingsSheet hdSettingsSheet = (HdSettingsSheet) this.target;
                Intrinsics.checkNotNullParameter(hdSettingsSheet, "this$0");
                // Closing depends entirely on the callback; if none is set, the click has no
                // effect.
                Function0<Unit> onCloseCallback = hdSettingsSheet.onCloseCallback;
                if (onCloseCallback != null) {
                    onCloseCallback.invoke();
                }
                break;
            case 7:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int loginCode = LoginActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // loginSource is reset to 0 before the policy page opens with an empty string and
                // 0.
                loginActivity.loginSource = 0;
                LoginServiceProvider.openPolicy(loginActivity, "", 0);
                break;
            default:
                BindingActivity bindingActivity = (SettingActivity) this.target;
                int settingsCode = SettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(bindingActivity, "this$0");
                // The checkbox state is saved under NIGHT_THEME before the mode changes. Checked
                // selects -1, MODE_NIGHT_FOLLOW_SYSTEM; unchecked selects 1, MODE_NIGHT_NO. So
                // checking the box means following the system setting rather than forcing dark
                // mode.
                boolean nightTheme = ((SettingActivityBinding) bindingActivity.getBinding()).cbNightTheme.isChecked();
                SPUtils.getInstance().put("NIGHT_THEME", nightTheme);
                if (((SettingActivityBinding) bindingActivity.getBinding()).cbNightTheme.isChecked()) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                } else {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                }
                break;
        }
    }
}
