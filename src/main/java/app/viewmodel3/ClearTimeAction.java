/*
 * A callback that shows its message as tip text and then sets the device-info view model's
 * tertiaryResult to null. The code argument is unused.
 */
package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.toast.TipToaster;

public final class ClearTimeAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final DeviceInfoViewModel viewModel;

    public ClearTimeAction(DeviceInfoViewModel deviceInfoViewModel) {
        super(2);
        this.viewModel = deviceInfoViewModel;
    }

    @Override
    public final Unit invoke(Integer code, String message) {
        // The parameter is already typed String, so this cast cannot fail. A null message is
        // passed on to showTipText unchanged.
        TipToaster.INSTANCE.showTipText((String) message);
        this.viewModel.tertiaryResult.setValue(null);
        return Unit.INSTANCE;
    }
}
