/*
 * Reacts to a pick in a wheel popup of durations. It first checks that the device held in the view
 * model is connected. It then shows the picked text, takes the value at the same index from a
 * parallel list and sends it as an eight-byte frame that ends in a checksum. The send result goes
 * to the nested callback, which refreshes the activity's device state on success or shows a
 * failure tip. durations and values must stay aligned index by index.
 */
package app.device.callbacks2;

import com.clj.fastble.utils.ByteUtils;

import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.mm.MM61PracticalActivity;
import com.zalberex.norvetix.R;

import app.ble.ChecksumUtil;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.log.LogUtil;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.ActivityMm61UsefulOptionBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import device.mm61.viewmodel.StatusViewModel;

import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.StringUtils;

/**
 * Shows the picked duration and sends its mapped value to the connected device.
 */
public final class BrushTimeSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final MM61PracticalActivity activity;
    /**
     * Labels shown in the wheel. A label's index picks the value to send from values, so both
     * lists must have the same order and length.
     */
    public final ArrayList<String> durations;
    /**
     * Device values that run parallel to durations. Only the entry at the picked label's index is
     * used.
     */
    public final List<Integer> values;

    /**
     * Handles the send result: refreshes the device state on success, shows a failure tip otherwise.
     */
    public static final class BrushTimeSendCallback extends Lambda implements Function2 {
        public final MM61PracticalActivity activity;

        public BrushTimeSendCallback(MM61PracticalActivity mM61PracticalActivity) {
            super(2);
            this.activity = mM61PracticalActivity;
        }

        @Override
        public final Object invoke(Object device, Object result) {
            BleDevice bleDevice = (BleDevice) device;
            SendStatus status = (SendStatus) result;
            Intrinsics.checkNotNullParameter(status, "status");
            // Any status other than SUCCESS falls through to the failure tip, including the
            // SEND_FAILURE passed in when no connected device is found.
            if (status == SendStatus.SUCCESS) {
                int i = MM61PracticalActivity.NO_FLAG;
                this.activity.refreshDeviceState();
                return Unit.INSTANCE;
            }
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
            return Unit.INSTANCE;
        }
    }

    public BrushTimeSelectListener(MM61PracticalActivity mM61PracticalActivity, ArrayList<String> arrayList, List<Integer> list) {
        this.activity = mM61PracticalActivity;
        this.durations = arrayList;
        this.values = list;
    }

    @Override // com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener
    public final void onOptionSelected(String duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        BleHelper companion = BleHelper.Holder.INSTANCE;
        DeviceDetails deviceDetails = ((StatusViewModel) this.activity.getViewModel()).deviceLiveData.getValue();
        // The MAC is null when the view model holds no device. The title is only updated after
        // this check passes, so a disconnected device leaves it unchanged and nothing is sent.
        if (!BleHelper.isMacConnected(deviceDetails != null ? deviceDetails.getDeviceMac() : null)) {
            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            return;
        }
        ((ActivityMm61UsefulOptionBinding) this.activity.getBinding()).titleText.setText(duration);
        List<Integer> list = this.values;
        ArrayList<String> arrayList = this.durations;
        MM61PracticalActivity mM61PracticalActivity = this.activity;
        // Maps the label back to its value by position. If durations is [a, b, c] and b is picked,
        // indexOf gives 1 and values.get(1) is sent. A label that is not in durations gives -1,
        // and get(-1) throws.
        int intValue = list.get(arrayList.indexOf(duration)).intValue();
        // Lazily creates the shared checksum helper.
        if (ChecksumUtil.instance == null) {
            synchronized (ChecksumUtil.class) {
                if (ChecksumUtil.instance == null) {
                    ChecksumUtil.instance = new ChecksumUtil();
                }
            }
        }
        Intrinsics.checkNotNull(ChecksumUtil.instance);
        // The device is read from the view model again and resolved to a connected BleDevice. When
        // none is found, the callback runs at once with SEND_FAILURE so the user still sees the
        // failure tip.
        DeviceDetails deviceDetails2 = ((StatusViewModel) mM61PracticalActivity.getViewModel()).deviceLiveData.getValue();
        String deviceMac = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
        BrushTimeSendCallback brushTimeSendCallback = new BrushTimeSendCallback(mM61PracticalActivity);
        com.clj.fastble.data.BleDevice bleDevice = BleHelper.getConnectedDevice(deviceMac);
        if (bleDevice == null) {
            brushTimeSendCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] busType = new byte[8];
        busType[0] = (byte) -86;
        busType[1] = 4;
        busType[2] = (byte) 1033;
        busType[3] = 0;
        busType[4] = 0;
        busType[5] = 1;
        // The cast keeps only the low eight bits of the value, so 300, for example, would be sent
        // as 44.
        busType[6] = (byte) intValue;
        // The checksum is written last, after every other byte of the frame is set, and it is
        // given the full length of eight.
        busType[7] = (byte) ChecksumUtil.checksum(8, busType);
        LogUtil.logBytes(busType, new StringBuilder("VmData: "), "LfDataCommandManager");
        // The result is delivered to brushTimeSendCallback, and this method returns without
        // waiting for it.
        companion.send(47, bleDevice, busType, brushTimeSendCallback);
    }

    @Override // com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener
    public final void onCancel() {
    }
}
