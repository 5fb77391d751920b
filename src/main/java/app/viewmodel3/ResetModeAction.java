/*
 * A callback of a code and a message, both ignored, that sets the device-info view model's
 * primaryResult to null. Its observers must therefore handle a null value.
 */
package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetModeAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final DeviceInfoViewModel viewModel;

    public ResetModeAction(DeviceInfoViewModel deviceInfoViewModel) {
        super(2);
        this.viewModel = deviceInfoViewModel;
    }

    @Override
    public final Unit invoke(Integer code, String message) {
        this.viewModel.primaryResult.setValue(null);
        return Unit.INSTANCE;
    }
}
