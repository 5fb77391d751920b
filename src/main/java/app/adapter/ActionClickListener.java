/*
 * Routes a click to one of six behaviours picked by kind, casting the captured target and payload
 * objects to the types that branch expects. Kind 0 forwards a list row's child click to its
 * adapter, and kind 1 hands a popup's chosen item to its confirm callback. Kinds 2 and 3 run an
 * optional confirm callback and then dismiss a dialog. Kind 4 opens a timer popup only while the
 * device is connected over BLE. Any other kind applies the new state of checkBoxSecond to a
 * device, or flips the checkbox back when a connection, fault or hall-reading check fails.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.HdDataCommands;
import app.ble.viewmodel.PairViewModel;
import app.ble2.BleHelper;
import app.badge.DeviceErrorCodes;
import app.binding2.HdSettingBinding;
import cache.DeviceCache;
import app.dialog.DialogHelper;
import app.hd71.work.ProfileViewModel;
import app.model.DeviceDetails;
import app.device.DeviceParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.toast.TipToaster;
import app.toothbrush.settings.TimerPopup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.blankj.utilcode.util.StringUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 4 have their own case, and every other value falls into
     * the default device-setting branch.
     */
    public final int kind;
    /**
     * Untyped so one class can serve every branch; the click throws ClassCastException if target
     * or payload does not match the types its kind expects.
     */
    public final Object target;
    public final Object payload;

    /**
     * Takes target first and kind second, unlike the field order, so arguments must be passed as
     * (target, kind, payload).
     */
    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int k = this.kind;
        Object t = this.target;
        Object p = this.payload;
        switch (k) {
            case 0: {
                RecyclerView.ViewHolder vh = (BaseViewHolder) t;
                BaseQuickAdapter self = (BaseQuickAdapter) p;
                Intrinsics.checkNotNullParameter(vh, "$viewHolder");
                Intrinsics.checkNotNullParameter(self, "this$0");
                // RecyclerView returns NO_POSITION while the holder is not bound to a position,
                // such as during a pending layout; such clicks are dropped.
                int pos = vh.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    pos += 0;
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    // With no item-child listener set on the adapter, the click is ignored.
                    if (self.getOnItemChildClickListener() != null) {
                        self.getOnItemChildClickListener().onItemChildClick(self, v, pos);
                    }
                }
                break;
            }
            case 1: {
                PopupSingleSelectV2 self = (PopupSingleSelectV2) t;
                Ref.ObjectRef item = (Ref.ObjectRef) p;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(item, "$itemData");
                // The confirm callback is optional; the popup is dismissed in both cases, and only
                // after the callback has received the item.
                if (self.callbacks.onConfirm != null) {
                    self.callbacks.onConfirm.invoke((model.ValueLabel) item.element);
                }
                self.dismiss();

                break;
            }
            case 2: {
                DialogHelper.ConfirmCallback callback = (DialogHelper.ConfirmCallback) t;
                Dialog dialog = (Dialog) p;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The callback may be null, but the dialog must not be, and it is dismissed
                // whether or not a callback ran.
                if (callback != null) callback.onConfirm();
                dialog.dismiss();
                break;
            }
            case 3: {
                Function0 callback = (Function0) t;
                Dialog dialog = (Dialog) p;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Kotlin-function form of kind 2: the same optional call, then the dismiss.
                if (callback != null) callback.invoke();
                dialog.dismiss();
                break;
            }
            case 4: {
                Fl71TimerActivity self = (Fl71TimerActivity) t;
                DeviceDetails device = (DeviceDetails) p;
                Intrinsics.checkNotNullParameter(self, "this$0");
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                // The connection check uses the device held in navigateEvent, not the payload
                // device; the payload device only goes to the timer handler.
                DeviceDetails current = ((PairViewModel) self.getViewModel()).navigateEvent.getValue();
                String mac = current != null ? current.getDeviceMac() : null;
                if (!bleHelper.isMacConnected(mac))
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                else {
                    // A new popup is built on each click, and its handler receives the activity
                    // and the payload device.
                    TimerPopup popup = new TimerPopup(self);
                    popup.onOptionSelected =
                            new Fl71TimerActivity.NewTimerHandler(self, device);
                    popup.show();
                }
                break;
            }
            default: {
                Hd71DeviceSettingActivity self = (Hd71DeviceSettingActivity) t;
                DeviceDetails device = (DeviceDetails) p;
                Intrinsics.checkNotNullParameter(self, "this$0");
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                // The default branch checks the connection with the device held in resultLiveData.
                DeviceDetails current = ((ProfileViewModel) self.getViewModel()).resultLiveData.getValue();
                String currentMac = current != null ? current.getDeviceMac() : null;
                // When disconnected, setChecked(!isChecked()) undoes the state the checkbox now
                // holds, so the switch stays matched to the device.
                if (!bleHelper.isMacConnected(currentMac)) {
                    TipToaster.showTip(TipToaster.INSTANCE,
                            StringUtils.getString(R.string.ble_disconnect));
                    // Revert the switch, nothing can be sent
                    ((HdSettingBinding) self.getBinding()).checkBoxSecond.setChecked(
                            !((HdSettingBinding) self.getBinding()).checkBoxSecond.isChecked());
                } else {
                    // From here the payload device and its MAC must both be non-null, or
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(device);
                    String mac = device.getDeviceMac();
                    Intrinsics.checkNotNull(mac);
                    // A nonzero cached fault code blocks the change and reverts the switch, except
                    // when the device's error code is 72, which lets it proceed.
                    if (DeviceCache.getFaultCode(mac) != 0
                            && DeviceErrorCodes.getErrorCode(device) != 72) {
                        String errorMac = device.getDeviceMac();
                        Intrinsics.checkNotNull(errorMac);
                        self.showErrorTip(DeviceCache.getFaultCode(errorMac));
                        ((HdSettingBinding) self.getBinding()).checkBoxSecond.setChecked(
                                !((HdSettingBinding) self.getBinding()).checkBoxSecond.isChecked());
                    } else {
                        // With no value yet in alertLiveData the hall check is skipped entirely.
                        if (((ProfileViewModel) self.getViewModel())
                                        .alertLiveData.getValue()
                                != null) {
                            Object status = ((ProfileViewModel) self.getViewModel())
                                    .alertLiveData.getValue();
                            Intrinsics.checkNotNull(status);
                            // A hall reading under 300 blocks turning the switch off: 250 with the
                            // box unchecked reverts it to checked and sends nothing, while 300
                            // passes.
                            if (((DeviceParams) status).getHallOnRealTime() < 300
                                    && !((HdSettingBinding) self.getBinding()).checkBoxSecond
                                            .isChecked()) {
                                TipToaster.showTip(TipToaster.INSTANCE,
                                        StringUtils.getString(
                                                R.string.hall_close_tip));
                                ((HdSettingBinding) self.getBinding())
                                        .checkBoxSecond
                                        .setChecked(
                                                !((HdSettingBinding) self.getBinding())
                                                        .checkBoxSecond
                                                        .isChecked());
                                // Returning here ends onClick early, so no command is sent for the
                                // blocked change.
                                return;
                            }
                        }
                        DeviceDetails connected = ((ProfileViewModel) self.getViewModel())
                                .resultLiveData.getValue();
                        // The connection is checked again just before sending; if it fails here
                        // nothing is sent, and the switch keeps its new state.
                        if (BleHelper.isMacConnected(
                                connected != null
                                        ? connected.getDeviceMac()
                                        : null)) {
                            // Lazily create the shared command sender
                            if (HdDataCommands.instance == null) {
                                // Double-checked lock so concurrent clicks create a single shared
                                // HdDataCommands.
                                synchronized (HdDataCommands.class) {
                                    if (HdDataCommands.instance == null) {
                                        HdDataCommands.instance = new HdDataCommands();
                                    }
                                }
                            }
                            Intrinsics.checkNotNull(HdDataCommands.instance);
                            // The value sent is the checkbox's current state, which is the state
                            // the user just chose.
                            boolean isOn = ((HdSettingBinding) self.getBinding())
                                    .checkBoxSecond
                                    .isChecked();
                            DeviceDetails targetDevice = ((ProfileViewModel) self.getViewModel())
                                    .resultLiveData.getValue();
                            HdDataCommands.sendModeOn62(
                                    targetDevice != null
                                            ? targetDevice.getDeviceMac()
                                            : null,
                                    isOn);
                        }
                    }
                }
                break;
            }
        }
    }
}
