/*
 * Routes a BLE connect result to one of two follow-ups by action code; neither does anything if
 * the connection failed. Action 0 starts the BLE firmware send on a new thread, because
 * FirmwareSendRunnable action 0 sleeps and calls the SDK. Any other code posts OtaActionRunnable
 * action 3 a second later, which cancels the progress animation and starts the transfer.
 */
package app.ota.task;

import android.os.Handler;

import app.ble.callback.BleConnectListener;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.BleOtaActivity;

public final class ScanResultListener implements BleConnectListener{
	
	public final int action;
	public final BleOtaActivity activity;
	
	public ScanResultListener(final BleOtaActivity bleOtaActivity, final int n) {
		this.action = n;
		this.activity = bleOtaActivity;
	}
	
	@Override
	public final void onConnectResult(final BleDevice bleDevice, final boolean b) {
		switch (this.action) {
			default: {
				ScanResultListener.transferAfterConnect(this.activity, bleDevice, b);
				break;
			}
			case 0: {
				ScanResultListener.sendFirmwareAfterConnect(this.activity, bleDevice, b);
				break;
			}
		}
	}
	
	private static void sendFirmwareAfterConnect(final BleOtaActivity bleOtaActivity, final BleDevice bleDevice, final boolean b) {
		// With no bleFirmwareFile, even a successful connect does nothing.
		if (b && bleOtaActivity.bleFirmwareFile != null) {
			new Thread(new FirmwareSendRunnable(bleOtaActivity, 0)).start();
		}
	}
	
	private static void transferAfterConnect(final BleOtaActivity bleOtaActivity, final BleDevice bleDevice, final boolean b) {
		if (b) {
			new Handler().postDelayed(new OtaActionRunnable(bleOtaActivity, 3), 1000L);
		}
	}
}
