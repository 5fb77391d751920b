/*
 * Runnable that dispatches on an int type to one of three actions, casting target, first and
 * second to what each case expects. Types 0 and 1 handle a firmware version read from an HD71 or
 * HS51 device: they record the version and device number on the activity and, when the cached
 * fault code for the device MAC is 0, start a firmware check through the view model. Type 3
 * advances a report progress sheet by one step chosen by an IntRef counter. Any other type does
 * nothing, and an object of the wrong kind fails the cast with ClassCastException.
 */
package cyritro;



import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;

import java.util.Objects;

import app.hd71.work.ControlFirmwareFetchJob;
import app.hd71.work.ClearLiveDataAction;
import app.hd71.work.HomeViewModel;
import app.hd71.work.NoOpAction;
import app.hd71.work.ControlVersionRefreshJob;
import hsmodel.Hs51CheckFirmwareBlock;
import hsmodel.Hs51CheckFirmwareErrorHandler;
import app.viewmodel.hs51.Hs51ViewModel;
import cache.DeviceCache;
import app.ble.device.DeviceVersionData;
import app.model.DeviceDetails;
import app.binding2.TbReportBinding;
import app.toothbrush.settings.RotatingSheetDialog;
import android.view.View;
import android.view.animation.RotateAnimation;
import com.zalberex.norvetix.R;
import java.util.Timer;
import kotlin.jvm.internal.Ref;

public final class MainThreadTask implements Runnable {
    /**
     * Selects the case in run: 0, 1 or 3. Any other value makes run return without effect.
     */
    public final int type;
    /**
     * An Hd71ControlsActivity for type 0, an Hs51ControlsActivity for type 1, and the Ref.IntRef
     * step counter for type 3.
     */
    public final Object target;
    /**
     * The DeviceVersionData for types 0 and 1, and the RotatingSheetDialog whose binding is
     * updated for type 3.
     */
    public final Object first;
    /**
     * The BleDevice for types 0 and 1, and for type 3 the Timer that step 4 cancels.
     */
    public final Object second;

    public MainThreadTask(int type, Object target, Object first, Object second) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    Hd71ControlsActivity activity = (Hd71ControlsActivity) target;
                    DeviceVersionData versionData = (DeviceVersionData) first;
                    BleDevice device = (BleDevice) second;
                    // The version is stored on the activity even when empty, and the length() call
                    // below throws if it is null.
                    String version = versionData.bleVersion;
                    activity.deviceVersion = version;
                    // Only a non-empty version is compared and refreshed; for example, "" skips
                    // the refresh block entirely.
                    if (version.length() > 0) {
                        // With no DeviceDetails loaded, Objects.equals compares null with the
                        // non-empty version, finds them different, and so still launches the
                        // refresh.
                        DeviceDetails item = activity.getViewModel().resultLiveData.getValue();
                        // Store the reported firmware version if it differs from the known one
                        if (!Objects.equals(item != null ? item.getVersion() : null, activity.deviceVersion)) {
                            HomeViewModel viewModel = activity.getViewModel();
                            String deviceVersion = activity.deviceVersion;
                            ControlVersionRefreshJob block = new ControlVersionRefreshJob(viewModel, deviceVersion);
                            // launchUI gets NoOpAction.instance in its first slot; the firmware
                            // call below passes a ClearLiveDataAction there instead.
                            viewModel.launchUI(NoOpAction.instance, block);
                        }
                    }
                    // Details are read again after the version step. A null item or a null device
                    // number throws here, so the firmware check never starts without a device
                    // number.
                    DeviceDetails item = activity.getViewModel().resultLiveData.getValue();
                    String deviceNo = null;
                    if (item != null) {
                        deviceNo = item.getDeviceNo();
                    }
                    Objects.requireNonNull(deviceNo);
                    activity.deviceNo = deviceNo;
                    // The product code is fixed to HD71 here, while case 1 uses whatever
                    // productCode the HS51 activity already holds.
                    activity.productCode = "HD71";
                    // A null second argument throws here, before the fault-code lookup.
                    Objects.requireNonNull(device);
                    String mac = device.getMac();
                    // The firmware check runs only while the device reports no fault (code 0).
                    // An empty version still reaches this check.
                    if (DeviceCache.getFaultCode(mac) == 0) {
                        HomeViewModel viewModel = activity.getViewModel();
                        String currentDeviceNo = activity.deviceNo;
                        String productCode = activity.productCode;
                        // The firmware job receives the version from the BLE read, plus the device
                        // number and product code just stored on the activity.
                        viewModel.launchUI(new ClearLiveDataAction(viewModel), new ControlFirmwareFetchJob(version, viewModel, currentDeviceNo, productCode));
                    }
                    return;
                }
            case 1:
                {
                    // Same flow as case 0 for the HS51 screen, but with no version comparison or
                    // refresh, and productCode is not assigned.
                    Hs51ControlsActivity activity = (Hs51ControlsActivity) target;
                    DeviceVersionData versionData = (DeviceVersionData) first;
                    BleDevice device = (BleDevice) second;
                    String version = versionData.bleVersion;
                    activity.currentVersion = version;
                    // Details come from deviceDetails rather than resultLiveData. Missing details
                    // or a missing device number throw at the null check below.
                    DeviceDetails item = activity.getViewModel().deviceDetails.getValue();
                    String deviceNo = null;
                    if (item != null) {
                        deviceNo = item.getDeviceNo();
                    }
                    Objects.requireNonNull(deviceNo);
                    activity.deviceNo = deviceNo;
                    Objects.requireNonNull(device);
                    String mac = device.getMac();
                    // As in case 0, the firmware request is made only when the cached fault code
                    // for this MAC is 0.
                    if (DeviceCache.getFaultCode(mac) == 0) {
                        Hs51ViewModel viewModel = activity.getViewModel();
                        String currentDeviceNo = activity.deviceNo;
                        String productCode = activity.productCode;
                        viewModel.requestFirmware(new Hs51CheckFirmwareErrorHandler(viewModel), new Hs51CheckFirmwareBlock(version, viewModel, currentDeviceNo, productCode));
                    }
                    return;
                }
            case 3:
                {
                    // times.element picks the step: 1 to 4 map to the four report stages, and any
                    // other value does nothing.
                    Ref.IntRef times = (Ref.IntRef) target;
                    RotatingSheetDialog fragment = (RotatingSheetDialog) first;
                    Timer timer = (Timer) second;
                    int step = times.element;
                    // Steps 1 to 3 each finish one stage: stop its spinner, set the success icon
                    // and text, start spinAnimation on the next stage's icon and make that stage's
                    // layout visible. For example, element 2 completes upload and starts
                    // processing.
                    if (step != 1) {
                        if (step != 2) {
                            if (step != 3) {
                                // Step 4 completes the last stage and cancels the timer, which
                                // discards any tasks still scheduled on it. No new animation
                                // starts.
                                if (step == 4) {
                                    TbReportBinding binding = fragment.binding;
                                    // fragment.binding is re-read and null-checked before every
                                    // use, so a null binding throws NullPointerException partway
                                    // through a step.
                                    Objects.requireNonNull(binding);
                                    binding.imvDataGenerate.clearAnimation();
                                    TbReportBinding binding1 = fragment.binding;
                                    Objects.requireNonNull(binding1);
                                    binding1.imvDataGenerate.setImageResource(R.mipmap.ic_success);
                                    TbReportBinding binding2 = fragment.binding;
                                    Objects.requireNonNull(binding2);
                                    binding2.tvDataGenerate.setText(R.string.report_generated_success);
                                    timer.cancel();
                                }
                            } else {
                                TbReportBinding binding = fragment.binding;
                                Objects.requireNonNull(binding);
                                binding.imvDataProcess.clearAnimation();
                                TbReportBinding binding1 = fragment.binding;
                                Objects.requireNonNull(binding1);
                                binding1.imvDataProcess.setImageResource(R.mipmap.ic_success);
                                TbReportBinding binding2 = fragment.binding;
                                Objects.requireNonNull(binding2);
                                binding2.tvDataProcess.setText(R.string.data_processing_success);
                                TbReportBinding binding3 = fragment.binding;
                                Objects.requireNonNull(binding3);
                                RotateAnimation rotateAnimation = fragment.spinAnimation;
                                // The same spinAnimation instance serves every stage icon, and the
                                // previous stage's icon has its animation cleared earlier in the
                                // step.
                                binding3.imvDataGenerate.startAnimation(rotateAnimation);
                                TbReportBinding binding4 = fragment.binding;
                                Objects.requireNonNull(binding4);
                                binding4.layoutDataGenerate.setVisibility(View.VISIBLE);
                            }
                        } else {
                            TbReportBinding binding = fragment.binding;
                            Objects.requireNonNull(binding);
                            binding.imvDataUpload.clearAnimation();
                            TbReportBinding binding1 = fragment.binding;
                            Objects.requireNonNull(binding1);
                            binding1.imvDataUpload.setImageResource(R.mipmap.ic_success);
                            TbReportBinding binding2 = fragment.binding;
                            Objects.requireNonNull(binding2);
                            binding2.tvDataUpload.setText(R.string.data_upload_success);
                            TbReportBinding binding3 = fragment.binding;
                            Objects.requireNonNull(binding3);
                            RotateAnimation rotateAnimation = fragment.spinAnimation;
                            binding3.imvDataProcess.startAnimation(rotateAnimation);
                            TbReportBinding binding4 = fragment.binding;
                            Objects.requireNonNull(binding4);
                            binding4.layoutDataProcess.setVisibility(View.VISIBLE);
                        }
                    } else {
                        TbReportBinding binding = fragment.binding;
                        Objects.requireNonNull(binding);
                        binding.imvDataGetting.clearAnimation();
                        TbReportBinding binding1 = fragment.binding;
                        Objects.requireNonNull(binding1);
                        binding1.imvDataGetting.setImageResource(R.mipmap.ic_success);
                        TbReportBinding binding2 = fragment.binding;
                        Objects.requireNonNull(binding2);
                        binding2.tvDataGetting.setText(R.string.data_acquisition_success);
                        TbReportBinding binding3 = fragment.binding;
                        Objects.requireNonNull(binding3);
                        RotateAnimation rotateAnimation = fragment.spinAnimation;
                        binding3.imvDataUpload.startAnimation(rotateAnimation);
                        TbReportBinding binding4 = fragment.binding;
                        Objects.requireNonNull(binding4);
                        binding4.layoutDataUpload.setVisibility(View.VISIBLE);
                    }
                    return;
                }
        }
    }
}
