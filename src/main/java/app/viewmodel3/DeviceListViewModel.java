/*
 * A view model that holds LiveData slots for update info, appliance settings, device parameters,
 * device details and a user manual, plus a lazily created MainRepository. getResultLiveData
 * exposes stateLiveData under a generic name, and ResetStateAction clears deviceLiveData to null.
 */
package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.device.ApplianceSettings;
import app.device.DeviceParams;
import kotlin.jvm.functions.Function0;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public final class DeviceListViewModel extends BaseViewModel {
    public final MutableLiveData<BleUpdateInfo> deviceLiveData = new MutableLiveData<>();

    {
        // Created and discarded; no field holds it.
        new MutableLiveData<>();
    }

    /**
     * Typed as Object, so observers must check and cast whatever value is set.
     */
    public final MutableLiveData<Object> objectLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApplianceSettings> settingsLiveData = new MutableLiveData<>();
    public final MutableLiveData<DeviceParams> configLiveData = new MutableLiveData<>();
    public final MutableLiveData<DeviceDetails> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<UserManualBean> pageLiveData = new MutableLiveData<>();
    public final Lazy<MainRepository> helper = LazyKt.lazy(StateHelperFactory.INSTANCE);

    public final MutableLiveData<DeviceDetails> getResultLiveData() {
        return this.stateLiveData;
    }

    /**
     * Each invoke creates a fresh MainRepository. The lazy helper calls it at most once per view
     * model, so instances do not share a repository.
     */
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
