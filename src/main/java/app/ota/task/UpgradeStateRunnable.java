/*
 * Handles the end of an OTA run on a BleOtaActivity, picked by action code: 0 shows the failure
 * screen, 1 shows the device version and may report success, and any other code calls
 * showUpgradeStarted. The report reads upgradeFinished, reUpgrade, onlyDriverUpgrade and a
 * per-device saved flag. Each of these must be set before action 1 runs.
 */
package app.ota.task;

import android.view.View;

import app.binding2.OtaBinding;
import app.toast.TipToaster;
import app.ota.OtaRecord;

import com.blankj.utilcode.util.SPUtils;
import com.norvetix.main.ota.BleOtaActivity;
import com.zalberex.norvetix.R;

import java.util.Objects;

public final class UpgradeStateRunnable implements Runnable{
	
	public final int action;
	public final BleOtaActivity activity;
	
	public UpgradeStateRunnable(final BleOtaActivity bleOtaActivity, final int n) {
		this.action = n;
		this.activity = bleOtaActivity;
	}
	
	@Override
	public final void run() {
		switch (this.action) {
			case 0: {
				UpgradeStateRunnable.showUpgradeFailed(this.activity);
				break;
			}
			case 1: {
				UpgradeStateRunnable.reportUpgradeResult(this.activity);
				break;
			}
			default: {
				UpgradeStateRunnable.showUpgradeStarted(this.activity);
			}
		}
	}
	
	private static void showUpgradeStarted(final BleOtaActivity bleOtaActivity) {
		bleOtaActivity.showUpgradeStarted();
	}
	
	private static void showUpgradeFailed(final BleOtaActivity bleOtaActivity) {
		((OtaBinding)bleOtaActivity.getBinding()).layoutContent.setEnabled(true);
		bleOtaActivity.downloadInProgress = false;
		((OtaBinding)bleOtaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.color_FF3B30));
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.tex_update_again);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo5.setText(R.string.keep_ble_open);
		bleOtaActivity.upgradeFinished = Boolean.FALSE;
	}
	
	private static void reportUpgradeResult(final BleOtaActivity bleOtaActivity) {
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo1.setText(bleOtaActivity.deviceVersion);
		final Boolean upgradeFinished = bleOtaActivity.upgradeFinished;
		// upgradeFinished is three-valued: null ends the step here, and FALSE or a re-upgrade
		// returns. A report happens only for TRUE with reUpgrade false.
		if (upgradeFinished != null) {
			if (!upgradeFinished || bleOtaActivity.reUpgrade) {
				return;
			}
			if (!bleOtaActivity.onlyDriverUpgrade) {
				final String deviceId = bleOtaActivity.deviceId;
				// The key is the prefix joined with the device id; for example, id 42 reads
				// BLE_UPGRADE_FLAG-42. A missing key counts as false, so nothing is reported.
				if (!SPUtils.getInstance().getBoolean("BLE_UPGRADE_FLAG-" + deviceId, false)) {
					return;
				}
				final OtaRecord viewModel = bleOtaActivity.getViewModel();
				final String deviceId2 = bleOtaActivity.deviceId;
				final String deviceVersion = bleOtaActivity.deviceVersion;
				Objects.requireNonNull(deviceVersion);
				viewModel.reportUpgradeResult(deviceId2, 0, 1, deviceVersion);
				final OtaRecord viewModel2 = bleOtaActivity.getViewModel();
				final String deviceVersion2 = bleOtaActivity.deviceVersion;
				Objects.requireNonNull(deviceVersion2);
				// After reporting success, it asks for upgrade info again with the current
				// version, device number and product code.
				viewModel2.requestUpgradeInfo(deviceVersion2, bleOtaActivity.deviceNo, bleOtaActivity.productCode);
			}
			else {
				// A driver-only upgrade skips the saved-flag check. It reports with third argument
				// 2 instead of 1, shows the success tip and closes the activity.
				final OtaRecord viewModel3 = bleOtaActivity.getViewModel();
				final String deviceId3 = bleOtaActivity.deviceId;
				final String deviceVersion3 = bleOtaActivity.deviceVersion;
				Objects.requireNonNull(deviceVersion3);
				viewModel3.reportUpgradeResult(deviceId3, 0, 2, deviceVersion3);
				TipToaster.INSTANCE.showTipRes(R.string.fir_upgrade_success);
				bleOtaActivity.finish();
			}
		}
	}
}
