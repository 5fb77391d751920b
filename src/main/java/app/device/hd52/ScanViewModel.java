/*
 * Holds LiveData events for a scan screen, each empty until set; FirstStatusAction and
 * SecondStatusAction set deviceEvent and scanEvent to null. Its MainRepository is built once, by
 * ScanRepositoryFactory, on first access.
 */
package app.device.hd52;

import app.device.DryerStatus;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.viewmodel4.BaseViewModel;
import kotlin.Lazy;
import app.repository2.MainRepository;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class ScanViewModel extends BaseViewModel {
  public final Lazy<MainRepository> lazyRepository = LazyKt.lazy(ScanRepositoryFactory.INSTANCE);

  public final MutableLiveData<BleUpdateInfo> scanEvent =
          new MutableLiveData<>();

  public final MutableLiveData<DriverUpdateInfo> deviceEvent =
          new MutableLiveData<>();

  /**
   * Typed Object, so observers must cast what they receive.
   */
  public final MutableLiveData<Object> errorEvent = new MutableLiveData<>();

  public final MutableLiveData<DryerStatus> resultEvent =
          new MutableLiveData<>();

  public final MutableLiveData<DeviceDetails> stateEvent = new MutableLiveData<>();

  public final MutableLiveData<UserManualBean> logEvent =
          new MutableLiveData<>();

  /**
   * Returns stateEvent; this class has no detailEvent field.
   */
  public final MutableLiveData<DeviceDetails> getDetailEvent() {
    return stateEvent;
  }
}
