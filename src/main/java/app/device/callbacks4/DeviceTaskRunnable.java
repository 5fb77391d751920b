/*
 * The three Object slots carry different types in each branch, so the constructor's argument order
 * must match runtime. For 0 they are the controls activity, the version data and the BLE device.
 * For any other value they are the send status, the HD71 settings activity and the duration
 * string. A wrong type fails with ClassCastException only when run is called.
 */
package app.device.callbacks4;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.zalberex.norvetix.R;

import app.ble.device.DeviceVersionData;
import app.ble2.SendStatus;
import cache.DeviceCache;
import app.device.hd52.DeviceViewModel;
import app.device.hd52.Hd52ControlLatestFirmwareLoader;
import app.device.hd52.PrimaryResetAction;
import app.model.DeviceDetails;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;

/**
 * 设备相关回调的 Runnable 任务类。
 * 根据 {@link #runtime} 标识区分具体语义：
 *   0 = HD52 控制页收到版本数据后记录版本信息，并按需检查固件更新
 *   其他 = HD71 设置页发送结果处理（成功时交给 UI 线程，失败时提示）
 */
public final class DeviceTaskRunnable implements Runnable {
    public final int runtime;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeviceTaskRunnable(int runtime, Object first, Object second, Object third) {
        this.runtime = runtime;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (runtime) {
            case 0: {
                Hd52ControlsActivity activity = (Hd52ControlsActivity) this.first;
                DeviceVersionData versionData = (DeviceVersionData) this.second;
                BleDevice device = (BleDevice) this.third;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(versionData, "$devicesVersionData");
                String currentVersion = versionData.bleVersion;
                // The BLE version is stored on the activity before the fault check, so it is
                // recorded even when the firmware lookup is skipped.
                activity.currentVersion = currentVersion;

                DeviceDetails detail = ((DeviceViewModel) activity.getViewModel()).detailEvent.getValue();
                String deviceNo = detail != null ? detail.getDeviceNo() : null;
                // Throws if no device details are loaded, and it does so before productCode is
                // set.
                Intrinsics.checkNotNull(deviceNo);
                activity.deviceNo = deviceNo;
                // productCode is fixed to HD52 in this branch.
                activity.productCode = "HD52";
                // The device is checked only here, after the activity fields have already been
                // updated.
                Intrinsics.checkNotNull(device);
                String mac = device.getMac();
                // A nonzero fault code stored for this MAC skips the latest-firmware request.
                if (DeviceCache.getFaultCode(mac) != 0) {
                    return;
                }
                DeviceViewModel viewModel = (DeviceViewModel) activity.getViewModel();
                // The loader receives currentVersion, deviceNo and productCode as the values read
                // now, so later reassignments of the activity fields do not reach it.
                viewModel.launchUI(new PrimaryResetAction(viewModel),
                        new Hd52ControlLatestFirmwareLoader(currentVersion, viewModel, activity.deviceNo,
                                activity.productCode));
                return;
            }
            default: {
                SendStatus status = (SendStatus) this.first;
                Hd71DeviceSettingActivity settingActivity = (Hd71DeviceSettingActivity) this.second;
                String duration = (String) this.third;
                Intrinsics.checkNotNullParameter(status, "$status");
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intrinsics.checkNotNullParameter(duration, "$duration");
                // Any status other than SUCCESS shows the generic fail string; on success, 11 and
                // the duration are handed to a UiCallbackTask that runs on the UI thread.
                if (status == SendStatus.SUCCESS) {
                    settingActivity.runOnUiThread(new UiCallbackTask(settingActivity,
                            11,
                            duration));
                } else {
                    TipToaster.showTipInternal(TipToaster.INSTANCE,
                            StringUtils.getString(R.string.fail));
                }
                return;
            }
        }
    }
}
