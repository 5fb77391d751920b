package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import app.device.DeviceSettings2;
import app.device.ModeSettings;
import app.device.UserModeData;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

public final class ScanViewModel extends BaseViewModel {
    public final MutableLiveData<DeviceSettings2> scanLive;
    public final MutableLiveData<ModeSettings> codeLive;
    public final MutableLiveData<DeviceDetails> resultLive;
    public final MutableLiveData<UserModeData> errorLive;

    /**
     * All four LiveData fields start with no value, so observers run only after the first set.
     */
    public ScanViewModel() {
        this.scanLive = new MutableLiveData<>();
        this.codeLive = new MutableLiveData<>();
        this.resultLive = new MutableLiveData<>();
        this.errorLive = new MutableLiveData<>();
    }

    /**
     * getScan returns resultLive, not scanLive.
     */
    public final MutableLiveData<DeviceDetails> getScan() {
        return this.resultLive;
    }
}
