/*
 * Holds view state in LiveData holders, with a MainRepository built only when first read.
 * resultLiveData, deviceDetails and statusEvent are one object under three names, and getStatus
 * returns that same object. A value posted through any of them therefore reaches every observer.
 * ClearDataAction resets deviceInfo to null.
 */
package app.hd71.work;

import androidx.lifecycle.MutableLiveData;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import app.repository2.MainRepository;
import app.device.ApplianceSettings;
import app.device.DeviceParams;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileViewModel extends BaseViewModel {
   /**
    * ProfileRepositoryFactory runs on the first getValue() call. Kotlin's default lazy is
    * synchronized, so one MainRepository exists per view model.
    */
   public final Lazy<MainRepository> repository = LazyKt.lazy(ProfileRepositoryFactory.instance);
   public final MutableLiveData<BleUpdateInfo> deviceInfo = new MutableLiveData<>();
   public final MutableLiveData<Object> payload;
   public final MutableLiveData<ApplianceSettings> eventLiveData;
   public final MutableLiveData<DeviceParams> alertLiveData;
   public final MutableLiveData<DeviceDetails> resultLiveData;
   public final MutableLiveData<UserManualBean> profileLiveData;
   /** The device of the HD71 settings screen; the same instance as resultLiveData. */
   public final MutableLiveData<DeviceDetails> deviceDetails;
   /** The same device under the name the dispatchers read (DispatchingClickListener 13). */
   public final MutableLiveData<DeviceDetails> statusEvent;

   public ProfileViewModel() {
      // created but never stored
      new MutableLiveData<>();
      this.payload = new MutableLiveData<>();
      this.eventLiveData = new MutableLiveData<>();
      this.alertLiveData = new MutableLiveData<>();
      this.resultLiveData = new MutableLiveData<>();
      this.profileLiveData = new MutableLiveData<>();
      // These two assignments must come after resultLiveData is assigned. Placed earlier, both
      // final fields would hold null, and the three names would no longer share one holder.
      this.deviceDetails = this.resultLiveData;
      this.statusEvent = this.resultLiveData;
   }

   /** @noinspection unused*/
   public final MutableLiveData<DeviceDetails> getStatus() {
      return this.resultLiveData;
   }

   /**
    * Lazy initializer: each invoke returns a new MainRepository, but lazy calls it at most once
    * per view model.
    */
   public static final class ProfileRepositoryFactory extends Lambda implements Function0 {
      public static final ProfileViewModel.ProfileRepositoryFactory instance = new ProfileViewModel.ProfileRepositoryFactory();

      public ProfileRepositoryFactory() {
         super(0);
      }

       @Override
       public Object invoke() {
         return new MainRepository();
      }
   }
}
