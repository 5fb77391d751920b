/*
 * Lists wallpapers for a connected device, loads them page by page through pull-to-refresh, and
 * sends a tapped wallpaper to the device over BLE. A refresh launches GetWallpapersCoroutine, and
 * its list arrives through recordList and is appended to the adapter. A tap launches
 * GetWallpaperBinCoroutine, and its ThemeBin arrives through detailLive and starts a
 * FileDownloader download. The downloaded file then goes to FileUpdateManager.startUpgrade, which
 * reports progress and the result through transferListener. selectedPosition and uploading are
 * shared across all these callbacks, initListeners attaches the shared singletons to this screen,
 * and onDestroy detaches them.
 */
package com.norvetix.main.device.tb.tc51;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter3.WallpaperAdapter;
import app.base2.BaseMvvmActivity;
import app.device.DeviceSettings;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.FileUpdateManager;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.ble.callback2.Tc51CallbackAdapter;
import app.dialog.DialogHelper;
import app.dialog.FileDownloader;
import app.binding2.BaseWallpaperBinding;
import app.property.BottomSpacingDecoration;
import com.norvetix.framework.utils.DisplayUtil;
import app.binding4.ViewExtensionsKt;
import ui.attrs.UiUpdateTask;
import app.toothbrush.control3.ActivityClickListener;
import app.device.fl71.LiveDataObserver;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.Theme;
import app.model.ThemeBin;
import app.device.callbacks3.ForwardingObserver;
import app.toast.TipToaster;
import app.device.callbacks.UiStateTask;
import app.viewmodel2.GetWallpapersCoroutine;
import app.viewmodel2.GetWallpaperBinCoroutine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;
import app.viewmodel2.NoOpActionT;
import app.viewmodel2.TimerViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalberex.norvetix.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class Tc51BaseWallpaperActivity extends BaseMvvmActivity<BaseWallpaperBinding, TimerViewModel> {
    public static final int firstPage;
    /**
     * Number of downloaded files that must arrive before the upgrade starts; the bin observer sets
     * it to 1 before each download.
     */
    public int expectedFileCount;
    public boolean paused;
    /**
     * Adapter index of the row being sent. It is set on tap and used by the download, progress and
     * result callbacks, so every stage of one transfer addresses the same row.
     */
    public int selectedPosition;
    public long timestamp;
    /**
     * True from the moment a bin arrives until the transfer result or a download failure. While it
     * is set, onWallpaperClick ignores taps.
     */
    public boolean uploading;
    public WallpaperAdapter wallpaperAdapter;
    /**
     * Files collected for the current transfer. The bin observer clears it before each download,
     * so a new transfer never resends older files.
     */
    public final ArrayList<File> uploadedFiles = new ArrayList<>();
    /**
     * Registered per device MAC in initListeners and removed in onDestroy. It forwards device info
     * and state codes to the UI thread.
     */
    public final Tc51CallbackAdapter bleCallback = new Tc51CallbackAdapter() {
        @Override
        public final void onEventText(BleDevice device, String functionCode, DeviceSettings tc51BaseInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(tc51BaseInfoBean, "tc51BaseInfoBean");
            Activity topActivity = ActivityUtils.getTopActivity();
            Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
            // Only the screen in the foreground reacts to device info
            if (!Intrinsics.areEqual(topActivity, tc51BaseWallpaperActivity)) {
                return;
            }
            // The settings are both posted to the view model and applied to views on the UI
            // thread, because the BLE callback thread cannot touch views directly.
            tc51BaseWallpaperActivity.getViewModel().messageLive.postValue(tc51BaseInfoBean);
            tc51BaseWallpaperActivity.runOnUiThread(new UiUpdateTask(tc51BaseWallpaperActivity, 28, tc51BaseInfoBean));
        }

        @Override
        public final void onEventCode(int state) {
            Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
            // Device state codes are handed to a UI-thread task along with this activity.
            tc51BaseWallpaperActivity.runOnUiThread(new UiStateTask(tc51BaseWallpaperActivity, state, 6));
        }
    };
    /**
     * Attached to the FileDownloader singleton in initListeners and detached in onDestroy. It
     * turns a finished download into a device upgrade.
     */
    public final FileDownloader.DownloadListener uploadCallback = new FileDownloader.DownloadListener() {
        @Override
        public final void onDownloadFinished(File file) {
            // A null file is ignored, so the count never reaches expectedFileCount and no upgrade
            // starts for that download.
            if (file != null) {
                Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
                tc51BaseWallpaperActivity.uploadedFiles.add(file);
                // The upgrade starts only on an exact match. With expectedFileCount 1, the first
                // non-null file triggers it.
                if (tc51BaseWallpaperActivity.uploadedFiles.size() == tc51BaseWallpaperActivity.expectedFileCount) {
                    tc51BaseWallpaperActivity.uploading = true;
                    if (FileUpdateManager.instance == null) {
                        synchronized (FileUpdateManager.class) {
                            if (FileUpdateManager.instance == null) {
                                FileUpdateManager.instance = new FileUpdateManager();
                            }
                        }
                    }
                    FileUpdateManager companion = FileUpdateManager.instance;
                    Intrinsics.checkNotNull(companion);
                    ArrayList<File> arrayList = tc51BaseWallpaperActivity.uploadedFiles;
                    DeviceDetails value = tc51BaseWallpaperActivity.getViewModel().statusLive.getValue();
                    String macAddress;
                    DeviceSlaveBean deviceSlave;
                    if (value != null && (deviceSlave = value.getDeviceSlave()) != null) {
                        macAddress = deviceSlave.getMacAddress();
                    } else {
                        macAddress = null;
                    }
                    // Throws if the status holds no device slave or MAC, so an upgrade is only
                    // attempted with a known target address.
                    Intrinsics.checkNotNull(macAddress);
                    companion.startUpgrade(tc51BaseWallpaperActivity, arrayList, macAddress);
                }
            }
        }

        @Override
        public final void onDownloadFailed() {
            Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
            // Failure clears the busy flag and the row's loading state on the UI thread, so the
            // same row can be tapped again.
            tc51BaseWallpaperActivity.runOnUiThread(() -> {
                tc51BaseWallpaperActivity.uploading = false;
                ((Theme) wallpaperAdapter.getData().get(selectedPosition)).setUpLoading(false);
                wallpaperAdapter.notifyItemChanged(selectedPosition);
            });
        }
    };
    /**
     * Attached as FileUpdateManager's callback in initListeners. Progress updates the selected row
     * directly, and the result is moved onto the UI thread.
     */
    public final FileUpdateManager.UpgradeCallback transferListener = new FileUpdateManager.UpgradeCallback() {
        @Override
        public final void onProgress(int progress) {
            Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
            WallpaperAdapter wallpaperAdapter = tc51BaseWallpaperActivity.wallpaperAdapter;
            if (wallpaperAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                throw null;
            }
            ((Theme) wallpaperAdapter.getData().get(tc51BaseWallpaperActivity.selectedPosition)).setProgress(progress);
            WallpaperAdapter wallpaperAdapter2 = tc51BaseWallpaperActivity.wallpaperAdapter;
            if (wallpaperAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                throw null;
            }
            wallpaperAdapter2.notifyItemChanged(tc51BaseWallpaperActivity.selectedPosition);
        }

        @Override
        public final void onResult(boolean success) {
            Activity activity = Tc51BaseWallpaperActivity.this;
            // onTransferResult changes adapter data and views, so it runs on the UI thread.
            activity.runOnUiThread(() -> onTransferResult(success));
        }
    };

    static {
        firstPage = 0;
    }

    /**
     * A wallpaper row was tapped: while the base is connected and no transfer runs, its bin is
     * fetched (detailLive), then downloaded and sent to the base.
     */
    public final void onWallpaperClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap during a transfer is dropped, so selectedPosition cannot change while callbacks
        // still use it.
        if (uploading) {
            return;
        }
        DeviceDetails value = getViewModel().statusLive.getValue();
        DeviceSlaveBean deviceSlave = value != null ? value.getDeviceSlave() : null;
        // A null status, slave or MAC is passed on as null to isMacConnected, and it is treated
        // like any other MAC that is not connected.
        if (!BleHelper.isMacConnected(deviceSlave != null ? deviceSlave.getMacAddress() : null)) {
            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            return;
        }
        // Recorded before the fetch because the detailLive observer and the transfer callbacks all
        // index the adapter with it.
        selectedPosition = position;
        Theme theme = (Theme) adapter.getData().get(position);
        TimerViewModel viewModel = getViewModel();
        // The fetched ThemeBin is delivered through detailLive, and its observer in initListeners
        // starts the download.
        viewModel.launchUI(NoOpActionT.instance, new GetWallpaperBinCoroutine(viewModel, theme.getId(), null));
    }

    /**
     * The base answered the wallpaper transfer: the row stops loading, and on success it becomes
     * the selected wallpaper; a failure shows a tip.
     */
    public final void onTransferResult(boolean success) {
        uploading = false;
        // The row comes from selectedPosition, which was fixed at tap time, because later taps are
        // blocked while uploading.
        Theme theme = (Theme) wallpaperAdapter.getData().get(selectedPosition);
        theme.setUpLoading(false);
        if (success) {
            // Storing the wallpaper code on the adapter marks this theme as the current wallpaper.
            wallpaperAdapter.selectedWallpaperId = theme.getWallpaperCode();
        } else {
            TipToaster.INSTANCE.showTipRes(R.string.tb_base_send_failed);
        }
        // Every row is redrawn, so the row that showed the old selection is updated as well as
        // this one.
        wallpaperAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before the user leaves during a transfer. Only the cancel callback
     * acts: it clears FileUpdateManager.upgrading and then finishes. The confirm callback does
     * nothing, so the screen stays open.
     */
    public final void showExitDialog() {
        String string = getString(R.string.main_pop_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.main_pop_cancel)");
        DialogHelper.createDialog(this, "数据传输中", "数据正在上传中，退出界面将终止传输", "仍要退出", string, false, "BLACK", true, true, new DialogHelper.ConfirmCallback() {
            @Override
            public final void onConfirm() {
            }

            @Override
            public final void onCancel() {
                // Same lazy double-checked creation of the shared FileUpdateManager as elsewhere
                // in this class.
                if (FileUpdateManager.instance == null) {
                    synchronized (FileUpdateManager.class) {
                        if (FileUpdateManager.instance == null) {
                            FileUpdateManager.instance = new FileUpdateManager();
                        }
                    }
                }
                FileUpdateManager companion = FileUpdateManager.instance;
                if (companion != null) {
                    companion.upgrading = false;
                }
                // Leave the screen shortly after the transfer is stopped
                new Handler(Looper.getMainLooper()).postDelayed(Tc51BaseWallpaperActivity.this::finish, 200L);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        if (FileUpdateManager.instance == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = new FileUpdateManager();
                }
            }
        }
        FileUpdateManager companion = FileUpdateManager.instance;
        if (companion != null && companion.upgrading) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (FileUpdateManager.instance == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = new FileUpdateManager();
                }
            }
        }
        FileUpdateManager companion = FileUpdateManager.instance;
        Intrinsics.checkNotNull(companion);
        companion.recycle();
        if (FileDownloader.instance == null) {
            synchronized (FileDownloader.class) {
                if (FileDownloader.instance == null) {
                    FileDownloader.instance = new FileDownloader();
                }
            }
        }
        FileDownloader companion2 = FileDownloader.instance;
        Intrinsics.checkNotNull(companion2);
        String macAddress = null;
        // Cleared so later downloads no longer reach uploadCallback.
        companion2.listener = null;
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails value = getViewModel().statusLive.getValue();
        if (value != null) {
            DeviceSlaveBean deviceSlave = value.getDeviceSlave();
            if (deviceSlave != null) {
                macAddress = deviceSlave.getMacAddress();
            }
        }
        Intrinsics.checkNotNull(macAddress);
        BleListenerRegistry2.removeListenerForMac(macAddress, this.bleCallback);
    }

    @Override
    public final void initListeners() {
        if (FileUpdateManager.instance == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = new FileUpdateManager();
                }
            }
        }
        FileUpdateManager companion = FileUpdateManager.instance;
        Intrinsics.checkNotNull(companion);
        // One callback slot on a shared manager: it replaces any callback set before.
        companion.callback = this.transferListener;
        if (FileDownloader.instance == null) {
            synchronized (FileDownloader.class) {
                if (FileDownloader.instance == null) {
                    FileDownloader.instance = new FileDownloader();
                }
            }
        }
        FileDownloader companion2 = FileDownloader.instance;
        Intrinsics.checkNotNull(companion2);
        // Also one slot on the shared downloader: it replaces any previous listener.
        companion2.listener = this.uploadCallback;
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails value = getViewModel().statusLive.getValue();
        String macAddress = null;
        String listenerMac;
        DeviceSlaveBean deviceSlave;
        if (value != null && (deviceSlave = value.getDeviceSlave()) != null) {
            listenerMac = deviceSlave.getMacAddress();
        } else {
            listenerMac = null;
        }
        Intrinsics.checkNotNull(listenerMac);
        BleListenerRegistry2.addListenerForMac(listenerMac, this.bleCallback);
        LiveData recordList = getViewModel().recordList;
        // Appends each page of themes to the adapter, and turns off pull-to-refresh once the
        // adapter holds at least the view model's minuteValue items.
        final class RecordListChanged extends Lambda implements Function1 {
            public RecordListChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ArrayList list = (ArrayList) obj;
                if (list != null) {
                    Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
                    WallpaperAdapter wallpaperAdapter2 = tc51BaseWallpaperActivity.wallpaperAdapter;
                    if (wallpaperAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                    // Row count before appending. It locates the previous last row.
                    int size = wallpaperAdapter2.getData().size();
                    WallpaperAdapter wallpaperAdapter3 = tc51BaseWallpaperActivity.wallpaperAdapter;
                    if (wallpaperAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                    wallpaperAdapter3.addData(list);
                    if (size > 0) {
                        WallpaperAdapter wallpaperAdapter4 = tc51BaseWallpaperActivity.wallpaperAdapter;
                        if (wallpaperAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                            throw null;
                        }
                        // Redraws the old last row. For example, with 10 rows before and 10
                        // appended, row 9 is redrawn.
                        wallpaperAdapter4.notifyItemChanged(size - 1);
                    }
                    WallpaperAdapter wallpaperAdapter5 = tc51BaseWallpaperActivity.wallpaperAdapter;
                    if (wallpaperAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                    int size2 = wallpaperAdapter5.getData().size();
                    // Example: with minuteValue 25, loading stops once 25 or more rows are
                    // present. checkNotNull throws if the value is unset.
                    Object maxCount = tc51BaseWallpaperActivity.getViewModel().minuteValue.get();
                    Intrinsics.checkNotNull(maxCount);
                    // Stop loading more once every item is shown
                    if (size2 >= ((Number) maxCount).intValue()) {
                        tc51BaseWallpaperActivity.getBinding().refreshLayout.setEnableRefresh(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        RecordListChanged function1 = new RecordListChanged();
        // The observer is bound to this activity's lifecycle, so updates stop after it is
        // destroyed.
        recordList.observe(this, new ForwardingObserver(function1, 20));
        LiveData detailLive = getViewModel().detailLive;
        // Starts sending a fetched bin: it marks the selected row as loading at progress 0, resets
        // the file list, expects one file, sets uploading and downloads the bin's file URL.
        final class ThemeBinChanged extends Lambda implements Function1 {
            public ThemeBinChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ThemeBin themeBin = (ThemeBin) obj;
                if (themeBin != null) {
                    Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
                    WallpaperAdapter wallpaperAdapter2 = tc51BaseWallpaperActivity.wallpaperAdapter;
                    if (wallpaperAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                    ((Theme) wallpaperAdapter2.getData().get(tc51BaseWallpaperActivity.selectedPosition)).setUpLoading(true);
                    WallpaperAdapter wallpaperAdapter4 = tc51BaseWallpaperActivity.wallpaperAdapter;
                    if (wallpaperAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                    ((Theme) wallpaperAdapter4.getData().get(tc51BaseWallpaperActivity.selectedPosition)).setProgress(0);
                    WallpaperAdapter wallpaperAdapter5 = tc51BaseWallpaperActivity.wallpaperAdapter;
                    if (wallpaperAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                    wallpaperAdapter5.notifyItemChanged(tc51BaseWallpaperActivity.selectedPosition);
                    tc51BaseWallpaperActivity.uploadedFiles.clear();
                    Tc51BaseWallpaperActivity tc51BaseWallpaperActivity2 = Tc51BaseWallpaperActivity.this;
                    // A bin is a single file here, so the first finished download triggers the
                    // upgrade in uploadCallback.
                    tc51BaseWallpaperActivity2.expectedFileCount = 1;
                    tc51BaseWallpaperActivity2.uploading = true;
                    if (FileDownloader.instance == null) {
                        synchronized (FileDownloader.class) {
                            if (FileDownloader.instance == null) {
                                FileDownloader.instance = new FileDownloader();
                            }
                        }
                    }
                    FileDownloader companion = FileDownloader.instance;
                    Intrinsics.checkNotNull(companion);
                    // The result arrives asynchronously through uploadCallback.onDownloadFinished
                    // or onDownloadFailed.
                    companion.download(themeBin.getFileUrl());
                }
                return Unit.INSTANCE;
            }
        }
        ThemeBinChanged function12 = new ThemeBinChanged();
        detailLive.observe(this, new LiveDataObserver(function12, 16));
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails value2 = getViewModel().statusLive.getValue();
        if (value2 != null) {
            DeviceSlaveBean deviceSlave2 = value2.getDeviceSlave();
            if (deviceSlave2 != null) {
                macAddress = deviceSlave2.getMacAddress();
            }
        }
        // A null MAC is passed on as is when the status has no slave.
        DataCommandManager.queryDeviceInfo(macAddress);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // API 33 and later use the typed overload. Older versions check the type by hand, so an
        // extra of another type becomes null instead of failing the cast.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = !(extra instanceof DeviceDetails) ? null : extra;
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        getViewModel().getTimer().setValue(deviceDetails);
        getBinding().titleBar.getLlBackLayer().setOnClickListener(new ActivityClickListener(0, this));
        // The settings icon opens Tc51BaseWallpaperSettingActivity with the current device
        // details, but only while the device MAC is connected.
        final class SettingClick extends Lambda implements Function1 {
            public SettingClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((AppCompatImageView) obj, "it");
                Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
                DeviceDetails value = tc51BaseWallpaperActivity.getViewModel().statusLive.getValue();
                DeviceSlaveBean deviceSlave;
                String macAddress;
                if (value != null && (deviceSlave = value.getDeviceSlave()) != null) {
                    macAddress = deviceSlave.getMacAddress();
                } else {
                    macAddress = null;
                }
                if (!BleHelper.isMacConnected(macAddress)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else {
                    int initial = Tc51BaseWallpaperSettingActivity.initialValue;
                    DeviceDetails value2 = tc51BaseWallpaperActivity.getViewModel().statusLive.getValue();
                    // Throws if the status is empty. The connection check above already needed a
                    // MAC from it.
                    Intrinsics.checkNotNull(value2);
                    Intent settingIntent = new Intent(tc51BaseWallpaperActivity, Tc51BaseWallpaperSettingActivity.class);
                    settingIntent.putExtra("deviceDetails", value2);
                    tc51BaseWallpaperActivity.startActivity(settingIntent);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickListener(getBinding().titleBar.getRightImView(), new SettingClick());
        // With no item animator, the frequent notifyItemChanged calls during progress redraw rows
        // without animating them.
        getBinding().recyclerView.setItemAnimator(null);
        this.wallpaperAdapter = new WallpaperAdapter();
        BaseWallpaperBinding binding = getBinding();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Tc51BaseWallpaperActivity.this);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        WallpaperAdapter wallpaperAdapter = this.wallpaperAdapter;
        if (wallpaperAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw null;
        }
        recyclerView.setAdapter(wallpaperAdapter);
        // Adds 16 dp, converted to pixels, as bottom spacing for each row.
        recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtil.dpToPx(16)));
        WallpaperAdapter wallpaperAdapter2 = this.wallpaperAdapter;
        if (wallpaperAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw null;
        }
        wallpaperAdapter2.setOnItemClickListener(this::onWallpaperClick);
        SmartRefreshLayout smartRefreshLayout = getBinding().refreshLayout;
        // autoRefresh starts the refresh, and the listener set below handles it by loading a page.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        // Each pull loads one more page. It requests page 1 when the adapter is empty, and
        // otherwise stepValue + 1, using limitValue as the page size. For example, with stepValue
        // 2 and a non-empty list, page 3 is requested.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                int page = Tc51BaseWallpaperActivity.firstPage;
                Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
                SmartRefreshLayout layout = tc51BaseWallpaperActivity.getBinding().refreshLayout;
                // Ends the pull-to-refresh as unsuccessful; the next page is loaded below.
                layout.finishRefresh(false);
                Object step = tc51BaseWallpaperActivity.getViewModel().stepValue.get();
                Intrinsics.checkNotNull(step);
                // checkNotNull on stepValue runs before this check, so it throws if the value is
                // unset even when the list is empty.
                int nextPage = wallpaperAdapter.getData().isEmpty() ? 1 : ((Number) step).intValue() + 1;
                TimerViewModel viewModel = tc51BaseWallpaperActivity.getViewModel();
                Object limit = tc51BaseWallpaperActivity.getViewModel().limitValue.get();
                Intrinsics.checkNotNull(limit);
                int limitValue = ((Number) limit).intValue();
                GetWallpapersCoroutine coroutine = new GetWallpapersCoroutine(viewModel, nextPage, limitValue, null);
                viewModel.launchUI(NoOpActionT.instance, coroutine);
            }
        });
        BaseWallpaperBinding binding2 = getBinding();
        // Sends the checkbox state to the device as a flag. A null or empty MAC does nothing at
        // all, and a disconnected device gets a tip and the checkbox reverted instead.
        final class SwitchClick extends Lambda implements Function1 {
            public SwitchClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((CheckBox) obj, "it");
                DeviceDetails value = Tc51BaseWallpaperActivity.this.getViewModel().statusLive.getValue();
                String macAddress = null;
                String currentMac;
                DeviceSlaveBean deviceSlave;
                if (value != null && (deviceSlave = value.getDeviceSlave()) != null) {
                    currentMac = deviceSlave.getMacAddress();
                } else {
                    currentMac = null;
                }
                if (currentMac != null && currentMac.length() != 0) {
                    if (!BleHelper.isMacConnected(currentMac)) {
                        TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        // Undo the toggle while the device is disconnected
                        Tc51BaseWallpaperActivity.this.getBinding().selectAllCheckBox
                                .setChecked(!Tc51BaseWallpaperActivity.this.getBinding().selectAllCheckBox.isChecked());
                    } else {
                        Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = Tc51BaseWallpaperActivity.this;
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        // The state read here is sent unchanged to TbDataCommands.setFlag for the
                        // device MAC.
                        boolean isChecked = tc51BaseWallpaperActivity.getBinding().selectAllCheckBox.isChecked();
                        DeviceDetails value2 = tc51BaseWallpaperActivity.getViewModel().statusLive.getValue();
                        if (value2 != null) {
                            DeviceSlaveBean deviceSlave2 = value2.getDeviceSlave();
                            if (deviceSlave2 != null) {
                                macAddress = deviceSlave2.getMacAddress();
                            }
                        }
                        TbDataCommands.setFlag(macAddress, isChecked);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        SwitchClick switchClick = new SwitchClick();
        ViewExtensionsKt.setClickListener(binding2.selectAllCheckBox, switchClick);
    }
}
