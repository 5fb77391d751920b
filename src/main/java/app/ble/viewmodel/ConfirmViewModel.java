/*
 * View model holding two LiveData streams, one for DeviceDetails and one for LightConfig. Only the
 * DeviceDetails stream has a getter, and the getter returns that same field.
 */
package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ConfirmViewModel extends BaseViewModel
{
  public final MutableLiveData<DeviceDetails> navigateEvent = new MutableLiveData<>();
  public final MutableLiveData<LightConfig> toastEvent = new MutableLiveData<>();

  public final MutableLiveData<DeviceDetails> getNavigateEvent()
  {
    return navigateEvent;
  }
}
