package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

/**
 * Has the same two events as ConnectViewModel; navigateEvent has a getter, toastEvent only its
 * field.
 */
public final class ConfirmViewModel extends BaseViewModel
{
  public final androidx.lifecycle.t_2<DeviceDetails> navigateEvent = new androidx.lifecycle.t_2<>();
  public final androidx.lifecycle.t_2<LightConfig> toastEvent = new androidx.lifecycle.t_2<>();

  public final androidx.lifecycle.t_2<DeviceDetails> getNavigateEvent()
  {
    return navigateEvent;
  }
}
