/*
 * Holds two LiveData holders that start empty, DeviceDetails in statusLive and TC51 settings in
 * menuLive, and exposes statusLive through getMenu.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import app.device.Tc51DeviceSettings;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

public final class MenuViewModel extends BaseViewModel {
    public final MutableLiveData<DeviceDetails> statusLive;
    public final MutableLiveData<Tc51DeviceSettings> menuLive;

    public MenuViewModel() {

        this.statusLive = new MutableLiveData<>();
        this.menuLive = new MutableLiveData<>();
    }

    /**
     * Returns statusLive, not menuLive, so observers of the result watch the device details.
     */
    public final MutableLiveData<DeviceDetails> getMenu() {
        return this.statusLive;
    }
}
