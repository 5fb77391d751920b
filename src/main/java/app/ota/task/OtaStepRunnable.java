/*
 * Runs one of five OTA UI steps on a BleOtaActivity, picked by the action code. 0 and 3 both call
 * showUpgradeStarted. 1 shows the retry screen. 2 cancels the progress animation, clears
 * upgradeFlag and starts the firmware transfer. Any other code shows a failure screen asking to
 * keep Bluetooth on and, unless this is a re-upgrade, reports the failure. ReconnectRunnable posts
 * action 3 ten seconds after it shows the reconnect message.
 */
package app.ota.task;

import android.animation.Animator;
import android.view.View;

import app.binding2.OtaBinding;
import app.ota.OtaRecord;

import com.norvetix.main.ota.BleOtaActivity;
import com.zalberex.norvetix.R;

import java.util.Objects;

public final class OtaStepRunnable implements Runnable{
	
	public final int action;
	public final BleOtaActivity activity;
	
	public OtaStepRunnable(final BleOtaActivity bleOtaActivity, final int n) {
		this.action = n;
		this.activity = bleOtaActivity;
	}
	
	@Override
	public final void run() {
		switch (this.action) {
			default: {
				OtaStepRunnable.showUpgradeFailedAndReport(this.activity);
				break;
			}
			case 3: {
				OtaStepRunnable.showUpgradeStartedAfterReconnect(this.activity);
				break;
			}
			case 2: {
				OtaStepRunnable.cancelAnimationAndTransfer(this.activity);
				break;
			}
			case 0: {
				OtaStepRunnable.showUpgradeStarted(this.activity);
				break;
			}
			case 1: {
				OtaStepRunnable.showDownloadFailure(this.activity);
				break;
			}
		}
	}
	
	/**
	 * Same screen as FirmwareSendRunnable action 1: content enabled, back control shown, retry
	 * text in red, tvInfo5 hidden and tvInfo7 shown.
	 */
	private static void showDownloadFailure(final BleOtaActivity bleOtaActivity) {
		((OtaBinding)bleOtaActivity.getBinding()).layoutContent.setEnabled(true);
		bleOtaActivity.downloadInProgress = false;
		((OtaBinding)bleOtaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.color_FF3B30));
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.tex_update_again);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo5.setVisibility(View.GONE);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo7.setVisibility(View.VISIBLE);
		bleOtaActivity.upgradeFinished = Boolean.FALSE;
	}
	
	private static void showUpgradeStarted(final BleOtaActivity bleOtaActivity) {
		bleOtaActivity.showUpgradeStarted();
	}
	
	private static void cancelAnimationAndTransfer(final BleOtaActivity bleOtaActivity) {
		final Animator progressAnimator = bleOtaActivity.progressAnimator;
		if (progressAnimator != null) {
			progressAnimator.cancel();
		}
		// Cleared before the transfer starts, undoing the flag OtaActionRunnable sets when the
		// connection drops.
		bleOtaActivity.upgradeFlag = false;
		BleOtaActivity.startFirmwareTransfer(bleOtaActivity);
	}
	
	private static void showUpgradeFailedAndReport(final BleOtaActivity bleOtaActivity) {
		((OtaBinding)bleOtaActivity.getBinding()).layoutContent.setEnabled(true);
		bleOtaActivity.downloadInProgress = false;
		((OtaBinding)bleOtaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.color_FF3B30));
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.tex_update_again);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo5.setText(R.string.keep_ble_open);
		bleOtaActivity.upgradeFinished = Boolean.FALSE;
		// When reUpgrade is true the failure is shown but not reported.
		if (!bleOtaActivity.reUpgrade) {
			final OtaRecord viewModel = bleOtaActivity.getViewModel();
			final String deviceId = bleOtaActivity.deviceId;
			final String deviceVersion = bleOtaActivity.deviceVersion;
			Objects.requireNonNull(deviceVersion);
			// The second argument is 2 here but 0 on the success paths in UpgradeStateRunnable;
			// deviceVersion must already be set, or requireNonNull throws.
			viewModel.reportUpgradeResult(deviceId, 2, 1, deviceVersion);
		}
	}
	
	private static void showUpgradeStartedAfterReconnect(final BleOtaActivity bleOtaActivity) {
		bleOtaActivity.showUpgradeStarted();
	}
}
