/*
 * Screen built on BaseMvvmActivity with the user-device-details binding and DeviceDetailViewModel.
 * On initData it only sets the title bar's middle text to a fixed string.
 */
package devicedetail;

import android.os.Bundle;

import app.base2.BaseMvvmActivity;

import app.binding.ActivityUserDeviceDetailsBinding;

public final class DeviceDetailFragment extends BaseMvvmActivity<ActivityUserDeviceDetailsBinding, DeviceDetailViewModel> {
    @Override // app.base2.BaseMvvmActivity
    public final void initData(Bundle bundle) {
        ((ActivityUserDeviceDetailsBinding) getBinding()).titleBar.setMiddleText("\u8bbe\u5907\u8be6\u60c5");
    }
}
