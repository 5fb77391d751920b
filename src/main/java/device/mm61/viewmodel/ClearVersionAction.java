/*
 * Two-argument callback that shows the message string as a tip and then clears
 * DeviceViewModel.deleteLiveData; the integer code is ignored.
 */
package device.mm61.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.toast.TipToaster;

/**
 * 提示返回的消息，并将 [DeviceViewModel.deleteLiveData] 置空。
 */
public final class ClearVersionAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    public final DeviceViewModel viewModel;

    public ClearVersionAction(DeviceViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final Unit invoke(Integer num, String str) {
        TipToaster.instance.show(str);
        // setValue requires the main thread, so this callback must be invoked there.
        viewModel.deleteLiveData.setValue(null);
        return Unit.INSTANCE;
    }
}
