/*
 * Screen that connects to a Bluetooth LE device by the MAC in its intent, then routes on by the
 * model the device reports. initData reads the MAC, registers bleCallback and picks the icon.
 * initListeners starts the looping progress bar and calls connectDevice a second later, which runs
 * the 25 s time-out beside connectByMac. A model reply stores type and id in MMKV, cancels
 * parentJob and routes after 100 ms. A dropped device or an expired time-out shows failure.
 * connectJob and connectAttempted are shared with the time-out and ConnectRetryAction.
 */
package com.norvetix.main.connect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ProgressBar;


import app.base2.BindingActivity;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble2.BleHelper;
import app.click.DispatchingClickListener;

import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import app.device.callbacks3.ConnectingRunnable;
import app.device.callbacks3.DeviceRouteTask;
import app.device.callbacks3.PlaceholderRunnable;
import app.device.callbacks3.DeviceConnectCallback;

import cache.DeviceCache;
import app.ble.device.DeviceModelData;


import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.log.LogUtil;

import app.binding2.ConnectBinding;


import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import com.blankj.utilcode.util.ClickUtils;
import kotlin.text.StringsKt;

public final class ConnectingActivity extends BindingActivity<ConnectBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kept as one instance because the object registered for the MAC in initData must be the one
     * passed to removeListener in onDestroy.
     */
    public final DevicesModelCallbackAdapter bleCallback = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(BleDevice device, int i, String functionCode) {
        }

        @Override
        public final void onGattDevice(BleDevice device) {
            // A null device is ignored, and a device that is still connected changes nothing. Only
            // a reported device that is no longer connected ends the wait with failure.
            if (device != null) {
                if (!BleHelper.isConnected(device)) {
                    ConnectingActivity activity = ConnectingActivity.this;
                    activity.cancelConnectTimeout();
                    activity.showFailure();
                }
            }
        }

        @Override
        public final void onGattResult(BleDevice device, DeviceModelData devicesModelData) {
            LogUtil logUtil = LogUtil.INSTANCE;
            String modelType = devicesModelData.modelType;
            LogUtil.debug(logUtil, "onDeviceModel----\u7c7b\u578b---" + modelType, null, 14);
            String modelId = devicesModelData.modelId;
            LogUtil.debug(logUtil, "onDeviceModel----\u578b\u53f7---" + modelId, null, 14);
            // Same keys that ConnectRetryAction writes for its LFTB01-SE fallback.
            MMKV.defaultMMKV().encode("device_model", modelType);
            MMKV.defaultMMKV().encode("device_model_id", modelId);
            ConnectingActivity activity = ConnectingActivity.this;
            // Cancelling the parent job cancels every coroutine launched in scope, which is the
            // scope the time-out and the retry step are handed.
            activity.parentJob.cancel((CancellationException) null);
            activity.runOnUiThread(new PlaceholderRunnable(0));
            Ref.ObjectRef<String> route = new Ref.ObjectRef<>();
            route.element = "";
            // Routing is posted to the main looper with a 100 ms delay, so it runs on the UI
            // thread whatever thread delivers this callback.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new DeviceRouteTask(devicesModelData, activity, device, route), 100L);
        }
    };
    /**
     * False until the first ConnectRetryAction run sets it. That first run queries and
     * reschedules, and a later run takes the name-based fallback. The time-out sets it back to
     * false.
     */
    public boolean connectAttempted;
    /**
     * The pending 25 s time-out job, or null when none is pending. onStop reads it to decide
     * whether onStart must restart the time-out.
     */
    public Job connectJob;
    public String mac = "";
    public ObjectAnimator progressAnimator;
    public ProgressBar progressBar;
    private Handler connectHandler;
    /**
     * Set in onStop when a time-out was still running, so onStart knows to start one again.
     */
    private boolean timeoutPaused;
    public final CompletableJob parentJob = JobKt.Job(null);
    // Main dispatcher combined with the parent job, so cancelling the parent stops pending work
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.parentJob));
    public final String tag2 = "ConnectingActivity ";

    /**
     * Does nothing to a null job and always leaves connectJob null, so a later isActive check in
     * onStop sees no time-out.
     */
    public final void cancelConnectTimeout() {
        Job job = this.connectJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.connectJob = null;
    }

    /**
     * ConnectingRunnable is run on the UI thread, so this can be called from BLE callbacks and
     * from the time-out alike.
     */
    public final void showFailure() {
        runOnUiThread(new ConnectingRunnable(this, 0));
    }

    /**
     * Sends the phone's current local date and time, to the second, to the device's MAC. bleDevice
     * must not be null.
     */
    public final void syncTimeToDevice(BleDevice bleDevice) {
        Calendar instance = Calendar.getInstance();
        // MONTH is zero-based, so March gives 2 + 1 = 3.
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        int second = instance.get(Calendar.SECOND);
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        app.ble.TbDataCommands.sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, bleDevice.getMac());
    }

    public final void scheduleConnect(BleDevice bleDevice) {
        CoroutineScope scope2 = this.scope;
        ConnectRetryAction connectRetryAction = new ConnectRetryAction(bleDevice, this);
        // Each call builds a new ConnectRetryAction, so every scheduled step reads
        // connectAttempted afresh when it runs after the 1000 ms delay.
        ConnectTimers.launchAfter(scope2, 1000L, connectRetryAction);
    }

    /**
     * Connects to the MAC of the intent, with the 25 s connect time-out running beside it; the
     * result goes to DeviceConnectCallback (model query on success, failure state otherwise).
     */
    public final void connectDevice() {
        startConnectTimeout();
        BleHelper.SingletonHolder.INSTANCE.connectByMac(this.mac, new DeviceConnectCallback(this, 0));
    }

    /** (Re)starts the 25 s connect time-out: when it runs out, the failure state shows. */
    public final void startConnectTimeout() {
        // Any earlier time-out is cancelled first, so repeated calls keep one time-out and each
        // call restarts the full 25 s.
        cancelConnectTimeout();
        this.connectJob = ConnectTimers.launchAfter(this.scope, 25000L, () -> {
            LogUtil.debug(LogUtil.INSTANCE, this.tag2 + "connect timed out", null, 14);
            // A link that came up but never told its model is dropped, and the model query is
            // armed again, so that the retry connects and asks anew.
            this.connectAttempted = false;
            BleHelper.disconnectByMac(this.mac);
            showFailure();
            return kotlin.Unit.INSTANCE;
        });
    }

    @SuppressLint({"ObjectAnimatorBinding"})
    public final void startProgressAnimation() {
        // Progress runs 0 to 100 over 2000 ms. It repeats without end (-1 is
        // ValueAnimator.INFINITE) and restarts from 0 each cycle (1 is RESTART) until onDestroy
        // cancels it.
        this.progressAnimator = ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{0, 100});
        ObjectAnimator objectAnimator = this.progressAnimator;
        if (objectAnimator != null) {
            objectAnimator.setDuration(2000);
        }
        ObjectAnimator objectAnimator2 = this.progressAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.setRepeatCount(-1);
        }
        ObjectAnimator objectAnimator3 = this.progressAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.setRepeatMode(1);
        }
        ObjectAnimator objectAnimator4 = this.progressAnimator;
        if (objectAnimator4 != null) {
            objectAnimator4.start();
        }
    }

    @Override
    public final void initListeners() {
        startProgressAnimation();
        // A Handler made with no looper argument uses the calling thread's looper. onDestroy
        // clears it, so a connect still waiting out the 1000 ms never runs after the screen is
        // gone.
        this.connectHandler = new Handler();
        this.connectHandler.postDelayed(this::connectDevice, 1000);
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void initData(Bundle bundle) {
        String stringExtra = getIntent().getStringExtra("mac");
        // The MAC extra is required, and a missing one throws here.
        Intrinsics.checkNotNull(stringExtra);
        this.mac = stringExtra;
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        ListenerRegistry.addListener(this.mac, this.bleCallback);
        // The first substring match in this order picks the icon, and matching is case-sensitive.
        // For example, a name with LFHS01-P gets the HD icon. A null or unmatched name leaves the
        // icon the layout already has.
        String deviceName = DeviceCache.deviceName;
        if (deviceName != null) {
            if (StringsKt.contains(deviceName, "LFTB01-P", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_tb));
            } else if (StringsKt.contains(deviceName, "LFTB01-SE", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_tb));
            } else if (StringsKt.contains(deviceName, "LFTB02-S", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_tb_92));
            } else if (StringsKt.contains(deviceName, "LFTB02-Neo", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_tb_92));
            } else if (StringsKt.contains(deviceName, "LFMMM9", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_mm));
            } else if (StringsKt.contains(deviceName, "LFHD", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_hd));
            } else if (StringsKt.contains(deviceName, "LFFL", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_fl));
            } else if (StringsKt.contains(deviceName, "LFTB01-C", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_tc_51));
            } else if (StringsKt.contains(deviceName, "FLSC01-P", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_sc_51));
            } else if (StringsKt.contains(deviceName, "LFPB01-P", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_pb_51));
            } else if (StringsKt.contains(deviceName, "LFHS01-P", false)) {
                getBinding().imvDeviceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_model_hd));
            }
        }
        this.progressBar = getBinding().progressBar;
        ConnectBinding binding = getBinding();
        DispatchingClickListener clickListener = new DispatchingClickListener(5, this);
        // The retry button accepts at most one click per 1000 ms.
        ClickUtils.applySingleDebouncing(binding.btnRetryConnect, 1000L, clickListener);
    }

    @Override
    public final void onBackPressed() {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        // Drops the link to this MAC and clears the cached name, which the icon choice and the
        // retry fallback read.
        String str = this.mac;
        bleHelper.getClass();
        BleHelper.disconnectByMac(str);
        DeviceCache.deviceName = null;
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Teardown undoes each registration: the same bleCallback is removed and any pending
        // delayed connect is cleared. The endlessly repeating animator is cancelled, and
        // cancelling parentJob ends the coroutines launched in scope.
        BleHelper.SingletonHolder.INSTANCE.reset();
        BleHelper.SingletonHolder.INSTANCE.stopScan();
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        String str = this.mac;
        ListenerRegistry.removeListener(str, this.bleCallback);
        if (this.connectHandler != null) {
            this.connectHandler.removeCallbacksAndMessages(null);
        }
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        this.parentJob.cancel((CancellationException) null);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Returning true consumes every key press here, so none reaches the default Activity
        // handling.
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A timeout dropped while in the background starts again on return.
        if (this.timeoutPaused) {
            this.timeoutPaused = false;
            // This is a fresh 25 s, not the time left when the screen stopped: stopping 20 s in
            // and returning gives another 25 s.
            startConnectTimeout();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The timeout job is dropped whenever the screen leaves the foreground; a pending one
        // starts again in onStart.
        this.timeoutPaused = this.connectJob != null && this.connectJob.isActive();
        cancelConnectTimeout();
    }
}
