/*
 * A two-argument callback for a failed history upload. It toasts the upload_history_failed string,
 * then saves the history list it was built with to SharedPreferences as JSON. The key joins
 * "HISTORY_INFO-" with the current device id from ControlViewModel.deviceDetails, so the list
 * stays on the device.
 */
package form;

import app.model.DeviceDetails;
import app.model.HistoryInfo;

import app.toast.TipToaster;

import kotlin.Unit;

import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

public final class UploadHistoryAction extends Lambda implements Function2 {
    public final ControlViewModel viewModel;
    public final List<HistoryInfo> historyItems;

    /**
     * The list is held by reference, so its contents at invoke time are what get saved.
     */
    public UploadHistoryAction(ControlViewModel controlViewModel, ArrayList list) {
        super(2);
        this.viewModel = controlViewModel;
        this.historyItems = list;
    }

    @Override
    public final Object invoke(Object strRes, Object toastDurationMs) {
        Integer code = (Integer) strRes;
        String text = (String) toastDurationMs;
        TipToaster.INSTANCE.showTipRes(R.string.upload_history_failed);
        DeviceDetails deviceDetails = this.viewModel.deviceDetails.getValue();
        String deviceId;
        if (deviceDetails != null) {
            deviceId = deviceDetails.getDeviceId();
        } else {
            deviceId = null;
        }
        // If deviceDetails holds no value, deviceId is null and checkNotNull throws
        // NullPointerException before anything is saved; by then the toast has already shown.
        Intrinsics.checkNotNull(deviceId);
        List<HistoryInfo> list = this.historyItems;
        Intrinsics.checkNotNullParameter(list, "historyJson");
        // Example: device id "A1" writes key "HISTORY_INFO-A1". A later call for the same device
        // overwrites the earlier JSON rather than appending to it.
        SPUtils.getInstance().put("HISTORY_INFO-".concat(deviceId), GsonUtils.toJson(list));
        return Unit.INSTANCE;
    }
}
