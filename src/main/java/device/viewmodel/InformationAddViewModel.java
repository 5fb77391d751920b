package device.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.model.DeviceDetails;
import app.repository.TbInformationRepository;
import app.viewmodel4.BaseViewModel;

/**
 * View model of the PB51 information screen (adding a newly connected power bank, or renaming one):
 * the confirm click fills the fields and launches AddDevicesContinuation or EditDevicesContinuation.
 */
public final class InformationAddViewModel extends BaseViewModel {
    public final TbInformationRepository repository = new TbInformationRepository();

    /** The device number. */
    public final ObservableField<String> serialField = new ObservableField<>("");

    /** The device's MAC. */
    public final ObservableField<String> modelField = new ObservableField<>("");

    /** The product code. */
    public final ObservableField<String> nameField = new ObservableField<>("");

    /** The added device, as the backend returns it. */
    public final MutableLiveData<DeviceDetails> deviceLiveData = new MutableLiveData<>();

    /** Whether a rename was saved. */
    public final MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();

    /** The stored device, when the screen renames one. */
    public final MutableLiveData<DeviceDetails> detailsLiveData = new MutableLiveData<>();
}
