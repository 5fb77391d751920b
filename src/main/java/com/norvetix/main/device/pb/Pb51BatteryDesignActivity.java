/*
 * Receives battery and charger data over BLE for one device, taken from the "deviceDetails" intent
 * extra. initView stores that DeviceDetails in the view model. initData uses its MAC to register
 * two listeners and, if the device is connected, sends a start command through a lazily created
 * UpgradeCommands. Charger results go into chargerLive and battery details are posted to the UI
 * thread. onRestart re-queries device info while the device is connected, onDestroy unregisters
 * the same listener objects, and back press drops every BLE connection.
 */
package com.norvetix.main.device.pb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.ble.BleListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.UpgradeCommands;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import device.viewmodel.DeviceViewModel;

import java.io.Serializable;

import app.base2.BaseMvvmActivity;

import app.binding2.BatteryDesignBinding;

import uitask.DeviceUiTask;

import app.device.BatteryInfo;
import app.device.ChargerState;

import app.ble.callback2.Pb51CallbackAdapter;
import app.ble.callback2.DevicesModelCallbackAdapter;

import ui.attrs.UiUpdateTask;

import app.ble2.BleHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

public final class Pb51BatteryDesignActivity extends BaseMvvmActivity<BatteryDesignBinding, DeviceViewModel> {
	/**
	 * Registered per MAC in BleListenerRegistry. It is held in a final field so that onDestroy's
	 * removeListener gets the same instance initData added.
	 */
	public final Pb51CallbackAdapter pb51Listener = new Pb51CallbackAdapter() {
		@Override
		@SuppressLint("SetTextI18n")
		public final void onDataResult(final String functionCode, final ChargerState chargerState) {
			Intrinsics.checkNotNullParameter(functionCode, "functionCode");
			Intrinsics.checkNotNullParameter(chargerState, "pb51DeviceInfoBean");
			Activity activity = ActivityUtils.getTopActivity();
			Pb51BatteryDesignActivity pb51Activity = Pb51BatteryDesignActivity.this;
			// Results are dropped while another activity is on top, so they don't overwrite
			// chargerLive after the user has moved to another screen.
			if (!Intrinsics.areEqual(activity, pb51Activity)) {
				return;
			}

			((DeviceViewModel) pb51Activity.getViewModel()).chargerLive.setValue(chargerState);

			// Posted through runOnUiThread, so the view work runs on the main thread whatever
			// thread delivers the callback.
			pb51Activity.runOnUiThread(new DeviceUiTask(3));
		}

		@Override
		public final void onDataDetail(final BatteryInfo batteryInfo) {
			// Unlike onDataResult, battery details are posted without the top-activity check.
			Intrinsics.checkNotNullParameter(batteryInfo, "pb51BatteryInfoBean");
			Activity activity = Pb51BatteryDesignActivity.this;
			activity.runOnUiThread(new UiUpdateTask(activity, 15, batteryInfo));
		}
	};

	/**
	 * Connection listener registered in ListenerRegistry under the same MAC and removed again in
	 * onDestroy.
	 */
	public final DevicesModelCallbackAdapter bleConnectionListener = new DevicesModelCallbackAdapter() {
		@Override
		public final void onGattError(BleDevice bleDevice, int result, final String functionCode) {
			Intrinsics.checkNotNullParameter(functionCode, "functionCode");
			Activity activity = ActivityUtils.getTopActivity();
			Pb51BatteryDesignActivity pb51Activity = Pb51BatteryDesignActivity.this;
			if (!Intrinsics.areEqual(activity, pb51Activity)) {
				return;
			}
		}

		@Override
		public final void onGattDevice(BleDevice bleDevice) {
			Intrinsics.areEqual(ActivityUtils.getTopActivity(), Pb51BatteryDesignActivity.this);
		}
	};

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Runs after the normal back handling and disconnects every BLE device, not just this one.
		BleHelper.SingletonHolder.INSTANCE.disconnectAll();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		BleListenerRegistry.INSTANCE.getClass();
		// checkNotNull throws NullPointerException if the registry instance is missing. A null MAC
		// likewise throws before removeListener, leaving both listeners registered.
		Intrinsics.checkNotNull(BleListenerRegistry.getInstance());
		DeviceDetails value = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr = value != null ? value.getDeviceMac() : null;
		Intrinsics.checkNotNull(macStr);
		BleListenerRegistry.removeListener(macStr, pb51Listener);

		ListenerRegistry.INSTANCE.getClass();
		Intrinsics.checkNotNull(ListenerRegistry.getInstance());
		DeviceDetails value2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr2 = value2 != null ? value2.getDeviceMac() : null;
		Intrinsics.checkNotNull(macStr2);
		ListenerRegistry.removeListener(macStr2, bleConnectionListener);
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		BleHelper handler = BleHelper.SingletonHolder.INSTANCE;
		DeviceDetails value = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr = value != null ? value.getDeviceMac() : null;
		handler.getClass();
		// Only a device that is still connected is queried; if it disconnected while the screen
		// was stopped, nothing is sent.
		if (BleHelper.isMacConnected(macStr)) {
			DeviceDetails value2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
			String macStr2 = value2 != null ? value2.getDeviceMac() : null;
			if (BleHelper.isMacConnected(macStr2)) {
				// lazily create the shared command manager
				if (DataCommandManager.instance == null) {
					// Double-checked creation: the second check inside synchronized stops two
					// racing callers from each creating a DataCommandManager.
					synchronized (DataCommandManager.class) {
						if (DataCommandManager.instance == null) {
							DataCommandManager.instance = new DataCommandManager();
						}
					}
				}
				Intrinsics.checkNotNull(DataCommandManager.instance);
				DataCommandManager.queryDeviceInfo(macStr2);
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		BatteryDesignBinding binding = getBinding();
		binding.titleBar.setMiddleText(R.string.pb_battery_design_information);
	}

	@Override
	public final void initData() {

		// initData needs deviceDetails already stored by initView; a null MAC throws
		// NullPointerException before any listener is added.
		BleListenerRegistry.INSTANCE.getClass();
		Intrinsics.checkNotNull(BleListenerRegistry.getInstance());
		DeviceDetails value = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr = value != null ? value.getDeviceMac() : null;
		Intrinsics.checkNotNull(macStr);
		BleListenerRegistry.addListener(macStr, pb51Listener);

		ListenerRegistry.INSTANCE.getClass();
		Intrinsics.checkNotNull(ListenerRegistry.getInstance());
		DeviceDetails value2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr2 = value2 != null ? value2.getDeviceMac() : null;
		Intrinsics.checkNotNull(macStr2);
		ListenerRegistry.addListener(macStr2, bleConnectionListener);

		// The device number and product code are only checked here: missing values throw
		// NullPointerException before the start command is sent.
		DeviceDetails value3 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String deviceNo = value3 != null ? value3.getDeviceNo() : null;
		Intrinsics.checkNotNull(deviceNo);

		DeviceDetails value4 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String productCode = value4 != null ? value4.getProductCode() : null;
		Intrinsics.checkNotNull(productCode);

		DeviceDetails value5 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr3 = value5 != null ? value5.getDeviceMac() : null;
		BleHelper.SingletonHolder.INSTANCE.getClass();
		// The start command goes out only when the MAC is connected; otherwise nothing is sent and
		// only the registered listeners remain.
		if (BleHelper.isMacConnected(macStr3)) {
			// lazily create the shared command sender
			if (UpgradeCommands.instance == null) {
				// Same double-checked creation as DataCommandManager in onRestart.
				synchronized (UpgradeCommands.class) {
					if (UpgradeCommands.instance == null) {
						UpgradeCommands.instance = new UpgradeCommands();
					}
				}
			}
			Intrinsics.checkNotNull(UpgradeCommands.instance);
			UpgradeCommands.sendStart(macStr3);
		}
	}

	@Override
	public final void initView(Bundle bundle) {
		Intent intent = getIntent();
		Intrinsics.checkNotNullExpressionValue(intent, "intent");
		Serializable deviceDetails;
		// API 33 and later use the typed overload. Older versions read the raw Serializable and
		// turn any value that is not a DeviceDetails into null.
		if (Build.VERSION.SDK_INT >= 33) {
			// The key "deviceDetails" matches what Pb51BatteryStateActivity's click handler puts
			// into the intent.
			deviceDetails = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
		} else {
			Serializable obj = intent.getSerializableExtra("deviceDetails");
			deviceDetails = obj instanceof DeviceDetails ? (DeviceDetails) obj : null;
		}

		// A missing extra stores null, and initData then fails at its first checkNotNull.
		DeviceDetails details = (DeviceDetails) deviceDetails;
		((DeviceViewModel) getViewModel()).getDeviceDetailsLiveData().setValue(details);
	}
}
