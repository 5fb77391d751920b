package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetModeAction extends Lambda implements Function2 {
    public final DeviceInfoViewModel viewModel;

    public ResetModeAction(DeviceInfoViewModel deviceInfoViewModel) {
        super(2);
        this.viewModel = deviceInfoViewModel;
    }

    /**
     * Both arguments are ignored. The only effect is j(null) on the view model's primaryResult.
     */
    @Override
    public final Object invoke(Object code, Object message) {
        this.viewModel.primaryResult.setValue(null);
        return Unit.INSTANCE;
    }
}
