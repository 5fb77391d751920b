/*
 * Shows battery usage over BLE for one device and opens the design screen. initView loads
 * DeviceDetails from the "device_details" intent extra into the view model and wires a click on
 * layoutBatteryDesignInfo to open Pb51BatteryDesignActivity. initData registers a data listener
 * and a connection listener under the device MAC, and sends a start command if the device is
 * connected. Data results update chargerLive and post UI tasks, onRestart re-queries device info,
 * onDestroy unregisters both listeners, and back press disconnects all devices.
 */
package com.norvetix.main.device.pb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ble.UpgradeCommands;
import app.ble.BleListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;

import kotlin.Unit;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import device.viewmodel.DeviceViewModel;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.base2.BaseMvvmActivity;

import app.binding2.BatteryInfoBindingBase;

import app.device.BatteryInfo;
import app.device.ChargerState;

import app.ble.callback2.Pb51CallbackAdapter;
import app.ble.callback2.DevicesModelCallbackAdapter;

import app.device.callbacks4.RestoreFailedRunnable;

import app.ble2.DeviceUpdateTask;
import app.ble2.BleHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

import app.binding4.ViewExtensionsKt;

public final class Pb51BatteryStateActivity extends BaseMvvmActivity<BatteryInfoBindingBase, DeviceViewModel> {
	/**
	 * Held in a final field, so the instance removed in onDestroy is the one added in initData.
	 */
	public final Pb51CallbackAdapter pb51Listener = new Pb51CallbackAdapter() {

		@Override
		@SuppressLint("SetTextI18n")
		public final void onDataResult(final String functionCode, final ChargerState chargerState) {
			Intrinsics.checkNotNullParameter(functionCode, "functionCode");
			Intrinsics.checkNotNullParameter(chargerState, "pb51DeviceInfoBean");
			Activity activity = ActivityUtils.getTopActivity();
			// Ignored unless this activity is on top, so a result that arrives while the design
			// screen is open doesn't touch this view model.
			if (!Intrinsics.areEqual(activity, Pb51BatteryStateActivity.this)) {
				return;
			}

			((DeviceViewModel) Pb51BatteryStateActivity.this.getViewModel()).chargerLive.setValue(chargerState);

			// The refresh is posted to the main thread through runOnUiThread.
			Pb51BatteryStateActivity.this.runOnUiThread(new RestoreFailedRunnable(1));
		}

		@Override
		@SuppressLint("SetTextI18n")
		public final void onDataDetail(final BatteryInfo batteryInfo) {
			Intrinsics.checkNotNullParameter(batteryInfo, "pb51BatteryInfoBean");
			Activity activity = Pb51BatteryStateActivity.this;
			// Battery details are posted without checking the top activity, so they reach this
			// screen even while it is covered.
			activity.runOnUiThread(new DeviceUpdateTask(batteryInfo, 15, activity));
		}
	};

	public final DevicesModelCallbackAdapter bleConnectionListener = new DevicesModelCallbackAdapter() {
		@Override
		public final void onGattError(BleDevice bleDevice, int result, final String functionCode) {
			Intrinsics.checkNotNullParameter(functionCode, "functionCode");
			Activity activity = ActivityUtils.getTopActivity();
			if (!Intrinsics.areEqual(activity, Pb51BatteryStateActivity.this)) {
				return;
			}
		}

		@Override
		public final void onGattDevice(BleDevice bleDevice) {
			Activity activity = ActivityUtils.getTopActivity();
			// Also skipped when another activity is on top.
			if (!Intrinsics.areEqual(activity, Pb51BatteryStateActivity.this)) {
				return;
			}

			if (bleDevice != null) {
				BleHelper.SingletonHolder.INSTANCE.getClass();
				BleHelper.isDeviceConnected(bleDevice);
			}
		}
	};

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Back press disconnects every BLE device after the usual back handling.
		BleHelper.SingletonHolder.INSTANCE.disconnectAll();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		BleListenerRegistry.INSTANCE.getClass();
		Intrinsics.checkNotNull(BleListenerRegistry.getInstance());
		// A missing DeviceDetails leaves deviceId null, and checkNotNull throws before
		// removeListener runs.
		String deviceId = null;
		DeviceDetails deviceDetails = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		if (deviceDetails != null) {
			deviceId = deviceDetails.getDeviceMac();
		}
		Intrinsics.checkNotNull(deviceId);
		BleListenerRegistry.removeListener(deviceId, pb51Listener);

		ListenerRegistry.INSTANCE.getClass();
		Intrinsics.checkNotNull(ListenerRegistry.getInstance());
		// Removal uses the MAC as the key, matching the registration in initData, and must pass
		// the same listener instance.
		String mac = null;
		DeviceDetails value2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		if (value2 != null) {
			mac = value2.getDeviceMac();
		}
		Intrinsics.checkNotNull(mac);
		ListenerRegistry.removeListener(mac, bleConnectionListener);
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		BleHelper handler = BleHelper.SingletonHolder.INSTANCE;
		DeviceDetails value = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr = value != null ? value.getDeviceMac() : null;
		handler.getClass();
		// The device is queried again only if its MAC is still connected when the screen comes
		// back.
		if (BleHelper.isMacConnected(macStr)) {
			DeviceDetails value2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
			String mac = value2 != null ? value2.getDeviceMac() : null;
			if (BleHelper.isMacConnected(mac)) {
				// lazily create the shared command manager
				if (DataCommandManager.instance == null) {
					// Double-checked creation, so concurrent callers end up sharing one
					// DataCommandManager.
					synchronized (DataCommandManager.class) {
						if (DataCommandManager.instance == null) {
							DataCommandManager.instance = new DataCommandManager();
						}
					}
				}
				Intrinsics.checkNotNull(DataCommandManager.instance);
				DataCommandManager.queryDeviceInfo(mac);
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		BatteryInfoBindingBase binding = getBinding();
		binding.titleBar.setMiddleText(R.string.pb_battery_usage);
	}

	@Override
	public final void initData() {

		BleListenerRegistry.INSTANCE.getClass();
		Intrinsics.checkNotNull(BleListenerRegistry.getInstance());

		String mac = null;
		DeviceDetails value = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		if (value != null) {
			mac = value.getDeviceMac();
		}
		// initData relies on initView having stored DeviceDetails; a null MAC throws
		// NullPointerException before any listener is added.
		Intrinsics.checkNotNull(mac);
		BleListenerRegistry.addListener(mac, pb51Listener);

		ListenerRegistry.INSTANCE.getClass();
		Intrinsics.checkNotNull(ListenerRegistry.getInstance());

		DeviceDetails value2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr = value2 != null ? value2.getDeviceMac() : null;
		Intrinsics.checkNotNull(macStr);
		ListenerRegistry.addListener(macStr, bleConnectionListener);

		// The device number and product code are read only to check them: missing values throw
		// NullPointerException before the start command.
		DeviceDetails value3 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String deviceNo = value3 != null ? value3.getDeviceNo() : null;
		Intrinsics.checkNotNull(deviceNo);

		DeviceDetails value4 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String productCode = value4 != null ? value4.getProductCode() : null;
		Intrinsics.checkNotNull(productCode);

		DeviceDetails value5 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
		String macStr2 = value5 != null ? value5.getDeviceMac() : null;
		BleHelper.SingletonHolder.INSTANCE.getClass();
		// The start command is sent only for a connected MAC; with no connection, nothing is sent.
		if (BleHelper.isMacConnected(macStr2)) {
			// lazily create the shared command sender
			if (UpgradeCommands.instance == null) {
				synchronized (UpgradeCommands.class) {
					if (UpgradeCommands.instance == null) {
						UpgradeCommands.instance = new UpgradeCommands();
					}
				}
			}
			Intrinsics.checkNotNull(UpgradeCommands.instance);
			UpgradeCommands.sendStart(macStr2);
		}
	}

	@Override
	public final void initView(Bundle bundle) {

		Intent intent = getIntent();
		Intrinsics.checkNotNullExpressionValue(intent, "intent");
		Serializable deviceDetails;
		// API 33 and later use the typed getSerializableExtra. Older versions fall back to the
		// untyped one and turn any other type into null.
		if (Build.VERSION.SDK_INT >= 33) {
			// This screen reads "device_details", while the design screen it opens reads
			// "deviceDetails".
			deviceDetails = intent.getSerializableExtra("device_details", DeviceDetails.class);
		} else {
			Serializable obj = intent.getSerializableExtra("device_details");
			deviceDetails = obj instanceof DeviceDetails ? (DeviceDetails) obj : null;
		}

		DeviceDetails details = (DeviceDetails) deviceDetails;
		((DeviceViewModel) getViewModel()).getDeviceDetailsLiveData().setValue(details);

		BatteryInfoBindingBase binding = getBinding();
		// A Kotlin Function1 of arity 1, used as the click callback for setOnClick.
		final class OpenDesignAction extends Lambda implements Function1 {

			public OpenDesignAction() {
				super(1);
			}

			@Override
			public final Object invoke(Object view) {

				// The clicked view is cast to ConstraintLayout, so the handler expects the layout
				// it is bound to.
				ConstraintLayout it = (ConstraintLayout) view;

				Intrinsics.checkNotNullParameter(it, "it");
				DeviceViewModel viewModel = (DeviceViewModel) Pb51BatteryStateActivity.this.getViewModel();
				// DeviceDetails is read at click time, so the design screen gets the view model's
				// current value, which may be null.
				DeviceDetails deviceDetails = viewModel.deviceDetails.getValue();
				Intent intent = new Intent(Pb51BatteryStateActivity.this, Pb51BatteryDesignActivity.class);
				intent.putExtra("deviceDetails", deviceDetails);
				Pb51BatteryStateActivity.this.startActivity(intent);
				// Function1 must return an object; Unit.INSTANCE stands for no result.
				return Unit.INSTANCE;
			}
		}

		OpenDesignAction openDesign = new OpenDesignAction();
		ViewExtensionsKt.setOnClick(binding.layoutBatteryDesignInfo, openDesign);
	}
}
