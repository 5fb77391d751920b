/*
 * Holds the state of a settings form: three result LiveData holders, string and integer
 * ObservableFields with fixed starting values, and an HdInformationRepository built only when
 * first read. serialField, modelField and nameField are the remark, owner and model objects under
 * other names, so a value set through one is read through the other. ClearErrorAction,
 * ClearFlagAction and ClearStatusAction each show a tip and then reset connectResult, pairResult
 * and scanResult, in that order, to null.
 */
package app.hd71.work;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.model.DeviceDetails;
import app.repository.HdInformationRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsViewModel extends BaseViewModel {
   /**
    * SettingsRepositoryFactory runs on the first getValue() call, and lazy keeps that single
    * repository for later reads.
    */
   public final Lazy<HdInformationRepository> repository = LazyKt.lazy(SettingsRepositoryFactory.instance);
   public final MutableLiveData<DeviceDetails> connectResult = new MutableLiveData<>();
   public final MutableLiveData<DeviceDetails> pairResult = new MutableLiveData<>();
   public final MutableLiveData<DeviceDetails> scanResult = new MutableLiveData<>();
   public final ObservableField<String> model = new ObservableField<>("HD51");
   public final ObservableField<String> serialNumber = new ObservableField<>("");
   public final ObservableField<Integer> level = new ObservableField<>(2);
   public final ObservableField<String> note = new ObservableField<>("");
   public final ObservableField<String> remark = new ObservableField<>("");
   public final ObservableField<String> owner = new ObservableField<>("");
   public final ObservableField<Integer> mode = new ObservableField<>(1);
   public final ObservableField<String> version = new ObservableField<>("V1.0.0");
   public final ObservableField<String> releaseDate = new ObservableField<>("2000-01-01");
   public final ObservableField<String> description = new ObservableField<>("");
   /** The same fields under the names the add confirm (DispatchingClickListener 14) sets. */
   public final ObservableField<String> serialField = remark; // device number (the scanned BLE name)
   /**
    * Field initializers run in textual order, so these aliases must stay below remark, owner and
    * model. Moved above them, they would hold null.
    */
   public final ObservableField<String> modelField = owner; // device MAC
   public final ObservableField<String> nameField = model; // product code

   public SettingsViewModel() {
   }

   public static final class SettingsRepositoryFactory extends Lambda implements Function0 {
      public static final SettingsRepositoryFactory instance = new SettingsRepositoryFactory();

      public SettingsRepositoryFactory() {
         super(0);
      }

       @Override
       public Object invoke() {
         return new HdInformationRepository();
      }
   }
}
