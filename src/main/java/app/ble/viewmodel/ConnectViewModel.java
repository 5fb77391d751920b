/*
 * View model holding one DeviceDetails and one LightConfig LiveData stream. Only the DeviceDetails
 * stream has a getter, and the getter returns that same field.
 */
package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ConnectViewModel extends BaseViewModel
{
  public final MutableLiveData<DeviceDetails> navigateEvent = new MutableLiveData<>();
  public final MutableLiveData<LightConfig> toastEvent = new MutableLiveData<>();

  public final MutableLiveData<DeviceDetails> getNavigateEvent()
  {
    return navigateEvent;
  }
}
