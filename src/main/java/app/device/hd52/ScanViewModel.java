package app.device.hd52;

import app.device.DryerStatus;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.viewmodel4.BaseViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ScanViewModel extends BaseViewModel {
  /**
   * ScanRepositoryFactory supplies the repository, which is a new MainRepository on each invoke.
   */
  public final Lazy lazyRepository = LazyKt.lazy(ScanRepositoryFactory.INSTANCE);

  public final androidx.lifecycle.t_2<BleUpdateInfo> scanEvent =
          new androidx.lifecycle.t_2<>();

  /**
   * FirstStatusAction sets deviceEvent to null, and SecondStatusAction sets scanEvent to null.
   */
  public final androidx.lifecycle.t_2<DriverUpdateInfo> deviceEvent =
          new androidx.lifecycle.t_2<>();

  public final androidx.lifecycle.t_2<Object> errorEvent = new androidx.lifecycle.t_2<>();

  public final androidx.lifecycle.t_2<DryerStatus> resultEvent =
          new androidx.lifecycle.t_2<>();

  public final androidx.lifecycle.t_2<DeviceDetails> stateEvent = new androidx.lifecycle.t_2<>();

  public final androidx.lifecycle.t_2<UserManualBean> logEvent =
          new androidx.lifecycle.t_2<>();

  /**
   * Returns stateEvent, since this class has no detailEvent field.
   */
  public final androidx.lifecycle.t_2<DeviceDetails> getDetailEvent() {
    return stateEvent;
  }
}
