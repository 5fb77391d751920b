/*
 * A callback that ignores its code and message and sets the device list view model's
 * deviceLiveData to null. Unlike ClearPageAction, it shows no tip text.
 */
package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetStateAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final DeviceListViewModel viewModel;

    public ResetStateAction(DeviceListViewModel deviceListViewModel) {
        super(2);
        this.viewModel = deviceListViewModel;
    }

    @Override
    public final Unit invoke(Integer code, String message) {
        this.viewModel.deviceLiveData.setValue(null);
        return Unit.INSTANCE;
    }
}
