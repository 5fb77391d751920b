/*
 * Holds the settings screen's state: pair, sync and reset LiveData, which SettingsCallbackA, B and
 * C clear to null, data-binding fields with starting values, and a lazily built
 * TbInformationRepository. Four further fields alias existing ones rather than holding values of
 * their own. A write through macField, nameField, serialField or modelField therefore changes
 * content, deviceAddress, subtitle or count and notifies their bindings.
 */
package app.tb92.viewmodel;

import androidx.databinding.ObservableField;

import app.viewmodel4.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.model.DeviceDetails;

import kotlin.jvm.functions.Function0;

import app.repository.TbInformationRepository;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends BaseViewModel {
   public final MutableLiveData<DeviceDetails> pairState = new MutableLiveData();
   public final MutableLiveData<DeviceDetails> syncState = new MutableLiveData();
   public final MutableLiveData<DeviceDetails> resetState = new MutableLiveData();
   /**
    * SettingsRepositoryFactory builds the TbInformationRepository on the first getValue() only.
    */
   public final Lazy repository = LazyKt.lazy(SettingsRepositoryFactory.instance);
   public final ObservableField<String> deviceName = new ObservableField("");
   public final ObservableField<String> deviceAddress = new ObservableField("");
   /**
    * Numeric fields start at 0, except mode, which starts at 1. Text fields start empty, apart
    * from date and version.
    */
   public final ObservableField<Integer> batteryLevel = new ObservableField(0);
   public final ObservableField<Integer> mode = new ObservableField(1);
   public final ObservableField<String> date = new ObservableField("2000-01-01");
   public final ObservableField<Integer> count = new ObservableField(0);
   public final ObservableField<String> title = new ObservableField("");
   public final ObservableField<String> subtitle = new ObservableField("");
   public final ObservableField<String> content = new ObservableField("");
   public final ObservableField<String> notes = new ObservableField("");
   public final ObservableField<String> version = new ObservableField("V1.0.0");
   // The same fields under the names the add screen's click handler sets (DispatchingClickListener).
   public final ObservableField<String> macField = content;
   public final ObservableField<String> nameField = deviceAddress;
   public final ObservableField<String> serialField = subtitle;
   public final ObservableField<Integer> modelField = count;

   /**
    * Stateless factory; its one shared instance is handed to LazyKt.lazy.
    */
   public static final class SettingsRepositoryFactory extends Lambda implements Function0 {
      public static final SettingsRepositoryFactory instance = new SettingsRepositoryFactory();

      public SettingsRepositoryFactory() {
         super(0);
      }

      @Override
      public final TbInformationRepository invoke() {
         return new TbInformationRepository();
      }
   }
}
