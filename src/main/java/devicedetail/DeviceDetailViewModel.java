package devicedetail;

import androidx.lifecycle.ViewModel;

/**
 * This class is empty and adds nothing to ViewModel.
 */
public final class DeviceDetailViewModel extends ViewModel {
}
