/*
 * Two-argument callback that shows the message string as a tip and sets
 * DeviceViewModel.booleanLiveData to false; the integer code is ignored.
 */
package device.mm61.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.toast.TipToaster;

/**
 * 提示返回的消息，并将 [DeviceViewModel.booleanLiveData] 设为 false。
 */
public final class ResetFlagAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    public final DeviceViewModel viewModel;

    public ResetFlagAction(DeviceViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final Unit invoke(Integer num, String str) {
        TipToaster.instance.show(str);
        // Sets FALSE rather than null, so observers always see a non-null value after this call.
        // setValue must run on the main thread.
        viewModel.booleanLiveData.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
