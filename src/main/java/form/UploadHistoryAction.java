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

public final class UploadHistoryAction extends Lambda implements Function2 {
    public final ControlViewModel viewModel;
    public final List<HistoryInfo> historyItems;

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
        DeviceDetails deviceDetails = this.viewModel.deviceDetails.d();
        String deviceId;
        if (deviceDetails != null) {
            deviceId = deviceDetails.getDeviceId();
        } else {
            deviceId = null;
        }
        Intrinsics.checkNotNull(deviceId);
        List<HistoryInfo> list = this.historyItems;
        Intrinsics.checkNotNullParameter(list, "historyJson");
        com.blankj.utilcode.util.m_2.b().e("HISTORY_INFO-".concat(deviceId), com.blankj.utilcode.util.h_2.d(list));
        return Unit.INSTANCE;
    }
}
