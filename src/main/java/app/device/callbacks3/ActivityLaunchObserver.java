/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer, so each value the observed source
 * emits is passed to that function. The constructor stores the function and an integer kind.
 * onChanged switches on kind, but every branch, the default included, checks the function for null
 * and then calls it with the emitted value unchanged. So one class serves many registration sites,
 * and the kind only decides which branch runs, not what reaches the callback. The null check runs
 * on each delivery, not at construction, so a null function is accepted when built and fails only
 * when the first value arrives.
 */
package app.device.callbacks3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.norvetix.main.connect.ScanningDevicesListActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71InformationAddActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.mm.MM61InformationAddActivity;
import com.norvetix.main.device.pb.Pb51SettingActivity;
import com.norvetix.main.device.sc.Sc51SettingActivity;
import com.norvetix.main.device.tb.report.TbReportActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb32.Tb32InformationAddActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51InformationAddActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.norvetix.main.ui.home.HomeFragment;
import com.norvetix.main.ui.mine.MineFragment;
import com.norvetix.mlogin.login.LoginActivity;

import app.device.callbacks4.DeviceEditActivity;

// Forwards each observed value to the wrapped callback
public final class ActivityLaunchObserver implements Observer {

    /**
     * Branch selector read on every onChanged call. Values 0 through 27 have their own cases. Any
     * other value, negative ones included, falls to the default branch, which forwards the value
     * the same way.
     */
    public final int kind;
    /**
     * Receives each emitted value, and onChanged discards whatever it returns. It is stored
     * without a check, so a null here is only detected when a value is delivered.
     */
    public final Function1 callback;

    /**
     * The function comes first and the kind second, the reverse of the field order. Mixing them up
     * at a call site fails to compile because the two types differ.
     */
    public ActivityLaunchObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Runs once per emitted value. obj may be null if the source emitted null; it is passed
     * through untouched, since only the callback is tested.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // Trace: kind 5 enters case 5, reads DeviceEditActivity.DEFAULT_FLAG into a local, checks
        // callback, invokes it with obj and returns. Kind 40 has no case, takes the default branch
        // and delivers obj exactly the same way.
        switch (kind) {
            case 0: {
                int i = ScanningDevicesListActivity.DEFAULT_POSITION;
                // Throws when callback is null, before invoke is reached, so the value is never
                // delivered in that case.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The function's result is ignored, so a callback returning Unit or any other
                // value behaves the same here.
                callback.invoke(obj);
                return;
            }

            case 1: {
                int i = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 2: {
                int i = Fl71InformationAddActivity.INDEX_DEFAULT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Case 3 reads no static field, but it forwards obj just like its neighbours.
            case 3: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 4: {
                int i = Hd52DeviceSettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 5: {
                int i = DeviceEditActivity.DEFAULT_FLAG;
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

            case 9: {
                int i = Pb51SettingActivity.initialCode;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 10: {
                int i = Sc51SettingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 11: {
                int i = TbReportActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 12: {
                int i = Tb32ControlActivity.defaultState;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 13: {
                int i = Tb32DeviceSettingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Cases 14 and 15 have identical bodies. Each returns before the next case, so there
            // is no fall-through between them.
            case 14: {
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
                int i = TbInformationAddActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 17: {
                int i = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 18: {
                int i = Tb92InformationAddActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 19: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 20: {
                int i = Tc51BaseThemeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 21: {
                int i = Tc51ControlActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 22: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 23: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 24: {
                int i = DfuOtaActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 25: {
                int i = HomeFragment.initialFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 26: {
                int i = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Cases 26 and 27 read the same MineFragment field and are otherwise identical, so
            // either kind gives the same behaviour.
            case 27: {
                int i = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            // Reached by every kind outside 0 to 27.
            default: {
                int i = LoginActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
