/*
 * Runs one of three OTA steps on a BleOtaActivity, picked by the action code. Action 0 sets up the
 * FrOtaManager SDK for the device MAC, starts the BLE firmware upgrade and arms a retry timer. If
 * the firmware file is missing, it instead posts action 1 to the UI thread. Action 1 shows the
 * retry screen. Any other code cancels the progress animation and starts the firmware transfer.
 * Action 0 sleeps and blocks, and ScanResultListener runs it on a new Thread.
 */
package app.ota.task;

import android.animation.Animator;
import android.view.View;

import app.binding2.OtaBinding;

import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.BleOtaActivity.RetryUpgradeAction;
import com.norvetix.main.ota.FrOtaManager;
import com.zalberex.norvetix.R;

import java.io.FileNotFoundException;
import java.util.Objects;

public final class FirmwareSendRunnable implements Runnable{
	
	public final int action;
	public final BleOtaActivity activity;
	
	public FirmwareSendRunnable(final BleOtaActivity bleOtaActivity, final int n) {
		this.action = n;
		this.activity = bleOtaActivity;
	}
	
	@Override
	public final void run() {
		switch (this.action) {
			case 0: {
				FirmwareSendRunnable.sendFirmware(this.activity);
				break;
			}
			case 1: {
				FirmwareSendRunnable.showUpgradeFailed(this.activity);
				break;
			}
			default: {
				FirmwareSendRunnable.cancelAnimationAndTransfer(this.activity);
				break;
			}
		}
	}
	
	private static void sendFirmware(final BleOtaActivity bleOtaActivity) {
		try {
			// Blocks the calling thread for a second before the SDK is touched; an interruption
			// here is not a FileNotFoundException, so the catch block rethrows it.
			Thread.sleep(1000L);
			final FrOtaManager.FrOtaManagerProvider companion = FrOtaManager.provider;
			final FrOtaManager instance = companion.getInstance();
			Objects.requireNonNull(instance);
			instance.initSdk(bleOtaActivity, bleOtaActivity.macAddress);
			final FrOtaManager instance2 = companion.getInstance();
			Objects.requireNonNull(instance2);
			instance2.startUpgrade(bleOtaActivity, bleOtaActivity.bleFirmwareFile);
			// The retry timer starts only after startUpgrade returns. A FileNotFoundException
			// skips both and shows the failure state instead.
			bleOtaActivity.startTimer(bleOtaActivity.scopeTimer, 5000L, new RetryUpgradeAction(bleOtaActivity));
		}
		catch (Exception obj) {
			// only a missing file is handled here; everything else propagates unchanged
			if (!(obj instanceof FileNotFoundException)) {
				throw rethrow(obj);
			}
			obj.printStackTrace();
			// Posted through runOnUiThread because this step runs off the UI thread and the
			// failure step changes views.
			bleOtaActivity.runOnUiThread(new FirmwareSendRunnable(bleOtaActivity, 1));
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	private static void showUpgradeFailed(final BleOtaActivity bleOtaActivity) {
		((OtaBinding)bleOtaActivity.getBinding()).layoutContent.setEnabled(true);
		// Enabling content and clearing downloadInProgress together unlock the screen so the user
		// can start again.
		bleOtaActivity.downloadInProgress = false;
		((OtaBinding)bleOtaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.color_FF3B30));
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.tex_update_again);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo5.setVisibility(View.GONE);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo7.setVisibility(View.VISIBLE);
		// FALSE makes UpgradeStateRunnable's report step return without reporting.
		bleOtaActivity.upgradeFinished = Boolean.FALSE;
	}
	
	private static void cancelAnimationAndTransfer(final BleOtaActivity bleOtaActivity) {
		final Animator progressAnimator = bleOtaActivity.progressAnimator;
		if (progressAnimator != null) {
			progressAnimator.cancel();
		}
		// progressAnimator may be null if no animation was started; the transfer starts in either
		// case.
		BleOtaActivity.startFirmwareTransfer(bleOtaActivity);
	}
}
