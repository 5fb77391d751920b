package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.device.ApplianceSettings;
import app.device.DeviceParams;
import kotlin.jvm.functions.Function0;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import model.DeviceType;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;

public final class DeviceListViewModel extends BaseViewModel {
    public final androidx.lifecycle.t_2<BleUpdateInfo> deviceLiveData = new androidx.lifecycle.t_2<>();

    {
        // Created and discarded; no field holds it.
        new androidx.lifecycle.t_2<>();
    }

    public final androidx.lifecycle.t_2<Object> objectLiveData = new androidx.lifecycle.t_2<>();
    public final androidx.lifecycle.t_2<ApplianceSettings> settingsLiveData = new androidx.lifecycle.t_2<>();
    public final androidx.lifecycle.t_2<DeviceParams> configLiveData = new androidx.lifecycle.t_2<>();
    public final androidx.lifecycle.t_2<DeviceDetails> stateLiveData = new androidx.lifecycle.t_2<>();
    public final androidx.lifecycle.t_2<DeviceType> pageLiveData = new androidx.lifecycle.t_2<>();
    /**
     * StateHelperFactory builds a new MainRepository per invoke, so this helper's repository is
     * separate from the one in SettingsViewModel.
     */
    public final Lazy helper = LazyKt.lazy(StateHelperFactory.INSTANCE);

    /**
     * Despite its name, this returns stateLiveData, since this class has no resultLiveData field.
     */
    public final androidx.lifecycle.t_2<DeviceDetails> getResultLiveData() {
        return this.stateLiveData;
    }

    public static final class StateHelperFactory extends Lambda implements Function0 {
        public static final StateHelperFactory INSTANCE = new StateHelperFactory();

        public StateHelperFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new MainRepository();
        }
    }
}
