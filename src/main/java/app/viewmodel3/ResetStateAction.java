package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetStateAction extends Lambda implements Function2 {
    public final DeviceListViewModel viewModel;

    public ResetStateAction(DeviceListViewModel deviceListViewModel) {
        super(2);
        this.viewModel = deviceListViewModel;
    }

    /**
     * Both arguments are ignored. The only effect is j(null) on the view model's deviceLiveData.
     */
    @Override
    public final Object invoke(Object code, Object message) {
        this.viewModel.deviceLiveData.setValue(null);
        return Unit.INSTANCE;
    }
}
