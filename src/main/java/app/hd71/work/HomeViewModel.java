/*
 * Holds view state as Data Binding ObservableFields and LiveData holders, with a MainRepository
 * that is built only when first read. The integer fields start at 0, except contrast, which starts
 * at 1, and enabled starts false. windSpeed is the speed object under a second name, so a write
 * through either name is seen through both. ClearLiveDataAction resets deviceInfo to null, and
 * getResult hands out the resultLiveData holder itself.
 */
package app.hd71.work;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.device.ApplianceSettings;
import app.device.DeviceParams;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModel extends BaseViewModel {
   /**
    * RepositoryFactory runs on the first getValue() call, and Kotlin's default lazy is
    * synchronized, so each view model keeps one MainRepository.
    */
   public final Lazy<MainRepository> repository = LazyKt.lazy(HomeViewModel.RepositoryFactory.instance);
   public final ObservableField<Integer> brightness = new ObservableField<>(0);
   public final ObservableField<Integer> contrast = new ObservableField<>(1);
   public final ObservableField<Integer> volume = new ObservableField<>(0);
   public final ObservableField<Integer> speed = new ObservableField<>(0);
   public final ObservableField<Integer> timeout = new ObservableField<>(0);
   /** The wind speed (0 low, 1 high) under the name the HD71 smart-mode state reads (ControlStateRunnable). */
   public final ObservableField<Integer> windSpeed = speed;
   public final ObservableField<Boolean> enabled = new ObservableField<>(false);
   public final MutableLiveData<BleUpdateInfo> deviceInfo = new MutableLiveData<>();
   public final MutableLiveData<ApplianceSettings> eventLiveData = new MutableLiveData<>();
   public final MutableLiveData<DeviceParams> alertLiveData = new MutableLiveData<>();
   public final MutableLiveData<DeviceDetails> resultLiveData = new MutableLiveData<>();
   /** @noinspection unused*/
   public boolean connected;
   /** @noinspection unused*/
   public int pageIndex;
   /** @noinspection unused*/
   public int selectedIndex;

    public HomeViewModel() {
       // created but never stored
       new MutableLiveData<>();
   }

   /**
    * Returns the holder itself, so a value set through it reaches observers of resultLiveData.
    */
   public final MutableLiveData<DeviceDetails> getResult() {
      return this.resultLiveData;
   }

   /**
    * Each invoke builds a new MainRepository. The shared instance is only passed to lazy, which
    * calls it at most once per view model.
    */
   public static final class RepositoryFactory extends Lambda implements Function0 {
      public static final HomeViewModel.RepositoryFactory instance = new HomeViewModel.RepositoryFactory();

      public RepositoryFactory() {
         super(0);
      }

       @Override
       public Object invoke() {
         return new MainRepository();
      }
   }
}
