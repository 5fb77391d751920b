package devicedetail;

import androidx.lifecycle.i0_2;

/**
 * This class is empty and adds nothing to i0_2.
 */
public final class DeviceDetailViewModel extends i0_2 {
}
