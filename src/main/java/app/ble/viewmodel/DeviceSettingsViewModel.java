/*
 * View model for a device's settings, holding one LiveData per result type and a MainRepository
 * that is built only on first use. ClearSelectionAction resets statusEvent to null, and
 * ClearStatusAction shows a tip and then resets rawEvent to null.
 */
package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserGuideBean;
import app.model.UserManualBean;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class DeviceSettingsViewModel extends BaseViewModel
{
  /**
   * ClearSelectionAction writes null here, so observers must allow a null BleUpdateInfo.
   */
  public final MutableLiveData<BleUpdateInfo> statusEvent = new MutableLiveData<>();
  public final MutableLiveData<DeviceDetails> detailEvent = new MutableLiveData<>();
  public final MutableLiveData<LightConfig> errorEvent = new MutableLiveData<>();
  public final MutableLiveData<UserGuideBean> modeEvent = new MutableLiveData<>();
  public final MutableLiveData<UserManualBean> pairEvent = new MutableLiveData<>();

  /**
   * The MainRepository is created by HelperFactory on the first getValue; LazyKt.lazy is
   * synchronized by default, so one view model gets one repository.
   */
  public final Lazy lazyHelper = LazyKt.lazy(HelperFactory.INSTANCE);

  /**
   * Typed as Object, so any value can be posted; ClearStatusAction clears it to null.
   */
  public final MutableLiveData<Object> rawEvent = new MutableLiveData<>();

  public DeviceSettingsViewModel()
  {
    // Instances created but not kept.
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
  }

  public final MutableLiveData<DeviceDetails> getDetailEvent()
  {
    return detailEvent;
  }

  private static final class HelperFactory extends Lambda implements Function0
  {
    static final HelperFactory INSTANCE = new HelperFactory();

    private HelperFactory()
    {
      super(0);
    }

    @Override
    public MainRepository invoke()
    {
      // Each call builds a new repository; the Lazy calls this only once per view model.
      return new MainRepository();
    }
  }
}
