package app.hd71.work;

import androidx.lifecycle.t_2;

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

/**
 * Holds the same live data fields as HomeViewModel, plus payload and profileLiveData. It also uses
 * a MainRepository.
 */
public final class ProfileViewModel extends BaseViewModel {
   public final Lazy repository = LazyKt.lazy(ProfileRepositoryFactory.instance);
   public final t_2<BleUpdateInfo> deviceInfo = new t_2<>();
   /**
    * These fields are assigned in the constructor, after the repository and deviceInfo
    * initializers have run.
    */
   public final t_2<Object> payload;
   public final t_2<ApplianceSettings> eventLiveData;
   public final t_2<DeviceParams> alertLiveData;
   public final t_2<DeviceDetails> resultLiveData;
   public final t_2<UserManualBean> profileLiveData;

   public ProfileViewModel() {
      // created but never stored
      new t_2<>();
      this.payload = new t_2<>();
      this.eventLiveData = new t_2<>();
      this.alertLiveData = new t_2<>();
      this.resultLiveData = new t_2<>();
      this.profileLiveData = new t_2<>();
   }

   /** @noinspection unused*/
   public final t_2<DeviceDetails> getStatus() {
      // Same instance as resultLiveData, so observers of either one see identical updates.
      return this.resultLiveData;
   }

   /**
    * Each invoke call builds a fresh MainRepository.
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
