/*
 * Runs the last calibration step: it spins a loading image, listens for device events on the MAC
 * from DeviceDetails, and lets the user close or restart. initData registers one listener by
 * product code: connectListener with BleReadListenerRegistry for T91, and progressListener with
 * BleListenerRegistry2 for every other code. It also posts a PostedAction to run after 1500 ms.
 * Both listeners only forward work to runOnUiThread, so their view updates run on the main thread.
 * onDestroy removes both listeners and any pending posts. The restart button either just closes
 * the screen, or sends reset commands with value 0 and starts CalibrateFirstActivity again.
 */
package com.norvetix.main.device.tb.calibrate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.RotateAnimation;

import androidx.activity.PostedAction;

import app.base2.BindingActivity;
import app.binding2.CalibrateThreeBinding;
import app.ble.BleCommandSender;
import app.ble.BleListenerRegistry2;
import app.ble.BleReadListenerRegistry;
import app.ble.TbDataCommands;
import app.ble.callback2.HistoryCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model.DeviceDetails;
import app.device.callbacks.UiUpdateTask;
import app.binding4.ViewExtensionsKt;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import java.io.Serializable;

public final class CalibrateThreeActivity extends BindingActivity<CalibrateThreeBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Its MAC must be non-null: initData and onDestroy both pass it through checkNotNull before
     * touching a registry.
     */
    public DeviceDetails deviceDetails;
    /**
     * Built in initData and started on loadingImage in onResume.
     */
    public RotateAnimation rotateAnimation;
    /**
     * Holds the 1500 ms delayed action so that onDestroy can cancel it.
     */
    private Handler delayHandler;

    public final String TAG = "CalibrateThreeActivity";
    public final ProgressListener progressListener = new ProgressListener();
    public final ConnectListener connectListener = new ConnectListener();

    /**
     * Receives progress values and hands each one, together with this activity and the constant 3,
     * to a UiUpdateTask run on the UI thread.
     */
    public final class ProgressListener extends Tc51CallbackAdapter {
        public ProgressListener() {
        }

        @Override
        @SuppressLint({"UseCompatLoadingForDrawables"})
        public void onEventIndex(int progress) {
            CalibrateThreeActivity calibrateThreeActivity = CalibrateThreeActivity.this;
            calibrateThreeActivity.runOnUiThread(new UiUpdateTask(progress, calibrateThreeActivity, 3));
        }
    }

    /**
     * On onReadIdle, posts a DeviceFollowUpStep built with 17 and this activity to the UI thread.
     */
    public final class ConnectListener extends HistoryCallbackAdapter {
        public ConnectListener() {
        }

        @Override
        public final void onReadIdle() {
            CalibrateThreeActivity calibrateThreeActivity = CalibrateThreeActivity.this;
            calibrateThreeActivity.runOnUiThread(new androidx.activity.DeviceFollowUpStep(17, calibrateThreeActivity));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so the delayed PostedAction
        // cannot run after the activity is gone.
        if (this.delayHandler != null) {
            this.delayHandler.removeCallbacksAndMessages(null);
        }
        // Both registries are cleared whatever the product code was. As in initData, a null MAC
        // makes checkNotNull throw here.
        BleListenerRegistry2 instance = BleListenerRegistry2.getInstance();
        Intrinsics.checkNotNull(instance);
        DeviceDetails deviceDetails = this.deviceDetails;
        String mac = deviceDetails == null ? null : deviceDetails.getDeviceMac();
        Intrinsics.checkNotNull(mac);
        instance.removeListenerForMac(mac, this.progressListener);

        BleReadListenerRegistry instance2 = BleReadListenerRegistry.getInstance();
        Intrinsics.checkNotNull(instance2);
        DeviceDetails deviceDetails2 = this.deviceDetails;
        String mac2 = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac2);
        instance2.removeListener(mac2, this.connectListener);
    }

    @Override
    public final void onResume() {
        // startAnimation restarts the spin each time the activity resumes.
        getBinding().loadingImage.startAnimation(this.rotateAnimation);
        super.onResume();
    }

    @Override
    public final void initData(Bundle bundle) {
        DeviceDetails deviceDetails;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = (DeviceDetails) intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("deviceDetails");
            deviceDetails = (DeviceDetails) (serializableExtra instanceof DeviceDetails ? serializableExtra : null);
        }
        this.deviceDetails = deviceDetails;
        // For T91, connectListener is registered in BleReadListenerRegistry. Every other product
        // code, null included, registers progressListener in BleListenerRegistry2. A null MAC
        // makes checkNotNull throw.
        if (Intrinsics.areEqual(deviceDetails != null ? deviceDetails.getProductCode() : null, "T91")) {
            BleReadListenerRegistry instance = BleReadListenerRegistry.getInstance();
            Intrinsics.checkNotNull(instance);
            DeviceDetails deviceDetails2 = this.deviceDetails;
            String mac = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
            Intrinsics.checkNotNull(mac);
            instance.addListener(mac, this.connectListener);
        } else {
            BleListenerRegistry2 instance2 = BleListenerRegistry2.getInstance();
            Intrinsics.checkNotNull(instance2);
            DeviceDetails deviceDetails3 = this.deviceDetails;
            String mac = deviceDetails3 != null ? deviceDetails3.getDeviceMac() : null;
            Intrinsics.checkNotNull(mac);
            instance2.addListenerForMac(mac, this.progressListener);
        }
        // Rotates 0 to 360 degrees, with both pivot types set to 1 (Animation.RELATIVE_TO_SELF) at
        // 0.5, so the image turns about its own centre.
        this.rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        RotateAnimation rotateAnimation = this.rotateAnimation;
        if (rotateAnimation != null) {
            // One turn takes 2000 ms. A repeat count of -1 is Animation.INFINITE, and fillAfter
            // keeps the last transform when the animation stops.
            rotateAnimation.setDuration(2000L);
        }
        RotateAnimation rotateAnimation2 = this.rotateAnimation;
        if (rotateAnimation2 != null) {
            rotateAnimation2.setRepeatCount(-1);
        }
        RotateAnimation rotateAnimation3 = this.rotateAnimation;
        if (rotateAnimation3 != null) {
            rotateAnimation3.setFillAfter(true);
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_calibrate_loading);
        getBinding().loadingImage.setImageDrawable(drawable);
        // Uses the Looper of the calling thread and runs after 1500 ms. The delayed task is
        // cancelled in onDestroy.
        this.delayHandler = new Handler();
        this.delayHandler.postDelayed(new PostedAction(14, this), 1500L);
        ViewExtensionsKt.setOnClick(getBinding().restartButton, new DoneClickHandler());
    }

    /**
     * The button's current text selects what happens. If it equals txt_accomplish, the screen only
     * finishes. Any other text sends value 0 through both BleCommandSender and TbDataCommands,
     * starts CalibrateFirstActivity, then finishes.
     */
    public final class DoneClickHandler extends Lambda implements Function1 {
        public DoneClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((QMUIRoundButton) obj, "it");

            CalibrateThreeBinding binding = getBinding();
            if (!binding.restartButton.getText().equals(getString(R.string.txt_accomplish))) {
                // Unlike the first step, this path checks neither the connection nor the product
                // code. Both commands go out with a null callback for every device.
                if (BleCommandSender.instance == null) {
                    synchronized (BleCommandSender.class) {
                        if (BleCommandSender.instance == null) {
                            BleCommandSender.instance = new BleCommandSender();
                        }
                    }
                }
                BleCommandSender.sendCommand(0, CalibrateThreeActivity.this.deviceDetails == null ? null : CalibrateThreeActivity.this.deviceDetails.getDeviceMac(), null);
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                // The same method the first step calls with 1; here it gets 0.
                TbDataCommands.instance.setByteCommand34(0, CalibrateThreeActivity.this.deviceDetails == null ? null : CalibrateThreeActivity.this.deviceDetails.getDeviceMac(), null);
                int i = CalibrateFirstActivity.DEFAULT_FLAG;
                // Launcher.start runs before finish, so this activity is still alive when it
                // starts the first step.
                CalibrateFirstActivity.Launcher.start(CalibrateThreeActivity.this, CalibrateThreeActivity.this.deviceDetails);
            }
            CalibrateThreeActivity.this.finish();
            return Unit.INSTANCE;
        }
    }
}
