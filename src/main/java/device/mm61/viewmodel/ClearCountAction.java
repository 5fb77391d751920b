/*
 * Two-argument callback that ignores its code and message and clears
 * DeviceListViewModel.dataLiveData.
 */
package device.mm61.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 回调时将 [DeviceListViewModel.dataLiveData] 置空。
 */
public final class ClearCountAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    public final DeviceListViewModel viewModel;

    public ClearCountAction(DeviceListViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final Unit invoke(Integer num, String str) {
        // setValue must be called on the main thread, so this callback must be invoked there.
        viewModel.dataLiveData.setValue(null);
        return Unit.INSTANCE;
    }
}
