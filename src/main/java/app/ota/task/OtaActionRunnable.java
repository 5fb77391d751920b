/*
 * Runs one of four steps on a BleOtaActivity, chosen by the action code. 0 starts the firmware
 * download and prepares the OTA manager that matches the product. 1 checks that the device is
 * still connected and shows the reconnect state if it is not. 2 shows the download-failed state.
 * Any other code cancels the progress animation and starts the firmware transfer. Every step reads
 * or writes fields on the activity, and most change its views, so they must run on the thread that
 * owns those views.
 */
package app.ota.task;

import android.animation.Animator;
import android.view.View;

import app.binding2.OtaBinding;
import app.ble2.BleHelper;
import app.dialog.FileDownloader;
import app.model.BleUpdateInfo;

import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.FirstOtaManager;
import com.norvetix.main.ota.FrOtaManager;
import com.zalberex.norvetix.R;

import java.util.Objects;

public final class OtaActionRunnable implements Runnable{
	
	/**
	 * Codes above 2 all reach the default branch; ScanResultListener uses 3.
	 */
	public final int action;
	public final BleOtaActivity activity;
	
	public OtaActionRunnable(final BleOtaActivity bleOtaActivity, final int n) {
		this.action = n;
		this.activity = bleOtaActivity;
	}
	
	@Override
	public final void run() {
		switch (this.action) {
			case 0: {
				OtaActionRunnable.startFileDownload(this.activity);
				break;
			}
			case 1: {
				OtaActionRunnable.checkMacConnected(this.activity);
				break;
			}
			case 2: {
				OtaActionRunnable.showDownloadFailed(this.activity);
				break;
			}
			default: {
				OtaActionRunnable.cancelAnimationAndTransfer(this.activity);
			}
		}
	}
	
	private static void cancelAnimationAndTransfer(final BleOtaActivity bleOtaActivity) {
		final Animator progressAnimator = bleOtaActivity.progressAnimator;
		if (progressAnimator != null) {
			progressAnimator.cancel();
		}
		BleOtaActivity.startFirmwareTransfer(bleOtaActivity);
	}
	
	/**
	 * Only texts, colour and enabled state change here; progressBar and tvInfo5 keep whatever
	 * visibility they had.
	 */
	private static void showDownloadFailed(final BleOtaActivity bleOtaActivity) {
		bleOtaActivity.downloadInProgress = false;
		((OtaBinding)bleOtaActivity.getBinding()).layoutContent.setEnabled(true);
		((OtaBinding)bleOtaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.color_FF3B30));
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.re_download);
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo5.setText(R.string.download_failed);
	}
	
	/**
	 * Locks the screen first: content is disabled and the back control is hidden. If there is no
	 * update info or the firmware URL is empty, the download-failed state is shown, which unlocks
	 * the screen and clears downloadInProgress.
	 */
	private static void startFileDownload(final BleOtaActivity bleOtaActivity) {
		((OtaBinding)bleOtaActivity.getBinding()).layoutContent.setEnabled(false);
		bleOtaActivity.downloadInProgress = true;
		((OtaBinding)bleOtaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.GONE);
		final BleUpdateInfo bleUpdateInfo = bleOtaActivity.bleUpdateInfo;
		if (bleUpdateInfo != null && bleUpdateInfo.getFirmware().getFileUrl().length() > 0) {
			final String url = bleUpdateInfo.getFirmware().getFileUrl();
			((OtaBinding)bleOtaActivity.getBinding()).progressBar.setVisibility(View.VISIBLE);
			((OtaBinding)bleOtaActivity.getBinding()).tvInfo5.setVisibility(View.VISIBLE);
			((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.black));
			((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.download_tip_1);
			((OtaBinding)bleOtaActivity.getBinding()).tvInfo5.setText(R.string.upgrading_tip_3);
			((OtaBinding)bleOtaActivity.getBinding()).progressBar.setProgress(20);
			// Double-checked lazy creation of the shared FileDownloader.
			if (FileDownloader.instance == null) {
				synchronized (FileDownloader.class) {
					if (FileDownloader.instance == null) {
						FileDownloader.instance = new FileDownloader();
					}
				}
			}
			final FileDownloader instance = FileDownloader.instance;
			Objects.requireNonNull(instance);
			instance.download(url);
			final BleUpdateInfo bleUpdateInfo2 = bleOtaActivity.bleUpdateInfo;
			Objects.requireNonNull(bleUpdateInfo2);
			// targetVersion comes from the same update info whose URL was just downloaded;
			// ReconnectRunnable later requires it to be non-null.
			bleOtaActivity.targetVersion = bleUpdateInfo2.getFirmware().getVersion();
			// TB31 uses FrOtaManager, initialised for the MAC and given the activity's state
			// listener. Any other product uses FirstOtaManager with the activity's result
			// listener. In each branch the listener is set after init.
			if ("TB31".equals(bleOtaActivity.productCode)) {
				final FrOtaManager.FrOtaManagerProvider companion = FrOtaManager.provider;
				final FrOtaManager instance2 = companion.getInstance();
				Objects.requireNonNull(instance2);
				instance2.initSdk(bleOtaActivity, bleOtaActivity.macAddress);
				final FrOtaManager instance3 = companion.getInstance();
				Objects.requireNonNull(instance3);
				instance3.stateListener = bleOtaActivity.bleOtaStateListener;
				// Returning here keeps the FirstOtaManager setup below from running for TB31.
				return;
			}
			if (FirstOtaManager.instance == null) {
				synchronized (FirstOtaManager.class) {
					if (FirstOtaManager.instance == null) {
						FirstOtaManager.instance = new FirstOtaManager();
					}
				}
			}
			final FirstOtaManager instance4 = FirstOtaManager.instance;
			Objects.requireNonNull(instance4);
			instance4.init(bleOtaActivity);
			// The instance was already created by the check above, so this second check finds the
			// same object.
			if (FirstOtaManager.instance == null) {
				synchronized (FirstOtaManager.class) {
					if (FirstOtaManager.instance == null) {
						FirstOtaManager.instance = new FirstOtaManager();
					}
				}
			}
			final FirstOtaManager instance5 = FirstOtaManager.instance;
			Objects.requireNonNull(instance5);
			instance5.listener = bleOtaActivity.upgradeResultListener;
		} else {
			OtaActionRunnable.showDownloadFailed(bleOtaActivity);
		}
	}
	
	/**
	 * Does nothing while the MAC is still connected. Otherwise it stops scanning and shows the
	 * reconnect state. Unlike the download-failed state, it leaves the back control as it was.
	 */
	private static void checkMacConnected(final BleOtaActivity bleOtaActivity) {
		final BleHelper bleHelper = BleHelper.Holder.INSTANCE;
		final String macAddress = bleOtaActivity.macAddress;
		if (!BleHelper.isMacConnected(macAddress)) {
			bleHelper.stopScan();
			((OtaBinding)bleOtaActivity.getBinding()).layoutContent.setEnabled(true);
			bleOtaActivity.downloadInProgress = false;
			((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.color_FF3B30));
			((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.reconnect);
			((OtaBinding)bleOtaActivity.getBinding()).tvInfo5.setText(R.string.reconnect_tip);
			final Animator progressAnimator = bleOtaActivity.progressAnimator;
			if (progressAnimator != null) {
				progressAnimator.cancel();
			}
			// Set when the connection is lost; OtaStepRunnable action 2 sets it back to false
			// before it starts the transfer.
			bleOtaActivity.upgradeFlag = true;
		}
	}
}
