/*
 * Holds the home and settings screens' LiveData state plus a lazily built MainRepository. The
 * constructor creates four holders and then points bleUpdateInfo, driverUpdateInfo, deviceDetails
 * and userManual at those same objects, and eventData shares messageData. A value set under either
 * name reaches observers of both, which is how the HomeCallback classes clear state by writing
 * null.
 */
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
import androidx.lifecycle.MutableLiveData;

public final class HomeViewModel extends BaseViewModel {
   /**
    * The MainRepository is built by RepositoryFactory on the first getValue() and reused
    * afterwards. LazyKt.lazy's default mode creates it at most once, even across threads.
    */
   public final Lazy repository = LazyKt.lazy(RepositoryFactory.instance);
   public final MutableLiveData<Object> messageData = new MutableLiveData();
   public final MutableLiveData<BleUpdateInfo> deviceStatus;
   public final MutableLiveData<DriverUpdateInfo> modeStatus;
   public final MutableLiveData<ExtendedBrushSettings> pairStatus;
   public final MutableLiveData<DeviceDetails> connectStatus;
   public final MutableLiveData<UserManualBean> versionInfo;
   // The same LiveData under the names the settings screen reads.
   public final MutableLiveData<Object> eventData = messageData;
   public final MutableLiveData<BleUpdateInfo> bleUpdateInfo;
   public final MutableLiveData<DriverUpdateInfo> driverUpdateInfo;
   public final MutableLiveData<DeviceDetails> deviceDetails;
   public final MutableLiveData<UserManualBean> userManual;

   public HomeViewModel() {
      new MutableLiveData();
      new MutableLiveData();
      new MutableLiveData();
      this.deviceStatus = new MutableLiveData();
      this.modeStatus = new MutableLiveData();
      this.pairStatus = new MutableLiveData();
      this.connectStatus = new MutableLiveData();
      this.versionInfo = new MutableLiveData();
      // The aliases must be assigned after the originals are created; swapping these two blocks
      // would leave all four alias fields null.
      this.bleUpdateInfo = this.deviceStatus;
      this.driverUpdateInfo = this.modeStatus;
      this.deviceDetails = this.connectStatus;
      this.userManual = this.versionInfo;
   }

   public final MutableLiveData<DeviceDetails> getConnectStatus() {
      return this.connectStatus;
   }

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
