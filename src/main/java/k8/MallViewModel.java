package k8;

import androidx.lifecycle.MutableLiveData;

import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

/**
 * View model of the SC51 sub-screens (drink reminders, pomodoro timer, intake target, extra drinks
 * and their list): the device the screen was opened for.
 */
public final class MallViewModel extends BaseViewModel {
    public final MutableLiveData<DeviceDetails> deviceDetails = new MutableLiveData<>();
    /** The same LiveData under the names the task dispatchers read it by. */
    public final MutableLiveData<DeviceDetails> deviceDetail = deviceDetails;
    public final MutableLiveData<DeviceDetails> deviceLiveData = deviceDetails;
    public final MutableLiveData<DeviceDetails> deviceInfo = deviceDetails;
    public final MutableLiveData<DeviceDetails> detailLive = deviceDetails;

    public MutableLiveData<DeviceDetails> getDeviceDetails() {
        return deviceDetails;
    }

    public MutableLiveData<DeviceDetails> deviceInput() {
        return deviceDetails;
    }
}
