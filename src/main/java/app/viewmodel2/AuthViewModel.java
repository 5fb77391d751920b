/*
 * Holds two LiveData holders that start empty, ModeSettings in tokenLive and DeviceDetails in
 * statusLive, and exposes the second through getAuth.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import app.device.ModeSettings;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

public final class AuthViewModel extends BaseViewModel {
    public final MutableLiveData<ModeSettings> tokenLive;
    public final MutableLiveData<DeviceDetails> statusLive;

    public AuthViewModel() {
        this.tokenLive = new MutableLiveData<>();
        this.statusLive = new MutableLiveData<>();
    }

    /**
     * Returns the statusLive field itself, so observers of the result and of statusLive see the
     * same holder.
     */
    public final MutableLiveData<DeviceDetails> getAuth() {
        return this.statusLive;
    }
}
