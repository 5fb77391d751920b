/*
 * Lists the timers stored on a Bluetooth light device and lets the user add, edit, switch or
 * delete them. initData reads the device details from the intent into the view model's
 * navigateEvent, wires click handlers, builds the list and starts a spinner. initListeners, which
 * needs navigateEvent already set, registers timerCallback under the device MAC and asks the
 * device to sync. Timer lists reported back are stored in itemsEvent and pushed to the UI thread.
 * NewTimerHandler reads itemsEvent to pick a free id, and onDestroy unregisters the callback under
 * the same MAC.
 */
package com.norvetix.main.device.fl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.activity.PostedStep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base2.BaseMvvmActivity;
import app.binding2.TimerActivityBinding;
import app.ble2.BleHelper;
import app.ble.callback2.Fl71CallbackAdapter;
import app.click.FlTimerClickHandler;
import app.ble.ConnectionListenerRegistry;
import app.ble.VmDataCommandManager;
import app.property.BottomSpacingDecoration;
import app.binding4.ViewExtensionsKt;
import app.device.LightConfig;
import app.model.DeviceDetails;
import app.device.fl71.NoopRunnable;
import app.ui.adapter2.TimerAdapter;
import ui.attrs.UiUpdateTask;
import com.norvetix.framework.utils.DisplayUtil;
import app.ble.viewmodel.PairViewModel;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.ClickUtils;

public final class Fl71TimerActivity extends BaseMvvmActivity<TimerActivityBinding, PairViewModel> {
    public static final int DEFAULT_VALUE;

    /**
     * Created in initData; the null checks further down throw Kotlin's uninitialized-property
     * error if it is read before then.
     */
    public TimerAdapter flTimerAdapter;
    /**
     * One instance for the activity's lifetime, because removeListener in onDestroy must receive
     * the same object that initListeners registered.
     */
    public final Fl71CallbackAdapter timerCallback;


    static {
        DEFAULT_VALUE = 0;
    }

    public Fl71TimerActivity() {
        this.timerCallback = new Fl71CallbackAdapter() {
            @Override
            @SuppressLint("DefaultLocale")
            public final void onNotifyResult(final BleDevice device, final String functionCode, final LightConfig fl71DeviceInfoBean) {
                Intrinsics.checkNotNullParameter(functionCode, "functionCode");
                Intrinsics.checkNotNullParameter(fl71DeviceInfoBean, "fl71DeviceInfoBean");
                // The reported device config goes into toastEvent, so observers of the view model
                // react to it.
                Fl71TimerActivity.this.getViewModel().toastEvent.setValue(fl71DeviceInfoBean);
                Fl71TimerActivity.this.runOnUiThread(new NoopRunnable(0));
            }

            @Override
            public final void onNotifyList(final ArrayList timerList) {
                Intrinsics.checkNotNullParameter(timerList, "timerList");
                // Storing the list in itemsEvent is what lets NewTimerHandler see which timer ids
                // are taken.
                Fl71TimerActivity.this.getViewModel().itemsEvent.setValue(timerList);
                Fl71TimerActivity.this.runOnUiThread(new UiUpdateTask(timerList, Fl71TimerActivity.this));
            }
        };
    }

    /**
     * Sends one 8-byte request frame to the device, and only while its MAC is connected; otherwise
     * it returns without sending or retrying.
     */
    public final void sendSyncCommand() {
        final BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        final DeviceDetails d = this.getViewModel().navigateEvent.getValue();
        final String mac = d != null ? d.getDeviceMac() : null;

        if (BleHelper.isMacConnected(mac)) {
            // Lazily create the shared command manager
            if (VmDataCommandManager.instance == null) {
                synchronized (VmDataCommandManager.class) {
                    if (VmDataCommandManager.instance == null) {
                        VmDataCommandManager.instance = new VmDataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(VmDataCommandManager.instance);
            final DeviceDetails d2 = this.getViewModel().navigateEvent.getValue();
            final BleDevice device = BleHelper.getConnectedDevice(d2 != null ? d2.getDeviceMac() : null);
            // The last byte is filled after bytes 0 to 6, so checksum reads the frame while slot 7
            // still holds 0; the cast stores 255 as the signed byte -1.
            final byte[] array = new byte[8];
            array[0] = -86;
            array[1] = 67;
            array[2] = 17;
            array[3] = 0;
            array[4] = 0;
            array[5] = 1;
            array[6] = (byte) 255;
            array[7] = (byte) VmDataCommandManager.checksum(8, array);
            instance.send(49, device, array, null);
        }
    }

    public final void startLoadingAnimation() {
        // Pivot type 1 is RELATIVE_TO_SELF and 0.5f is the centre, so the image spins in place,
        // one full turn every 1000 ms, and repeat count -1 means it never stops on its own.
        final Animation instance = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        instance.setDuration(1000L);
        instance.setRepeatCount(-1);
        this.getBinding().imageView.startAnimation(instance);
        this.getBinding().rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        // Needs navigateEvent to still hold details with a MAC; checkNotNull throws if it does
        // not.
        final DeviceDetails d = this.getViewModel().navigateEvent.getValue();
        final String mac = d != null ? d.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        ConnectionListenerRegistry.removeListener(mac, this.timerCallback);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // On return from another screen, such as the settings screen, the old list is hidden and
        // the spinner shown again before the step posted 2000 ms later runs.
        this.getBinding().recyclerView.setVisibility(View.GONE);
        this.getBinding().container.setVisibility(View.GONE);
        startLoadingAnimation();
        new Handler(Looper.getMainLooper()).postDelayed(new PostedStep(7, this), 2000L);
    }

    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        // initData must have stored the device details first; with no details or no MAC,
        // checkNotNull throws here.
        final DeviceDetails d = this.getViewModel().navigateEvent.getValue();
        final String mac = d != null ? d.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        ConnectionListenerRegistry.addListener(mac, this.timerCallback);
        // Sent right after registration, so a reply from the device already finds timerCallback
        // listening.
        this.sendSyncCommand();
    }

    @Override
    public final void initData(final Bundle bundle) {
        final Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable deviceExtra;
        // API 33 and later use the typed lookup; older versions use the untyped one and turn
        // anything that is not a DeviceDetails into null. A missing extra leaves deviceDetails
        // null, which later makes initListeners throw.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("deviceDetails");
            if (!(serializableExtra instanceof DeviceDetails)) {
                serializableExtra = null;
            }

            deviceExtra = (DeviceDetails) serializableExtra;
        }

        final DeviceDetails deviceDetails = (DeviceDetails) deviceExtra;
        this.getViewModel().getNavigateEvent().setValue(deviceDetails);
        // Opens Fl71TimerHelpActivity when the title bar's right image is clicked.
        final class HelpClickHandler extends Lambda implements Function1 {
            public HelpClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((AppCompatImageView) o, "it");

                int id = Fl71TimerHelpActivity.FLAG_HELP;
                Context context = Fl71TimerActivity.this;

                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, Fl71TimerHelpActivity.class));


                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.bindClick(this.getBinding().titleBar.getRightImView(), new HelpClickHandler());
        final TimerActivityBinding titleBinding = (TimerActivityBinding) this.getBinding();
        final ActionClickListener timerClickListener = new ActionClickListener(this, 4, deviceDetails);
        // applySingleDebouncing drops repeat taps within its debounce window, so a fast double tap
        // starts one action.
        ClickUtils.applySingleDebouncing(titleBinding.timerText, timerClickListener);
        (this.flTimerAdapter = new TimerAdapter()).addChildClickViewIds(R.id.layout_delete);
        BaseQuickAdapter flTimerAdapter2 = this.flTimerAdapter;
        if (flTimerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flTimerAdapter");
            throw null;
        }

        flTimerAdapter2.addChildClickViewIds(R.id.cb_timer_switch);
        BaseQuickAdapter flTimerAdapter3 = this.flTimerAdapter;
        if (flTimerAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flTimerAdapter");
            throw null;
        }

        flTimerAdapter3.addChildClickViewIds(R.id.layout_timer);
        final BaseQuickAdapter flTimerAdapter4 = this.flTimerAdapter;
        if (flTimerAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flTimerAdapter");
            throw null;
        }

        flTimerAdapter4.setOnItemChildClickListener(new FlTimerClickHandler(this, deviceDetails, 2));
        final TimerActivityBinding binding = (TimerActivityBinding) this.getBinding();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        final TimerAdapter flTimerAdapter5 = this.flTimerAdapter;
        if (flTimerAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flTimerAdapter");
            throw null;
        }

        recyclerView.setAdapter(flTimerAdapter5);
        recyclerView.setNestedScrollingEnabled(true);
        // 32 dp is converted to pixels for the current screen density before it becomes the bottom
        // spacing.
        recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtil.dpToPx(32)));
        this.startLoadingAnimation();
        // The spinner started above keeps running until the step posted for 700 ms later runs.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.PostedAction(9, this), 700L);
    }

    /**
     * Opens the timer settings for a new timer of the picked type, with the lowest free timer id
     * (1 to 5).
     */
    public static final class NewTimerHandler extends Lambda implements Function1 {
        /**
         * The activity whose itemsEvent supplies the ids in use and which starts the settings
         * screen.
         */
        public final Fl71TimerActivity activity;
        public final DeviceDetails details;

        public NewTimerHandler(final Fl71TimerActivity activity, final DeviceDetails details) {
            super(1);
            this.activity = activity;
            this.details = details;
        }

        @Override
        public final Object invoke(final Object o) {
            // The click passes the picked timer type as a number, which goes into the new bean.
            final int int1 = ((Number) o).intValue();
            final Fl71TimerActivity activity = this.activity;
            java.util.List emptyList = (java.util.List<app.model.FlTimerBean>) activity.getViewModel().itemsEvent.getValue();
            // Before any list has arrived, itemsEvent is null; it is treated as empty, so id 1 is
            // chosen.
            if (emptyList == null) {
                emptyList = kotlin.collections.CollectionsKt.emptyList();
            }

            final ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(emptyList, 10));
            final java.util.Iterator iterator = emptyList.iterator();
            while (iterator.hasNext()) {
                list.add(Integer.valueOf(((app.model.FlTimerBean) iterator.next()).getId()));
            }

            // Example: timers with ids 1, 2 and 4 give the set {1, 2, 4}; the scan below tries 1
            // and 2, finds 3 free and stops there.
            final java.util.Set set = kotlin.collections.CollectionsKt.toSet(list);
            // Pick the first timer id in 1..5 that is not in use yet
            final java.util.Iterator iterator2 = new kotlin.ranges.IntRange(1, 5).iterator();
            Object next;
            while (true) {
                if (!iterator2.hasNext()) {
                    next = null;
                    break;
                }

                next = ((kotlin.collections.IntIterator) iterator2).next();
                if (!set.contains(Integer.valueOf(((Number) next).intValue()))) {
                    break;
                }
            }

            final Integer n = (Integer) next;
            // When all five ids from 1 to 5 are in use, next stays null and no settings screen
            // opens.
            if (n != null) {
                final app.model.FlTimerBean list2 = new app.model.FlTimerBean(n, true, int1, (byte) 0, 20, 0, 23, 0);
                final DeviceDetails details = this.details;
                final int default_TYPE = Fl71TimerSettingActivity.DEFAULT_STATE;
                final Intent intent = new Intent(activity, Fl71TimerSettingActivity.class);
                intent.putExtra("deviceDetails", details);
                intent.putExtra("flTimerBean", list2);
                // false tells the settings screen that this bean is a new timer, not an existing
                // one being edited.
                intent.putExtra("isEdit", false);
                activity.startActivity(intent);
            }

            return Unit.INSTANCE;
        }
    }
}
