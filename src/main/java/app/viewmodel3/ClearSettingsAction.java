/*
 * A two-argument callback that ignores both its arguments and sets the settings view model's
 * deviceInfoLiveData to null. Observers then see the cleared value.
 */
package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearSettingsAction extends Lambda implements Function2 {
    public final SettingsViewModel viewModel;

    public ClearSettingsAction(SettingsViewModel settingsViewModel) {
        super(2);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object code, Object message) {
        this.viewModel.deviceInfoLiveData.setValue(null);
        return Unit.INSTANCE;
    }
}
