/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer: each value emitted to onChanged
 * is handed to the stored function. An integer kind, set at construction, picks a switch branch.
 * Every branch, the default included, first checks that the function is not null and then invokes
 * it with the value unchanged. The null check runs per delivery rather than in the constructor, so
 * a missing callback surfaces only when a value arrives.
 */
package app.device.callbacks3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.norvetix.main.connect.ScanningDevicesListActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52InformationAddActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.mm.MM61InformationAddActivity;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import com.norvetix.main.device.pb.Pb51InformationAddActivity;
import com.norvetix.main.device.sc.Sc51SettingActivity;
import com.norvetix.main.device.tb.report.TbReportActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51InformationAddActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.norvetix.main.ui.home.HomeFragment;
import com.norvetix.main.ui.mine.MineFragment;

// Forwards each observed value to the wrapped callback
public final class ActivityStartObserver implements Observer {

    /**
     * Selects the branch in onChanged. Cases 0 through 24 exist, and every other value goes to the
     * default. The numbering differs from ActivityLaunchObserver (kind 5 reads a different class
     * here), but both forward obj the same way.
     */
    public final int kind;
    /**
     * Invoked with each emitted value; its return value is dropped.
     */
    public final Function1 callback;

    /**
     * Takes the function before the kind. Neither argument is validated here.
     */
    public ActivityStartObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Called per emitted value. A null obj is passed on as is, because only callback is checked.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // Trace: kind 10 reads Pb51InformationAddActivity.MAX_NAME_LENGTH_UNUSED into a local,
        // then checks and invokes callback. Kind 25 or -1 skips every case and runs the default,
        // with the same effect on obj.
        switch (kind) {
            case 0: {
                int i = ScanningDevicesListActivity.DEFAULT_POSITION;
                // Throws before invoking if callback is null, so nothing reaches the callback in
                // that case.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 1: {
                int i = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Cases 2 and 3 read no static field, but they forward obj exactly like the cases that
            // do.
            case 2: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 3: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 4: {
                int i = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 5: {
                int i = Hd71DeviceSettingActivity.noError;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 6: {
                int i = Hs51DeviceSettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 7: {
                int i = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 8: {
                int i = MM61InformationAddActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Case 9 behaves like case 10 below, apart from the field read.
            case 9: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 10: {
                int i = Pb51InformationAddActivity.MAX_NAME_LENGTH_UNUSED;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 11: {
                int i = Sc51SettingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 12: {
                int i = TbReportActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 13: {
                int i = Tb32ControlActivity.defaultState;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 14: {
                int i = Tb32DeviceSettingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 15: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 16: {
                int i = TbControlsActivity.NO_FAULT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 17: {
                int i = Tb92InformationAddActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Same forwarding as the neighbouring cases; each branch ends with return, so none
            // falls into the next.
            case 18: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 19: {
                int i = Tc51ControlActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 20: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 21: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 22: {
                int i = DfuOtaActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 23: {
                int i = HomeFragment.initialFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Case 24 and the default read the same MineFragment field, so they are
            // indistinguishable in effect.
            case 24: {
                int i = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Handles every kind outside 0 to 24.
            default: {
                int i = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
