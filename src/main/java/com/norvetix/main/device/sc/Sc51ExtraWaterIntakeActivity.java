/*
 * Screen for entering an extra water amount, where a numeric field drives a cup graphic's
 * progress, a liquid-type picker sets the cup colour, and a panel follows the soft keyboard.
 * initData builds one pixel threshold and two shared refs: a keyboard-visible flag and the largest
 * visible bottom seen. It hands the same three values to the focus, global-layout and
 * window-insets listeners, and adjustForKeyboard takes arguments of that same shape. onRestart
 * re-queries the main device and any slave device over BLE when the main MAC is connected, then
 * schedules a reset of the main device 300 ms later.
 */
package com.norvetix.main.device.sc;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ble.DataCommandManager;

import app.dialog.ListenerDispatcher;

import app.ble2.BleHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.click.ClickDispatcher;

import androidx.core.view.ViewCompat;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;


import app.ui.insets.ExtraWaterFocusListener;
import app.ui.insets.ExtraWaterLayoutListener;
import app.ui.insets.WindowInsetsListener;

import app.base2.BaseMvvmActivity;

import app.binding2.ExtraWaterIntakeBinding;


import kotlin.Unit;

import k8.MallViewModel;
import kotlin.text.StringsKt;

public final class Sc51ExtraWaterIntakeActivity extends BaseMvvmActivity<ExtraWaterIntakeBinding, MallViewModel> {
    /** Read by the UI-thread tasks that name this screen. */
    public static final int initialValue = 0;
    public static final int NONE;

    static {
        NONE = 0;
    }

    // Lifts the keyboard panel above the soft keyboard and shows it only while the amount field has focus
    public static final void adjustForKeyboard(int threshold, Sc51ExtraWaterIntakeActivity activity, Ref.BooleanRef keyboardVisible, Ref.IntRef maxBottom) {
        // rect receives the part of the window left visible by system UI and the keyboard;
        // location receives the root view's top-left corner on screen.
        Rect rect = new Rect();
        int[] location = new int[2];
        ((ExtraWaterIntakeBinding) activity.getBinding()).getRoot().getWindowVisibleDisplayFrame(rect);
        ((ExtraWaterIntakeBinding) activity.getBinding()).getRoot().getLocationOnScreen(location);
        // Within this method maxBottom only grows, so it keeps the visible bottom seen with no
        // keyboard up, and the difference below gives the keyboard height.
        maxBottom.element = Math.max(maxBottom.element, rect.bottom);
        int rootBottom = ((ExtraWaterIntakeBinding) activity.getBinding()).getRoot().getHeight() + location[1];
        int bottom = rect.bottom;
        // overlap is how far the root's bottom edge sits below the visible area. With threshold
        // 200, a root at y 0 with height 2000 and a visible bottom of 1200 gives overlap 800 and
        // keyboardHeight 2000 − 1200 = 800, so the panel moves up 800 px. A visible bottom of 1900
        // gives 100 for both, which counts as no keyboard.
        int overlap = rootBottom - bottom;
        if (overlap < 0) {
            overlap = 0;
        }
        int keyboardHeight = maxBottom.element - bottom;
        if (keyboardHeight < 0) {
            keyboardHeight = 0;
        }
        // Differences up to the threshold are zeroed, so small changes in the visible frame do not
        // shift the panel.
        if (overlap <= threshold) {
            overlap = 0;
        }
        // The panel counts as shown when the shared flag is set or either measure passes the
        // threshold; the flag alone can keep it shown with zero translation.
        boolean shown = keyboardVisible.element || overlap > 0 || keyboardHeight > threshold;
        ((ExtraWaterIntakeBinding) activity.getBinding()).container.setTranslationY(-(float) overlap);
        ExtraWaterIntakeBinding binding = activity.getBinding();
        // Even with the keyboard up, the panel stays GONE unless inputEditText holds focus.
        int visibility = !shown || !((ExtraWaterIntakeBinding) activity.getBinding()).inputEditText.hasFocus() ? View.GONE : View.VISIBLE;
        binding.container.setVisibility(visibility);
    }

    /**
     * Sends a device-info query to this MAC, and only when BleHelper reports it connected; nothing
     * is stored in this class.
     */
    public final void cacheDeviceId(String deviceId) {
        // getClass() on the singleton throws if the holder's instance is null; the connection
        // check itself is a static call.
        BleHelper.SingletonHolder.INSTANCE.getClass();
        if (BleHelper.isMacConnected(deviceId)) {
            // Lazily creates the shared command manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    // The second null check under the class lock stops two threads that both saw
                    // null from each creating a manager.
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DataCommandManager.queryDeviceInfo(deviceId);
        }
    }

    /**
     * Writes the amount as decimal text, puts the caret after the last digit (250 gives "250" and
     * selection 3) and focuses the field. setText also fires the watcher added in initData, so the
     * cup progress follows.
     */
    public final void setWaterAmountText(int i) {
        String valueOf = String.valueOf(i);
        ((ExtraWaterIntakeBinding) getBinding()).inputEditText.setText(valueOf);
        ((ExtraWaterIntakeBinding) getBinding()).inputEditText.setSelection(valueOf.length());
        ((ExtraWaterIntakeBinding) getBinding()).inputEditText.requestFocus();
    }

    @Override
    public final void onBackPressed() {
        // super runs first, then the scan on the shared BLE helper is stopped.
        super.onBackPressed();
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        BleHelper companion = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String str = null;
        // deviceMac is read once and captured by the delayed task, so the reset targets the MAC
        // seen at restart.
        String deviceMac = details != null ? details.getDeviceMac() : null;
        companion.getClass();
        if (BleHelper.isMacConnected(deviceMac)) {
            DeviceDetails currentDetails = ((MallViewModel) getViewModel()).deviceDetails.getValue();
            // Queries the main device, then the slave device; with no slave or no slave MAC, str
            // stays null and is still passed on.
            cacheDeviceId(currentDetails != null ? currentDetails.getDeviceMac() : null);
            DeviceDetails slaveDetails = ((MallViewModel) getViewModel()).deviceDetails.getValue();
            if (slaveDetails != null) {
                DeviceSlaveBean slave = slaveDetails.getDeviceSlave();
                if (slave != null) {
                    str = slave.getMacAddress();
                }
            }
            cacheDeviceId(str);
            // 300 ms later on the main thread, the reset is sent only if that MAC is still
            // connected, so a disconnect in the meantime skips it.
            new Handler(Looper.getMainLooper()).postDelayed(() -> { if (BleHelper.isMacConnected(deviceMac)) DataCommandManager.resetDevice(deviceMac); }, 300L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initData(Bundle bundle) {
        // The focus, layout and insets listeners below all receive these same two ref objects and
        // the same threshold.
        final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        final Ref.IntRef intRef = new Ref.IntRef();
        // The threshold is 100 dp converted to pixels and truncated: density 2.75 gives 275 px.
        final int i = (int) (getResources().getDisplayMetrics().density * 100.0f);
        ((ExtraWaterIntakeBinding) getBinding()).primaryText.setOnClickListener(new DeviceClickListener(this, 13));
        ((ExtraWaterIntakeBinding) getBinding()).secondaryText.setOnClickListener(new DispatchClickListener(17, this));
        ((ExtraWaterIntakeBinding) getBinding()).tertiaryText.setOnClickListener(new ClickDispatcher(this, 22));
        ((ExtraWaterIntakeBinding) getBinding()).inputEditText.setOnFocusChangeListener(new ExtraWaterFocusListener(i, this, booleanRef, intRef));
        ((ExtraWaterIntakeBinding) getBinding()).getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ExtraWaterLayoutListener(i, this, booleanRef, intRef));
        ViewDataBinding binding = (ExtraWaterIntakeBinding) getBinding();
        WindowInsetsListener insetsListener = new WindowInsetsListener(i, this, booleanRef, intRef);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), insetsListener);
        // Requests an insets pass at once, so the listener runs without waiting for the next
        // system change.
        ViewCompat.requestApplyInsets(((ExtraWaterIntakeBinding) getBinding()).getRoot());
        TextView textView = ((ExtraWaterIntakeBinding) getBinding()).inputEditText;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.inputEditText");
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Maps the text to cup progress: null or empty gives 0, "250" gives 250,
                // "3000000000" clamps to 2147483647, and text that does not parse as a long, such
                // as "12a", gives Integer.MAX_VALUE.
                String text;
                if (editable != null) {
                    text = editable.toString();
                } else {
                    text = null;
                }
                if (text == null) {
                    text = "";
                }
                int progress = 0;
                if (text.length() != 0) {
                    Long value = StringsKt.toLongOrNull(text);
                    if (value != null) {
                        long longValue = value;
                        // Clamps amounts beyond the int range
                        progress = (int) (longValue > 2147483647L ? 2147483647L : longValue);
                    } else {
                        progress = Integer.MAX_VALUE;
                    }
                }
                ((ExtraWaterIntakeBinding) Sc51ExtraWaterIntakeActivity.this.getBinding()).waterCupView.setProgress(progress);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        ((ExtraWaterIntakeBinding) getBinding()).liquidTypePicker.setOnLiquidTypeSelectedListener(new ListenerDispatcher(3, this));
        ((ExtraWaterIntakeBinding) getBinding()).waterCupView.setProgressColor(((ExtraWaterIntakeBinding) getBinding()).liquidTypePicker.getSelectedItem().color);
    }
}
