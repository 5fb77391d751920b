/*
 * Add-device screen with two lists: devices found by a BLE scan for ten fixed names, and a
 * hand-add list delivered through ReportViewModel. initData attaches observers to three view-model
 * LiveData values and then asks HandAddListLoader to load the list. initView builds both adapters,
 * starts the wave animation, empties the scan list and calls startScan. CategorySelectionListener
 * adds unbound devices to mAdapter, AutoSearchClick handles taps on them, and the hand-search
 * layout opens DeviceCategoryActivity. The scan stops in onStop and onDestroy, and onRestart posts
 * a ScanningListUpdateRunnable after one second.
 */
package com.norvetix.main.connect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvetix.common.provider.MainServiceProvider;
import app.base2.BaseMvvmActivity;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ActivityStartObserver;
import app.device.callbacks3.ScanningListListener;
import app.device.callbacks3.ScanningListUpdateRunnable;
import app.device.callbacks3.ScanningScrollListener;
import app.ui.category.AutoSearchAdapter;
import app.ui.category.HandSearchAdapter;
import app.click.ClickDispatcher;
import app.binding2.ScanBinding;
import app.dialog.FileDownloader;
import app.binding4.ViewExtensionsKt;
import app.model.DeviceDetails;
import app.model.OtaDetailsBean;
import app.ble.callback.BleScanListener;
import app.connect.viewmodel.HandAddListLoader;
import app.connect.viewmodel.ReportViewModel;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.ClickUtils;

public final class ScanningDevicesListActivity extends BaseMvvmActivity<ScanBinding, ReportViewModel> {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Adapter for scan results. CategorySelectionListener fills it, and AutoSearchClick reads it
     * through the adapter passed to its callback.
     */
    public AutoSearchAdapter mAdapter;
    /**
     * Adapter for the hand-add list; DevicesListObserver replaces its contents.
     */
    public HandSearchAdapter mHandAdapter;
    /**
     * Reset to 0 by the scan listener whenever the scan list holds any device.
     */
    public int position;

    public final void startScan() {
        // Every listed name is passed as the filter, with a 10 s (10000 ms) timeout and a new
        // listener; unlike HandSearchActivity.startScan, no stopScan call comes first.
        BleHelper.SingletonHolder.INSTANCE.scanForNames(new String[]{"LFTB-S-01-OTA", "LFTB01-P", "LFTB01-SE", "PPlusOTA", "LFHD04-SW", "LFTB02-S", "LFHD01-SA", "LFTB01-C", "LFFL01-P", "LFMMM9-P"}, TimeUnit.SECONDS.toMillis(10), new CategorySelectionListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Handler() binds to the calling thread's looper, which is the main thread in a lifecycle
        // callback, and runs the runnable 1000 ms after the screen comes back.
        new Handler().postDelayed(new ScanningListUpdateRunnable(this, 0), 1000);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The scan is stopped whenever the screen leaves the foreground, and again when it is
        // destroyed, because BleHelper is a singleton that outlives it.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void initData() {
        ((ReportViewModel) getViewModel()).historyItems.observe(this, new ActivityStartObserver(new DevicesListObserver(this), 0));
        ((ReportViewModel) getViewModel()).detailState.observe(this, new ActivityLaunchObserver(new DeviceInfoObserver(this), 0));
        ((ReportViewModel) getViewModel()).resultData.observe(this, new ScanningListListener(this));
        // Loading is triggered only after all three observers are attached. DevicesListObserver
        // needs mHandAdapter, which initView creates, so a list delivered before initView has run
        // would throw.
        HandAddListLoader.loadHandAddList((ReportViewModel) getViewModel());
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void initView(Bundle bundle) {
        ((ScanBinding) getBinding()).titleBar.setMiddleText(R.string.txt_add_device);
        ((ScanBinding) getBinding()).rsvAutoSearch.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.mAdapter = new AutoSearchAdapter();

        RecyclerView autoSearchList = ((ScanBinding) getBinding()).rsvAutoSearch;
        autoSearchList.setAdapter(this.mAdapter);
        ((ScanBinding) getBinding()).scrollView.setOnScrollChangeListener(new ScanningScrollListener(this));
        ((ScanBinding) getBinding()).rsvHandList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.mHandAdapter = new HandSearchAdapter();

        RecyclerView handList = ((ScanBinding) getBinding()).rsvHandList;
        handList.setAdapter(this.mHandAdapter);
        // A tap anywhere on handSearchLayout runs OpenCategoryClick, which opens
        // DeviceCategoryActivity.
        ViewExtensionsKt.setOnClick(((ScanBinding) getBinding()).handSearchLayout, new OpenCategoryClick(this));
        ((ScanBinding) getBinding()).getRoot().post(new ScanningListUpdateRunnable(this, 1));
        ((ScanBinding) getBinding()).titleBar.getRightImView().setVisibility(View.VISIBLE);
        ((ScanBinding) getBinding()).titleBar.getRightImView().setVisibility(View.VISIBLE);
        ((ScanBinding) getBinding()).loading.waveView.setInitialRadius(70.0f);
        ((ScanBinding) getBinding()).loading.waveView.setStyle(Paint.Style.FILL);
        ((ScanBinding) getBinding()).loading.waveView.setColor(getColor(R.color.color_E8E8E9));
        ((ScanBinding) getBinding()).loading.waveView.start();
        // As in HandSearchActivity, the scan list is emptied and redrawn before startScan, and
        // each null check passes because mAdapter was just assigned.
        BaseQuickAdapter badgeItem = this.mAdapter;

        if (badgeItem != null) {
            badgeItem.setList(null);

            RecyclerView.Adapter recyclerAdapter = this.mAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
                startScan();

                // Taps on the right title icon within 5000 ms of the last accepted one are
                // dropped; HandSearchActivity uses 3000 ms for the same icon.
                ClickUtils.applySingleDebouncing(((ScanBinding) getBinding()).titleBar.getRightImView(),
                        5000L, new ClickDispatcher(this, 6));

                BaseQuickAdapter badgeItem2 = this.mAdapter;
                 if (badgeItem2 != null) {
                    badgeItem2.setOnItemClickListener(new AutoSearchClick(this));
                    BaseQuickAdapter handBadgeItem = this.mHandAdapter;

                    if (handBadgeItem != null) {
                        // Hand-list taps go to a ScanningListListener; initData registers a
                        // separate instance as the resultData observer.
                        handBadgeItem.setOnItemClickListener(new ScanningListListener(this));
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("mHandAdapter");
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

    /**
     * Scan callback for this screen; it holds the activity so it can reach the binding and
     * mAdapter.
     */
    final class CategorySelectionListener implements BleScanListener {
        final ScanningDevicesListActivity activity;

        CategorySelectionListener(ScanningDevicesListActivity scanningDevicesListActivity) {
            super();
            this.activity = scanningDevicesListActivity;
        }

        @Override
        public void onScanStart() {
            ScanningDevicesListActivity scanningActivity = this.activity;
            if (!scanningActivity.isFinishing()) {
                // Unless the activity is finishing, a ScanningListUpdateRunnable is posted to the
                // main looper 2000 ms after the scan starts.
                new Handler(Looper.getMainLooper()).postDelayed(new ScanningListUpdateRunnable(scanningActivity, 2), 2000);
            }
        }

        @Override
        public void onScanDevice(BleDevice bleDevice, boolean success) {
            // Only successful callbacks are handled. A null device skips the bound check but still
            // reaches the list-size check below.
            if (success) {
                ScanningDevicesListActivity scanningActivity = this.activity;
                if (bleDevice != null) {
                    // Devices that are already bound are not listed again
                    boolean alreadyBound = false;
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    if (devices != null) {
                        for (DeviceDetails details : devices) {
                            // A device is hidden when its j() equals a bound device's MAC. A
                            // null cache hides nothing.
                            if (Intrinsics.areEqual(details.getMac(), bleDevice.getMac())) {
                                alreadyBound = true;
                                break;
                            }
                        }
                    }
                    // An unbound device makes rsvAutoSearch visible and is appended to the list,
                    // and the loading content is then hidden.
                    if (!alreadyBound) {
                        ((ScanBinding) scanningActivity.getBinding()).rsvAutoSearch.setVisibility(View.VISIBLE);
                        AutoSearchAdapter adapterRef = scanningActivity.mAdapter;
                        if (adapterRef == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        adapterRef.addData(bleDevice);
                        // From the second device on, item 0 is rebound: a list of one plus the new
                        // device gives size 2, which is greater than 1.
                        if (adapterRef.getData().size() > 1) {
                            adapterRef.notifyItemChanged(0);
                        }
                        ((ScanBinding) scanningActivity.getBinding()).loading.contentLayout.setVisibility(View.INVISIBLE);
                    }
                }
                BaseQuickAdapter badgeItem = scanningActivity.mAdapter;
                if (badgeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // Any entry stops the wave and resets position; no "no devices" text is touched on
                // this screen.
                if (badgeItem.getData().size() > 0) {
                    ((ScanBinding) scanningActivity.getBinding()).loading.waveView.running = false;
                    scanningActivity.position = 0;
                }
            }
        }
    }

    final class DevicesListObserver extends Lambda implements Function1 {
        final ScanningDevicesListActivity activity;

        DevicesListObserver(ScanningDevicesListActivity scanningDevicesListActivity) {
            super(1);
            this.activity = scanningDevicesListActivity;
        }

        @Override
        public Object invoke(Object obj) {
            // historyItems values are cast to ArrayList. A null value leaves the hand list
            // unchanged; otherwise setList replaces its whole contents.
            ArrayList list = (ArrayList) obj;
            if (list != null) {
                BaseQuickAdapter handBadgeItem = this.activity.mHandAdapter;
                if (handBadgeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHandAdapter");
                    throw null;
                }
                handBadgeItem.setList(list);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for detailState: an OtaDetailsBean with a non-empty upgrade URL starts a download
     * through the process-wide FileDownloader.
     */
    final class DeviceInfoObserver extends Lambda implements Function1 {
        final ScanningDevicesListActivity activity;

        DeviceInfoObserver(ScanningDevicesListActivity scanningDevicesListActivity) {
            super(1);
            this.activity = scanningDevicesListActivity;
        }

        @Override
        public Object invoke(Object obj) {
            OtaDetailsBean bean = (OtaDetailsBean) obj;
            // A null value throws NullPointerException here, and an empty upgrade URL skips the
            // download entirely.
            Intrinsics.checkNotNull(bean);
            if (bean.getUpgradeUrl().length() > 0) {
                // Lazily created shared downloader
                if (FileDownloader.instance == null) {
                    synchronized (FileDownloader.class) {
                        // This second check, made while holding the class lock, stops a thread
                        // that waited for the lock from replacing an instance another thread has
                        // just created.
                        if (FileDownloader.instance == null) {
                            FileDownloader.instance = new FileDownloader();
                        }
                    }
                }
                FileDownloader downloader = FileDownloader.instance;
                Intrinsics.checkNotNull(downloader);
                // The same FileDownloader instance serves every call here; it is created at the
                // first non-empty URL.
                downloader.download(bean.getUpgradeUrl());
                ScanningDevicesListActivity scanningActivity = this.activity;
                int i = ScanningDevicesListActivity.DEFAULT_POSITION;
                scanningActivity.getClass();
            }
            return Unit.INSTANCE;
        }
    }

    final class OpenCategoryClick extends Lambda implements Function1 {
        final ScanningDevicesListActivity activity;

        OpenCategoryClick(ScanningDevicesListActivity scanningDevicesListActivity) {
            super(1);
            this.activity = scanningDevicesListActivity;
        }

        @Override
        public Object invoke(Object obj) {
            // The clicked view is cast to ConstraintLayout, so handSearchLayout must be that type
            // or the cast throws ClassCastException.
            Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
            int i = DeviceCategoryActivity.DEFAULT_POSITION;
            Context context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            // A plain explicit Intent with no extras opens DeviceCategoryActivity, and this screen
            // stays on the back stack.
            context.startActivity(new Intent(context, DeviceCategoryActivity.class));
            return Unit.INSTANCE;
        }
    }
    /**
     * A tap on a found device: the scan stops and, unless the device is already connected, the
     * connecting screen opens for its MAC (the same path as a tap in the manual search).
     */
    final class AutoSearchClick implements OnItemClickListener {
        final ScanningDevicesListActivity activity;

        AutoSearchClick(ScanningDevicesListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
            // position indexes the adapter's data, whose items are the BleDevice objects added by
            // CategorySelectionListener.
            BleDevice bleDevice = (BleDevice) adapter.getData().get(position);
            BleHelper.SingletonHolder.INSTANCE.stopScan();
            // Tapping a device that is already connected stops the scan and does nothing else.
            if (!BleHelper.isDeviceConnected(bleDevice)) {
                DeviceCache.deviceName = bleDevice.getName();
                // The name and MAC are stored in DeviceCache statics before the connecting screen
                // is opened with the MAC.
                DeviceCache.deviceMac = bleDevice.getMac();
                MainServiceProvider.getMainService().toDevicesConnecting(activity, bleDevice.getMac());
            }
        }
    }
}
