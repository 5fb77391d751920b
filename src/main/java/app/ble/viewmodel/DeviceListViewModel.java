package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.DeviceDetails;
import app.model.FlTimerBean;
import app.viewmodel4.BaseViewModel;

/**
 * Exposes three event holders; navigateEvent and resultEvent have getters, while toastEvent is
 * read through its public field.
 */
public final class DeviceListViewModel extends BaseViewModel
{
  public final androidx.lifecycle.t_2<DeviceDetails> navigateEvent = new androidx.lifecycle.t_2<>();
  public final androidx.lifecycle.t_2<LightConfig> toastEvent = new androidx.lifecycle.t_2<>();
  public final androidx.lifecycle.t_2<FlTimerBean> resultEvent = new androidx.lifecycle.t_2<>();

  public final androidx.lifecycle.t_2<DeviceDetails> getNavigateEvent()
  {
    return navigateEvent;
  }

  public final androidx.lifecycle.t_2<FlTimerBean> getResultEvent()
  {
    return resultEvent;
  }
}
