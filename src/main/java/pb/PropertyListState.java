package pb;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import viewmodel.TbDeviceSettingViewModel;

/**
 * The error block of the PB51 settings screen's firmware look-up (app.tasks.UiCallbackTask case
 * 18, launched with device.viewmodel.SettingFirmwareContinuation): a failed look-up leaves no
 * firmware offer.
 */
public final class PropertyListState implements Function2<Integer, String, Unit> {
    public final TbDeviceSettingViewModel viewModel;

    public PropertyListState(TbDeviceSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Integer code, String msg) {
        this.viewModel.updateInfo.setValue(null);
        return Unit.INSTANCE;
    }
}
