package device.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.device.BatteryInfo;
import app.device.ChargerState;
import app.device.TypeCPortState;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

/**
 * View model of the PB51 sub-screens (Type-C port, wireless charging, battery state, design
 * capacity, screen settings): the device the screen was opened for and the last charger and
 * Type-C reports the device sent.
 */
public final class DeviceViewModel extends BaseViewModel {
    public final MutableLiveData<DeviceDetails> deviceDetails = new MutableLiveData<>();

    /** The last charger report (battery, charging mode, wireless, screen). */
    public final MutableLiveData<ChargerState> chargerLive = new MutableLiveData<>();
    /** The same LiveData under the name the UI tasks read it by. */
    public final MutableLiveData<ChargerState> chargerLiveData = chargerLive;

    /** The last Type-C port report. */
    public final MutableLiveData<TypeCPortState> typeCInfo = new MutableLiveData<>();

    /** The last battery-state report (battery state screen). */
    public final MutableLiveData<BatteryInfo> batteryLive = new MutableLiveData<>();

    public MutableLiveData<DeviceDetails> getDeviceDetailsLiveData() {
        return deviceDetails;
    }
}
