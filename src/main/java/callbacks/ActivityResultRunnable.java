/*
 * Delivers a boolean result to one of several device screens. `which` selects the branch and the
 * class that `target` is cast to, and `flag` selects that branch's success or failure path. Cases
 * 0 to 5 handle the HS51 controls, the MM61 practical switch, the PB51 wireless setting, a TC51
 * wallpaper send, the TC51 control tip dialog and the switch-confirm fragment. Any other `which`
 * treats `target` as the DFU OTA screen. A `target` of the wrong class for its `which` throws
 * ClassCastException, and every branch touches views, so `run` belongs on the UI thread.
 */
package callbacks;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.adapter3.WallpaperAdapter;

import base.BaseBindingActivity;
import base.BaseViewModelActivity;

import bean.WallpaperBean;

import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.mm.MM61PracticalActivity;
import com.norvetix.main.device.pb.Pb51WirelessActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseWallpaperActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import databinding.ActivityDfuOtaBinding;
import databinding.ActivityHs51ControlsBinding;
import databinding.ActivityMm61PracticalBinding;
import databinding.ActivityTc51ControlBinding;

import device.Mm61Device;
import device.Pb51Device;
import device.Tc51Device;

import fragment.SwitchConfirmFragment;

import java.util.Objects;

import manager.DeviceManager;

import mmmodel.Mm61PracticalViewModel;

import otamodel.DfuOtaViewModel;

import otatask.DfuOtaRunnable;

import pbmodel.Pb51WirelessViewModel;

import util.ToastUtil;

public final class ActivityResultRunnable implements Runnable {
    /**
     * Selects the branch in `run`. Any value outside 0–5, negatives included, falls through to the
     * OTA branch.
     */
    public final int which;
    /**
     * Screen or fragment that the chosen branch casts to. Its class must match `which`.
     */
    public final Object target;
    /**
     * Result being delivered. True takes the success path, and in cases 1, 2 and 5 it is also the
     * value written into the device setting.
     */
    public final boolean flag;

    public ActivityResultRunnable(Object target, int which, boolean flag) {
        this.which = which;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Stores the same three fields as the other constructor, but takes its arguments in a
     * different order and declares the target as a BaseViewModelActivity.
     */
    public ActivityResultRunnable(boolean flag, BaseViewModelActivity target, int which) {
        this.which = which;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        int which = this.which;
        boolean flag = this.flag;
        Object target = this.target;
        switch (which) {
            case 0:
                {
                    BaseBindingActivity hs51Activity = (Hs51ControlsActivity) target;
                    // On HS51 success, both masks are hidden (8 is View.GONE) and a follow-up step
                    // is scheduled 300 ms later. On failure, the loading spinner is stopped and
                    // hidden and the failed and reconnect texts are shown.
                    if (flag) {
                        View mask = ((ActivityHs51ControlsBinding) hs51Activity.getBinding()).mask;
                        mask.setVisibility(8);
                        View controlMask = ((ActivityHs51ControlsBinding) hs51Activity.getBinding()).layoutControlMask;
                        controlMask.setVisibility(8);
                        // A Handler on the main looper makes the follow-up run on the UI thread
                        // whichever thread posts it.
                        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.DeviceFollowUpStep(9, hs51Activity), 300L);
                    } else {
                        View loading = ((ActivityHs51ControlsBinding) hs51Activity.getBinding()).imvLoading;
                        // The spinner's animation is cleared before it is hidden below, so it does
                        // not keep running on a view set to GONE.
                        loading.clearAnimation();
                        ((ActivityHs51ControlsBinding) hs51Activity.getBinding()).tvConnectState.setText(R.string.ble_connect_failed);
                        ((ActivityHs51ControlsBinding) hs51Activity.getBinding()).tvReconnect.setText(R.string.ble_reconnect);
                        ((ActivityHs51ControlsBinding) hs51Activity.getBinding()).tvReconnect.setVisibility(0);
                        ((ActivityHs51ControlsBinding) hs51Activity.getBinding()).imvLoading.setVisibility(8);
                    }
                    return;
                }
            case 1:
                {
                    MM61PracticalActivity practicalActivity = (MM61PracticalActivity) target;
                    // The device may still be null here. In that case only the switch reflects
                    // `flag` and the device model keeps its old setting.
                    Mm61Device device = ((Mm61PracticalViewModel) practicalActivity.getViewModel()).deviceData.getValue();
                    if (device != null) {
                        device.setPracticalEnabled(flag);
                    }
                    ((ActivityMm61PracticalBinding) practicalActivity.getBinding()).switchPractical.setChecked(flag);
                    return;
                }
            case 2:
                {
                    BaseViewModelActivity wirelessActivity = (Pb51WirelessActivity) target;
                    Object device = ((Pb51WirelessViewModel) wirelessActivity.getViewModel()).deviceData.getValue();
                    // Unlike case 1, a missing PB51 device throws NullPointerException here
                    // instead of being skipped.
                    Objects.requireNonNull(device);
                    ((Pb51Device) device).setWirelessEnabled(flag);
                    return;
                }
            case 3:
                {
                    Tc51BaseWallpaperActivity wallpaperActivity = (Tc51BaseWallpaperActivity) target;
                    WallpaperAdapter adapter = wallpaperActivity.wallpaperAdapter;
                    // `selectedIndex` must be a valid position in `adapter.getData()`. The loading
                    // state is cleared and the item refreshed for either result; the toast appears
                    // only on failure.
                    int index = wallpaperActivity.selectedIndex;
                    ((WallpaperBean) adapter.getData().get(index)).setLoading(false);
                    wallpaperActivity.wallpaperAdapter.h(wallpaperActivity.selectedIndex);
                    if (!flag) {
                        ToastUtil.Companion.show(R.string.tb_base_send_failed);
                    }
                    return;
                }
            case 4:
                {
                    Tc51ControlActivity controlActivity = (Tc51ControlActivity) target;
                    // Only picker item 1 reacts to the result. On any other item the dialog is
                    // neither shown nor dismissed.
                    if (((ActivityTc51ControlBinding) controlActivity.getBinding()).modePicker.getCurrentItemIndex() == 1) {
                        if (flag) {
                            Tc51ControlActivity.showTipDialog(controlActivity);
                        } else {
                            Dialog dialog = controlActivity.tipDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    SwitchConfirmFragment fragment = (SwitchConfirmFragment) target;
                    // Type 0 writes the first option, 1 the second and 2 the third. Any other
                    // type, or a null device, writes nothing.
                    int type = fragment.type;
                    if (type != 0) {
                        if (type != 1) {
                            if (type == 2) {
                                Tc51Device device = fragment.device;
                                if (device != null) {
                                    device.setThirdOption(flag);
                                }
                            }
                        } else {
                            Tc51Device device = fragment.device;
                            if (device != null) {
                                device.setSecondOption(flag);
                            }
                        }
                    } else {
                        Tc51Device device = fragment.device;
                        if (device != null) {
                            device.setFirstOption(flag);
                        }
                    }
                    // Reached for every type, including unmatched ones and a null device.
                    fragment.o0();
                    return;
                }
            default:
                {
                    DfuOtaActivity otaActivity = (DfuOtaActivity) target;
                    if (flag) {
                        // Success marks OTA state 0 for the device, records the result, restores
                        // the update button and the back layer, and after 2000 ms runs a
                        // DfuOtaRunnable built with code 2.
                        DeviceManager.setOtaState(0, otaActivity.otaDevice);
                        otaActivity.updateSuccess = Boolean.TRUE;
                        ((ActivityDfuOtaBinding) otaActivity.getBinding()).btnUpdate.setEnabled(true);
                        otaActivity.isUpdating = false;
                        ((ActivityDfuOtaBinding) otaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(0);
                        // The no-argument Handler binds to the current thread's looper, so this
                        // branch must run on a thread that has one, such as the UI thread.
                        new Handler().postDelayed(new DfuOtaRunnable(otaActivity, 2), 2000L);
                    } else {
                        ((ActivityDfuOtaBinding) otaActivity.getBinding()).btnUpdate.setEnabled(true);
                        otaActivity.isUpdating = false;
                        ((ActivityDfuOtaBinding) otaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(0);
                        ActivityDfuOtaBinding stateBinding = otaActivity.getBinding();
                        int color = otaActivity.getColor(R.color.color_FF3B30);
                        stateBinding.tvUpdateState.setTextColor(color);
                        ActivityDfuOtaBinding progressBinding = otaActivity.getBinding();
                        ColorStateList list = ColorStateList.valueOf(otaActivity.getColor(R.color.color_737373));
                        progressBinding.progressBar.setProgressTintList(list);
                        ((ActivityDfuOtaBinding) otaActivity.getBinding()).tvUpdateState.setText(R.string.tex_update_again);
                        ((ActivityDfuOtaBinding) otaActivity.getBinding()).tvTip.setText(R.string.keep_ble_open);
                        otaActivity.updateSuccess = Boolean.FALSE;
                        DfuOtaViewModel viewModel = otaActivity.getViewModel();
                        String address = otaActivity.otaAddress;
                        String version = otaActivity.otaVersion;
                        // A null OTA version throws here, after the screen has already been reset
                        // to its retry state but before the result is uploaded.
                        Objects.requireNonNull(version);
                        DfuOtaViewModel.uploadResult(viewModel, address, version, 2, 2);
                    }
                    return;
                }
        }
    }
}
