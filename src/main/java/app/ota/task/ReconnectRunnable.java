/*
 * Drives the reconnect phase of an OTA run on a BleOtaActivity. Action 0 arms a 5-second
 * retry-connect timer on the activity's scopeTimer. Action 1 shows the reconnect message, starts
 * the progress animation and runs OtaStepRunnable action 3 ten seconds later. Any other code does
 * the same but waits 20 seconds and runs UpgradeStateRunnable's default action. Both delayed steps
 * end in showUpgradeStarted.
 */
package app.ota.task;

import android.os.Handler;

import app.binding2.OtaBinding;

import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.BleOtaActivity.RetryConnectAction;
import com.zalberex.norvetix.R;

import java.util.Objects;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;

public final class ReconnectRunnable implements Runnable{
	
	public final int action;
	public final BleOtaActivity activity;
	
	public ReconnectRunnable(final BleOtaActivity bleOtaActivity, final int n) {
		this.action = n;
		this.activity = bleOtaActivity;
	}
	
	@Override
	public final void run() {
		switch (this.action) {
			case 0: {
				ReconnectRunnable.startRetryConnectTimer(this.activity);
				break;
			}
			case 1: {
				ReconnectRunnable.showReconnecting(this.activity);
				break;
			}
			default: {
				ReconnectRunnable.showReconnectingAfterUpgrade(this.activity);
			}
		}
	}
	
	private static void startRetryConnectTimer(final BleOtaActivity bleOtaActivity) {
		final RetryConnectAction retryConnectAction = new RetryConnectAction(bleOtaActivity);
		bleOtaActivity.startTimer(bleOtaActivity.scopeTimer, 5000L, retryConnectAction);
	}
	
	private static void showReconnecting(final BleOtaActivity bleOtaActivity) {
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.upgrading_ble_reconnect);
		bleOtaActivity.startProgressAnimation();
		// Handler() binds to the calling thread's Looper, so this step must run on a thread that
		// has one.
		new Handler().postDelayed(new OtaStepRunnable(bleOtaActivity, 3), 10000L);
	}
	
	private static void showReconnectingAfterUpgrade(final BleOtaActivity bleOtaActivity) {
		final String targetVersion = bleOtaActivity.targetVersion;
		// targetVersion is set by the download step in OtaActionRunnable; if it is still null,
		// NullPointerException is thrown before any view changes.
		Objects.requireNonNull(targetVersion);
		// the result is not used
		StringsKt.removeRange(StringsKt.removeRange(targetVersion, new IntRange(2, 2)).toString(), new IntRange(3, 3)).toString();
		((OtaBinding)bleOtaActivity.getBinding()).tvInfo6.setText(R.string.upgrading_ble_reconnect);
		bleOtaActivity.startProgressAnimation();
		new Handler().postDelayed(new UpgradeStateRunnable(bleOtaActivity, 2), 20000L);
	}
}
