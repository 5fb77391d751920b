/*
 * Two-argument callback that shows the message string as a tip and then clears
 * DeviceListViewModel.messageLiveData; the integer code is ignored.
 */
package device.mm61.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.toast.TipToaster;

/**
 * 提示返回的消息，并将 [DeviceListViewModel.messageLiveData] 置空。
 */
public final class ClearEventAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    public final DeviceListViewModel viewModel;

    public ClearEventAction(DeviceListViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final Unit invoke(Integer num, String str) {
        TipToaster.instance.show(str);
        // setValue requires the main thread, so the callback must be invoked there.
        viewModel.messageLiveData.setValue(null);
        return Unit.INSTANCE;
    }
}
