/*
 * A view model for a settings screen. LiveData slots carry update info, appliance settings, a
 * DeviceDetails result and a list of property types, while ObservableFields hold the selected mode
 * and page, a time split into hours, minutes and seconds, and an enabled flag. ClearSettingsAction
 * resets deviceInfoLiveData to null and ClearListAction resets listLiveData. The MainRepository is
 * built lazily, once per instance.
 */
package app.viewmodel3;

import androidx.databinding.ObservableField;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.device.ApplianceSettings;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DevicePropertyType;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends BaseViewModel {
    /**
     * These plain public fields keep Java defaults of false, 0 and 0, and nothing shown here
     * updates them.
     */
    public boolean loading;
    public int pageCount;
    public int pageSize;
    public final MutableLiveData<BleUpdateInfo> deviceInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApplianceSettings> settingsLiveData = new MutableLiveData<>();

    {
        // Created and discarded; no field holds it.
        new MutableLiveData<>();
    }

    public final MutableLiveData<DeviceDetails> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<DevicePropertyType>> listLiveData = new MutableLiveData<>();
    public final Lazy<MainRepository> helper = LazyKt.lazy(SettingsHelperFactory.INSTANCE);
    public final ObservableField<Integer> selectedMode = new ObservableField<>(0);
    /**
     * selectedPage starts at 1, while the other Integer fields start at 0.
     */
    public final ObservableField<Integer> selectedPage = new ObservableField<>(1);
    public final ObservableField<Integer> timeHour = new ObservableField<>(0);
    public final ObservableField<Integer> timeMinute = new ObservableField<>(0);
    public final ObservableField<Integer> timeSecond = new ObservableField<>(0);
    /** The wind speed (0 low, 1 high) of the speed gear, under the name the HD51 smart-mode state reads (ControlStateRunnable): the field the screen sets as speedLevel. */
    public final ObservableField<Integer> windSpeed = timeSecond;
    /**
     * Holds a Boolean object starting at FALSE rather than null, so reading it before any set
     * gives false.
     */
    public final ObservableField<Boolean> enabled = new ObservableField<>(Boolean.FALSE);

    public final MutableLiveData<DeviceDetails> getResultLiveData() {
        return this.resultLiveData;
    }

    public static final class SettingsHelperFactory extends Lambda implements Function0 {
        public static final SettingsHelperFactory INSTANCE = new SettingsHelperFactory();

        public SettingsHelperFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new MainRepository();
        }
    }
}
