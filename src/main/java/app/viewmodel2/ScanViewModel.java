package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import app.device.Tc51DeviceSettings;
import app.device.ModeSettings;
import app.device.UserModeData;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

public final class ScanViewModel extends BaseViewModel {
    public final MutableLiveData<Tc51DeviceSettings> scanLive;
    public final MutableLiveData<ModeSettings> codeLive;
    public final MutableLiveData<DeviceDetails> resultLive;
    public final MutableLiveData<UserModeData> errorLive;

    // The names the TC51 mode-parameter screen and its click dispatcher use: the device of the
    // screen (= resultLive) and its age-mode data (= errorLive).
    public final MutableLiveData<DeviceDetails> scan;
    public final MutableLiveData<UserModeData> userInfo;
    // The names the screen's refresh (androidx.activity.PostedAction kind 20) reads: the device settings
    // (= scanLive), the age-mode data (= errorLive) and the mode settings (= codeLive).
    public final MutableLiveData<Tc51DeviceSettings> deviceSettings;
    public final MutableLiveData<UserModeData> userModeData;
    public final MutableLiveData<ModeSettings> modeSettings;

    /**
     * All four LiveData fields start with no value, so observers run only after the first set.
     */
    public ScanViewModel() {
        this.scanLive = new MutableLiveData<>();
        this.codeLive = new MutableLiveData<>();
        this.resultLive = new MutableLiveData<>();
        this.errorLive = new MutableLiveData<>();
        this.scan = this.resultLive;
        this.userInfo = this.errorLive;
        this.deviceSettings = this.scanLive;
        this.userModeData = this.errorLive;
        this.modeSettings = this.codeLive;
    }

    /**
     * getScan returns resultLive, not scanLive.
     */
    public final MutableLiveData<DeviceDetails> getScan() {
        return this.resultLive;
    }
}
