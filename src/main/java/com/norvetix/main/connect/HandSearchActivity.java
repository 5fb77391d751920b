/*
 * Runs a BLE scan for one advertised name and lists each found device that is not already bound.
 * initView takes the name from the "deviceName" extra, builds a two-column list, starts the wave
 * animation, empties the list and calls startScan. BlockDispatcher then receives the scan
 * callbacks and adds devices to the shared adapter. The scan is stopped in onStop and onDestroy,
 * and onRestart clicks the title bar's right icon, whose handler accepts at most one click every 3
 * s. Both adapter and deviceName are set in initView and used by the scan listener, so initView
 * must run before any scan.
 */
package com.norvetix.main.connect;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.PostedAction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base2.BindingActivity;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.ui.category.AutoSearchAdapter;
import app.binding2.HandAddDevicesSearchBinding;
import app.dialog.ListenerDispatcher;
import app.badge.BlockClickWrapper;
import app.model.DeviceDetails;
import app.ble.callback.BleScanListener;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ClickUtils;

public final class HandSearchActivity extends BindingActivity<HandAddDevicesSearchBinding> {
    public static final int DEFAULT_POSITION = 0;

    public AutoSearchAdapter adapter;
    public String deviceName;
    /**
     * Set back to 0 by the scan listener as soon as the list holds at least one device.
     */
    public int position;

    public final void startScan() {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        // Any scan already running on the shared BleHelper singleton is stopped before the new one
        // is requested.
        bleHelper.stopScan();
        String name = this.deviceName;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceName");
            throw null;
        }
        // The name filter has a single entry, and the timeout passed below is 10 s, which TimeUnit
        // converts to 10000 ms.
        String[] names = {name};

        BlockDispatcher listener = new BlockDispatcher(this);

        bleHelper.scanForNames(names, TimeUnit.SECONDS.toMillis(10), listener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // BleHelper is a singleton that outlives the activity, so the scan is stopped here to keep
        // its listener from writing into a destroyed screen's views.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onRestart() {
        // onStop stopped the scan. Calling performClick on the right title icon after
        // super.onRestart runs that icon's debounced handler again, so it is ignored if it comes
        // within 3 s of the previous accepted click.
        super.onRestart();
        ((HandAddDevicesSearchBinding) getBinding()).titleBar.getRightImView().performClick();
    }

    @Override
    public final void onStop() {
        super.onStop();
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void initView(Bundle bundle) {
        ((HandAddDevicesSearchBinding) getBinding()).titleBar.setMiddleText(R.string.txt_add_device);
        String stringExtra = getIntent().getStringExtra("deviceName");
        // Throws NullPointerException when the screen is opened without a "deviceName" extra,
        // which startScan needs.
        Intrinsics.checkNotNull(stringExtra);
        this.deviceName = stringExtra;
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.adapter = new AutoSearchAdapter();
        RecyclerView recyclerView = ((HandAddDevicesSearchBinding) getBinding()).handSearchList;
        recyclerView.setLayoutManager(manager);
        AutoSearchAdapter adapterRef = this.adapter;
        // adapter was assigned just above, so each null check passes and control reaches the
        // return inside; the trailing throws run only if the field is null.
        if (adapterRef != null) {
            recyclerView.setAdapter(adapterRef);
            ((HandAddDevicesSearchBinding) getBinding()).loadingLayout.waveView.setInitialRadius(70.0f);
            ((HandAddDevicesSearchBinding) getBinding()).loadingLayout.waveView.setStyle(Paint.Style.FILL);
            ((HandAddDevicesSearchBinding) getBinding()).loadingLayout.waveView.setColor(getColor(R.color.color_E8E8E9));
            ((HandAddDevicesSearchBinding) getBinding()).loadingLayout.waveView.start();
            BaseQuickAdapter badgeItem = this.adapter;
            if (badgeItem != null) {
                // The list is emptied and redrawn before the first scan, so only devices reported
                // by this scan appear.
                badgeItem.setList(null);
                RecyclerView.Adapter recyclerAdapter = this.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                    startScan();
                    ((HandAddDevicesSearchBinding) getBinding()).titleBar.getRightImView().setVisibility(View.VISIBLE);
                    // ClickUtils drops any tap on the right title icon that comes within 3000 ms
                    // of the last accepted one.
                    ClickUtils.applySingleDebouncing(((HandAddDevicesSearchBinding) getBinding()).titleBar.getRightImView(), 3000L, new BlockClickWrapper(3, this));
                    BaseQuickAdapter badgeItem2 = this.adapter;
                    if (badgeItem2 != null) {
                        badgeItem2.setOnItemClickListener(new ListenerDispatcher(1, this));
                        ((HandAddDevicesSearchBinding) getBinding()).loadingLayout.tvNoDevices.setText(R.string.no_device_hand_add);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    final class BlockDispatcher implements BleScanListener {
        final HandSearchActivity activity;

        BlockDispatcher(HandSearchActivity handSearchActivity2) {
            super();
            this.activity = handSearchActivity2;
        }

        @Override
        public void onScanStart() {
            HandSearchActivity handSearchActivity2 = this.activity;
            if (!handSearchActivity2.isFinishing()) {
                // Unless the activity is finishing, a PostedAction is posted to the main thread
                // 2000 ms after the scan starts.
                new Handler(Looper.getMainLooper()).postDelayed(new PostedAction(5, handSearchActivity2), 2000);
            }
        }

        @Override
        public void onScanDevice(BleDevice bleDevice, boolean success) {
            // Callbacks with success false are ignored; everything below, including the empty-list
            // check, runs only for successful ones.
            if (success) {
                HandSearchActivity handSearchActivity2 = this.activity;
                if (bleDevice != null) {
                    // Devices that are already bound are not listed again
                    boolean alreadyBound = false;
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    if (devices != null) {
                        Iterator<DeviceDetails> it = devices.iterator();
                        while (it.hasNext()) {
                            DeviceDetails next = it.next();
                            // areEqual treats two null MACs as equal, so a device with no MAC is
                            // hidden if any bound entry also has none.
                            if (Intrinsics.areEqual(next.getMac(), bleDevice.getMac())) {
                                alreadyBound = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyBound) {
                        ((HandAddDevicesSearchBinding) handSearchActivity2.getBinding()).handSearchList.setVisibility(View.VISIBLE);
                        AutoSearchAdapter adapterRef = handSearchActivity2.adapter;
                        if (adapterRef != null) {
                            // addData appends the device at the end of the list, after the list
                            // view has been made visible.
                            adapterRef.addData(bleDevice);
                            // Item 0 is redrawn from the second device on: adding a device to a
                            // list of one gives size 2, so position 0 gets notifyItemChanged.
                            if (adapterRef.getData().size() > 1) {
                                adapterRef.notifyItemChanged(0);
                            }
                            ((HandAddDevicesSearchBinding) handSearchActivity2.getBinding()).loadingLayout.contentLayout.setVisibility(View.INVISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                }
                // This check also runs when bleDevice is null or was skipped as bound, so the
                // screen state reflects the list as a whole.
                BaseQuickAdapter badgeItem = handSearchActivity2.adapter;
                if (badgeItem != null) {
                    // After the first accepted device the size is 1, so the "no devices" text is
                    // hidden, the wave stops and position returns to 0. An empty list leaves all
                    // three as they were.
                    if (badgeItem.getData().size() > 0) {
                        ((HandAddDevicesSearchBinding) handSearchActivity2.getBinding()).loadingLayout.tvNoDevices.setVisibility(View.INVISIBLE);
                        ((HandAddDevicesSearchBinding) handSearchActivity2.getBinding()).loadingLayout.waveView.running = false;
                        handSearchActivity2.position = 0;
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }
}
