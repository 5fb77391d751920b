/*
 * Backs a form screen. It holds three LiveData slots for DeviceDetails results, which
 * ClearDataAction, ClearHistoryAction and ClearUploadAction reset to null. It also holds a lazily
 * built TbInformationRepository and ObservableFields with the form's inputs for data binding. The
 * fields start with fixed defaults, and nothing in this class checks or links them.
 */
package form;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.model.DeviceDetails;
import app.repository.TbInformationRepository;

import app.viewmodel4.BaseViewModel;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class FormViewModel extends BaseViewModel {
    public final MutableLiveData<DeviceDetails> loginResult = new MutableLiveData<>();
    public final MutableLiveData<DeviceDetails> registerResult = new MutableLiveData<>();
    public final MutableLiveData<DeviceDetails> uploadResult = new MutableLiveData<>();
    /**
     * The factory runs at most once, on the first call to repository.getValue(); later calls
     * return the same repository.
     */
    public final Lazy<TbInformationRepository> repository = LazyKt.lazy((kotlin.jvm.functions.Function0<TbInformationRepository>) FormRepositoryFactory.instance);
    /**
     * Text fields start as empty strings rather than null, so bound views show blank text.
     */
    public final ObservableField<String> nameField = new ObservableField<>("");
    public final ObservableField<String> phoneField = new ObservableField<>("");
    public final ObservableField<Integer> genderField;
    public final ObservableField<Integer> typeField;
    public final ObservableField<String> birthdayField;
    public final ObservableField<Integer> ageField;
    public final ObservableField<String> addressField;
    public final ObservableField<String> emailField;
    public final ObservableField<String> remarkField;
    public final ObservableField<String> codeField;
    public final ObservableField<String> versionField;

    /**
     * Defaults: gender 0, type 1, birthday "2000-01-01", age 0, empty address, email, remark and
     * code, and version "V1.0.0". The age is not derived from the birthday.
     */
    public FormViewModel() {
        this.genderField = new ObservableField<>(0);
        this.typeField = new ObservableField<>(1);
        this.birthdayField = new ObservableField<>("2000-01-01");
        this.ageField = new ObservableField<>(0);
        this.addressField = new ObservableField<>("");
        this.emailField = new ObservableField<>("");
        this.remarkField = new ObservableField<>("");
        this.codeField = new ObservableField<>("");
        this.versionField = new ObservableField<>("V1.0.0");
    }
}
