/*
 * View model holding three LiveData streams, for DeviceDetails, LightConfig and FlTimerBean. Each
 * getter returns its field itself, so a value set through the getter is the value observed on the
 * field.
 */
package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.DeviceDetails;
import app.model.FlTimerBean;
import app.viewmodel4.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public final class DeviceListViewModel extends BaseViewModel
{
  public final MutableLiveData<DeviceDetails> navigateEvent = new MutableLiveData<>();
  public final MutableLiveData<LightConfig> toastEvent = new MutableLiveData<>();
  public final MutableLiveData<FlTimerBean> resultEvent = new MutableLiveData<>();

  public final MutableLiveData<DeviceDetails> getNavigateEvent()
  {
    return navigateEvent;
  }

  public final MutableLiveData<FlTimerBean> getResultEvent()
  {
    return resultEvent;
  }
}
