/*
 * Routes a BLE connect result to one of two OTA follow-ups, chosen by the action code given at
 * construction. Action 0 hands the driver firmware file to the shared OtaUpgrader. Any other code
 * posts FirmwareSendRunnable action 2, one second later. Either branch runs only after a
 * successful connection.
 */
package app.ota.task;

import android.os.Handler;

import app.ble.callback.BleConnectListener;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.OtaUpgrader;

import java.util.Objects;

public final class ConnectResultListener implements BleConnectListener{
	
	/**
	 * 0 selects the driver firmware upgrade; any other value selects the delayed transfer.
	 */
	public final int action;
	public final BleOtaActivity activity;
	
	public ConnectResultListener(final BleOtaActivity bleOtaActivity, final int n) {
		this.action = n;
		this.activity = bleOtaActivity;
	}
	
	@Override
	public final void onConnectResult(final BleDevice bleDevice, final boolean b) {
		switch (this.action) {
			default: {
				ConnectResultListener.transferAfterConnect(this.activity, bleDevice, b);
				break;
			}
			case 0: {
				ConnectResultListener.sendDriverFirmware(this.activity, bleDevice, b);
				break;
			}
		}
	}
	
	private static void sendDriverFirmware(final BleOtaActivity bleOtaActivity, final BleDevice bleDevice, final boolean b) {
		if (b && bleOtaActivity.driverFirmwareFile != null) {
			// Double-checked lazy creation, so concurrent callers share one OtaUpgrader.
			if (OtaUpgrader.instance == null) {
				synchronized (OtaUpgrader.class) {
					if (OtaUpgrader.instance == null) {
						OtaUpgrader.instance = new OtaUpgrader();
					}
				}
			}
			final OtaUpgrader instance = OtaUpgrader.instance;
			Objects.requireNonNull(instance);
			final String productCode = bleOtaActivity.productCode;
			instance.startUpgrade(bleOtaActivity, bleOtaActivity.driverFirmwareFile, productCode, bleOtaActivity.macAddress);
		}
	}
	
	private static void transferAfterConnect(final BleOtaActivity bleOtaActivity, final BleDevice bleDevice, final boolean b) {
		if (b) {
			// Handler() with no argument binds to the calling thread's Looper, so this callback
			// has to arrive on a thread that has one.
			new Handler().postDelayed(new FirmwareSendRunnable(bleOtaActivity, 2), 1000L);
		}
	}
}
