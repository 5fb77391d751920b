package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

/**
 * Holds only two event holders: navigateEvent carries DeviceDetails and toastEvent carries
 * LightConfig.
 */
public final class ConnectViewModel extends BaseViewModel
{
  public final androidx.lifecycle.t_2<DeviceDetails> navigateEvent = new androidx.lifecycle.t_2<>();
  public final androidx.lifecycle.t_2<LightConfig> toastEvent = new androidx.lifecycle.t_2<>();

  public final androidx.lifecycle.t_2<DeviceDetails> getNavigateEvent()
  {
    return navigateEvent;
  }
}
