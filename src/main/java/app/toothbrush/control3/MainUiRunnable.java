/*
 * Each run casts target and data to the types its branch expects, so the caller must pair the type
 * with matching objects or a ClassCastException follows. Types 0 to 4 cover the device-setting
 * screen, the scene editor, the BLE OTA screen and two DFU OTA steps. Any other value is treated
 * as a home-fragment update. Several branches write LiveData with setValue, which must be called
 * on the main thread, so this runnable has to be run there.
 */
package app.toothbrush.control3;

import android.widget.TextView;

import app.base2.BaseMvvmFragment;
import app.binding2.OtaBinding;
import app.binding2.ActivityTc51SettingBinding;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.callback.DfuOtaModel;
import app.device.DeviceStatus;
import app.device.Tc51DeviceSettings;
import app.home.viewmodel.HomeViewModel;
import app.ota.OtaRecord;
import app.toast.TipToaster;
import app.toothbrush.settings.SceneEditFragment;
import app.viewmodel2.DetailViewModel;
import kotlin.Unit;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.dfu.DfuManager;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.norvetix.main.ota.dfu.DfuOtaFirstAction;
import com.norvetix.main.ui.home.HomeFragment;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import kotlinx.coroutines.JobKt;

/**
 * Runnable that applies one of several updates, chosen by type, to the screen held in target. The
 * third field carries the data that update needs.
 */
public final class MainUiRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 4 falls into the home-fragment branch.
     */
    public final int type;
    public final Object target;
    /**
     * May be null only where the branch does not check it. Case 1 fails on a null seek bar through
     * checkNotNull, and case 3 passes the file on without a check.
     */
    public final Object data;

    public MainUiRunnable(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        Boolean bool;
        switch (this.type) {
            case 0:
                Tc51DeviceSettingActivity tc51DeviceSettingActivity = (Tc51DeviceSettingActivity) this.target;
                Tc51DeviceSettings tc51DeviceInfoBean = (Tc51DeviceSettings) this.data;
                Intrinsics.checkNotNullParameter(tc51DeviceSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(tc51DeviceInfoBean, "$tc51DeviceInfoBean");
                ((DetailViewModel) tc51DeviceSettingActivity.getViewModel()).errorLive.setValue(tc51DeviceInfoBean);
                // Charging state 1 maps to true and every other value to false. The result is
                // stored in isScanning, which SettingClickListener case 0 reads to force its
                // switch off and show the charging tip.
                if (tc51DeviceInfoBean.getChargingState() == 1) {
                    bool = Boolean.TRUE;
                } else {
                    bool = Boolean.FALSE;
                }
                tc51DeviceSettingActivity.isScanning = bool.booleanValue();
                // isBound takes the airplane flag and batteryLevel takes the reported level, so
                // later reads of these fields see the settings most recently posted here.
                tc51DeviceSettingActivity.isBound = tc51DeviceInfoBean.isAirPlane();
                tc51DeviceSettingActivity.batteryLevel = tc51DeviceInfoBean.getLevel();
                ((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.setChecked(tc51DeviceInfoBean.getHeadUseCountReset());
                return;
            case 1:
                SceneEditFragment sceneEditFragment = (SceneEditFragment) this.target;
                IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) this.data;
                Intrinsics.checkNotNullParameter(sceneEditFragment, "this$0");
                // A null seek bar throws here before anything is sent; otherwise the bar's current
                // progress is sent as the temperature.
                Intrinsics.checkNotNull(indicatorSeekBar);
                SceneEditFragment.sendTemperature(sceneEditFragment, indicatorSeekBar.getProgress());
                return;
            case 2:
                BleOtaActivity bleOtaActivity = (BleOtaActivity) this.target;
                DeviceVersionData deviceVersionData = (DeviceVersionData) this.data;
                Intrinsics.checkNotNullParameter(bleOtaActivity, "this$0");
                Intrinsics.checkNotNullParameter(deviceVersionData, "$devicesVersionData");
                ((OtaBinding) bleOtaActivity.getBinding()).tvInfo1.setText(deviceVersionData.bleVersion);
                // The reported BLE version is shown and stored in deviceVersion; the reporting
                // calls below read it back and fail their non-null check if the device sent none.
                bleOtaActivity.deviceVersion = deviceVersionData.bleVersion;
                Boolean upgradeFinished = bleOtaActivity.upgradeFinished;
                // Reporting happens only when upgradeFinished is TRUE and this is not a
                // re-upgrade; a null or false flag leaves just the shown version.
                if (upgradeFinished != null && upgradeFinished.booleanValue() && !bleOtaActivity.isReUpgrade) {
                    // Full upgrades report with a third argument of 1 and then request upgrade
                    // info for the new version. Driver-only upgrades report with 2, show the
                    // success tip and close the screen.
                    if (!bleOtaActivity.onlyDriverUpgrade) {
                        OtaRecord otaRecord = (OtaRecord) bleOtaActivity.getViewModel();
                        String deviceId = bleOtaActivity.deviceId;
                        String version = bleOtaActivity.deviceVersion;
                        Intrinsics.checkNotNull(version);
                        otaRecord.reportUpgradeResult(deviceId, 0, 1, version);
                        OtaRecord otaRecord2 = (OtaRecord) bleOtaActivity.getViewModel();
                        String version2 = bleOtaActivity.deviceVersion;
                        Intrinsics.checkNotNull(version2);
                        otaRecord2.requestUpgradeInfo(version2, bleOtaActivity.deviceNo, bleOtaActivity.productCode);
                        return;
                    }
                    OtaRecord otaRecord3 = (OtaRecord) bleOtaActivity.getViewModel();
                    String deviceId = bleOtaActivity.deviceId;
                    String version3 = bleOtaActivity.deviceVersion;
                    Intrinsics.checkNotNull(version3);
                    otaRecord3.reportUpgradeResult(deviceId, 0, 2, version3);
                    TipToaster.INSTANCE.showTipRes(R.string.fir_upgrade_success);
                    bleOtaActivity.finish();
                    return;
                } else {
                    return;
                }
            case 3:
                DfuOtaActivity dfuOtaActivity = (DfuOtaActivity) this.target;
                File file = (File) this.data;
                Intrinsics.checkNotNullParameter(dfuOtaActivity, "this$0");
                // timerJob gets a new Job before the timer starts. The BLE link to mac is then
                // dropped before DFU begins against that same address.
                dfuOtaActivity.timerJob = JobKt.Job(null);
                dfuOtaActivity.startTimer(dfuOtaActivity.getTimerScope(), 4000L, new DfuOtaFirstAction(dfuOtaActivity));
                BleHelper.SingletonHolder.INSTANCE.disconnectByMac(dfuOtaActivity.mac);
                // The outer null test skips the lock once the manager exists. The inner test,
                // under the class lock, stops a thread that waited on the lock from creating a
                // second instance.
                if (DfuManager.instance == null) {
                    synchronized (DfuManager.class) {
                        if (DfuManager.instance == null) {
                            DfuManager.instance = new DfuManager();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                DfuManager dfuManager = DfuManager.instance;
                Intrinsics.checkNotNull(dfuManager);
                dfuManager.startDfu(dfuOtaActivity, file, dfuOtaActivity.mac, dfuOtaActivity.deviceNo);
                return;
            case 4:
                DfuOtaActivity dfuOtaActivity2 = (DfuOtaActivity) this.target;
                DeviceVersionData deviceVersionData2 = (DeviceVersionData) this.data;
                Intrinsics.checkNotNullParameter(dfuOtaActivity2, "this$0");
                Intrinsics.checkNotNullParameter(deviceVersionData2, "$devicesVersionData");
                ((OtaBinding) dfuOtaActivity2.getBinding()).tvInfo1.setText(deviceVersionData2.bleVersion);
                dfuOtaActivity2.deviceVersion = deviceVersionData2.bleVersion;
                // areEqual treats a null flag as not TRUE. A non-driver flow with upgradeDone TRUE
                // reports with last argument 1 unless isReUpgrade is set. A driver-only flow
                // reports with 2 only when driverDone is TRUE, and it ignores isReUpgrade. Every
                // other combination only shows the version.
                if (dfuOtaActivity2.driverOnlyFlow || !Intrinsics.areEqual(dfuOtaActivity2.upgradeDone, Boolean.TRUE)) {
                    if (dfuOtaActivity2.driverOnlyFlow && Intrinsics.areEqual(dfuOtaActivity2.driverDone, Boolean.TRUE)) {
                        DfuOtaModel dfuOtaModel = (DfuOtaModel) dfuOtaActivity2.getViewModel();
                        String deviceId = dfuOtaActivity2.deviceId;
                        String version4 = dfuOtaActivity2.deviceVersion;
                        Intrinsics.checkNotNull(version4);
                        DfuOtaModel.updateOtaDefault(dfuOtaModel, deviceId, version4, 0, 2);
                        return;
                    }
                    return;
                } else if (dfuOtaActivity2.isReUpgrade) {
                    return;
                } else {
                    DfuOtaModel dfuOtaModel2 = (DfuOtaModel) dfuOtaActivity2.getViewModel();
                    String deviceId = dfuOtaActivity2.deviceId;
                    String version5 = dfuOtaActivity2.deviceVersion;
                    Intrinsics.checkNotNull(version5);
                    DfuOtaModel.updateOtaDefault(dfuOtaModel2, deviceId, version5, 0, 1);
                    return;
                }
            default:
                // Every type outside 0 to 4 lands here, so an unexpected type paired with some
                // other target fails on this cast. The device status is then pushed into the home
                // view model's state live data.
                BaseMvvmFragment homeFragment = (HomeFragment) this.target;
                DeviceStatus deviceStatus = (DeviceStatus) this.data;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(deviceStatus, "$deviceInfoBean");
                ((HomeViewModel) homeFragment.getViewModel()).getStateLiveData().setValue(deviceStatus);
                return;
        }
    }
}
