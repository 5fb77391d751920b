package app.tb92.viewmodel;

import app.viewmodel4.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;

import app.device.ExtendedBrushSettings;

import kotlin.jvm.functions.Function0;

import app.repository2.MainRepository;

import kotlin.jvm.internal.Lambda;

/**
 * Home screen state: one observable holder per kind of device result, plus a lazily obtained
 * repository.
 */
public final class HomeViewModel extends BaseViewModel {
   /**
    * The repository comes from RepositoryFactory, whose invoke creates a new MainRepository on
    * each call.
    */
   public final Lazy repository = LazyKt.lazy(RepositoryFactory.instance);
   public final androidx.lifecycle.t_2<Object> messageData = new androidx.lifecycle.t_2();
   public final androidx.lifecycle.t_2<BleUpdateInfo> deviceStatus;
   public final androidx.lifecycle.t_2<DriverUpdateInfo> modeStatus;
   public final androidx.lifecycle.t_2<ExtendedBrushSettings> pairStatus;
   public final androidx.lifecycle.t_2<DeviceDetails> connectStatus;
   public final androidx.lifecycle.t_2<UserManualBean> versionInfo;

   public HomeViewModel() {
      new androidx.lifecycle.t_2();
      new androidx.lifecycle.t_2();
      new androidx.lifecycle.t_2();
      this.deviceStatus = new androidx.lifecycle.t_2();
      this.modeStatus = new androidx.lifecycle.t_2();
      this.pairStatus = new androidx.lifecycle.t_2();
      this.connectStatus = new androidx.lifecycle.t_2();
      this.versionInfo = new androidx.lifecycle.t_2();
   }

   /**
    * Only connectStatus has a getter; the other holders are read as public fields.
    */
   public final androidx.lifecycle.t_2<DeviceDetails> getConnectStatus() {
      return this.connectStatus;
   }

   /**
    * Stateless factory, so its single shared instance can be reused by every view model.
    */
   public static final class RepositoryFactory extends Lambda implements Function0 {
      public static final RepositoryFactory instance = new RepositoryFactory();

      public RepositoryFactory() {
         super(0);
      }

      @Override
      public final MainRepository invoke() {
         return new MainRepository();
      }
   }
}
