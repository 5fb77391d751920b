/*
 * A view model for device information. Three LiveData slots carry DeviceDetails results, and
 * bindable ObservableFields hold the displayed device details with starting values.
 * ResetModeAction clears the primary slot, ClearPageAction the secondary and ClearTimeAction the
 * tertiary. The repository is created lazily on first access.
 */
package app.viewmodel3;

import androidx.databinding.ObservableField;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import app.model.DeviceDetails;
import app.repository.HdInformationRepository;
import app.viewmodel4.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public final class DeviceInfoViewModel extends BaseViewModel {
    public final MutableLiveData<DeviceDetails> primaryResult = new MutableLiveData<>();
    public final MutableLiveData<DeviceDetails> secondaryResult = new MutableLiveData<>();
    public final MutableLiveData<DeviceDetails> tertiaryResult = new MutableLiveData<>();
    /**
     * LazyKt.lazy without a mode is synchronized, so the first helper.getValue() from any thread
     * builds one HdInformationRepository. This view model then reuses it.
     */
    public final Lazy<HdInformationRepository> helper = LazyKt.lazy(DeviceInfoHelperFactory.INSTANCE);
    public final ObservableField<String> deviceName = new ObservableField<>("HD51");
    public final ObservableField<String> deviceNote = new ObservableField<>("");
    public final ObservableField<Integer> deviceType = new ObservableField<>(2);
    public final ObservableField<String> deviceCode = new ObservableField<>("");
    public final ObservableField<String> deviceAddress = new ObservableField<>("");
    public final ObservableField<String> deviceSerial = new ObservableField<>("");
    public final ObservableField<Integer> deviceVersionType = new ObservableField<>(1);
    public final ObservableField<String> firmwareVersion = new ObservableField<>("V1.0.0");
    public final ObservableField<String> productionDate = new ObservableField<>("2000-01-01");
    public final ObservableField<String> remark = new ObservableField<>("");

    /**
     * A stateless singleton factory. Each invoke builds a new repository, so every view model
     * instance gets its own.
     */
    public static final class DeviceInfoHelperFactory extends Lambda implements Function0 {
        public static final DeviceInfoHelperFactory INSTANCE = new DeviceInfoHelperFactory();

        public DeviceInfoHelperFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new HdInformationRepository();
        }
    }
}
