/*
 * Adapts a Kotlin one-argument function to an AndroidX LiveData Observer, so a lambda can be
 * registered wherever an Observer is expected. Each emitted value is handed unchanged to the
 * function, and the function's return value is dropped. The int given at construction changes
 * nothing about the forwarding: every kind, including ones outside 0 to 28, checks the function
 * and calls it with the value. Kinds differ only in which screen's static field some of them read
 * first.
 */
package app.device.callbacks3;

import androidx.lifecycle.Observer;

import com.norvetix.main.connect.DeviceCategoryActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71InformationAddActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61DeviceSettingActivity;
import com.norvetix.main.device.pb.Pb51SettingActivity;
import com.norvetix.main.device.tb.tb32.Tb32InformationAddActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseWallpaperActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ReportActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.norvetix.main.ui.mine.MineFragment;
import com.norvetix.mlogin.login.LoginActivity;
import com.norvetix.user.info.UserInfoActivity;

import app.device.callbacks4.DeviceEditActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Raw Observer type, so onChanged receives Object and no type check happens between the LiveData
 * value and the function's parameter; any cast happens inside the function.
 */
public final class ForwardingObserver implements Observer {
    /**
     * Receives every observed value. It is kept for the observer's lifetime, so whatever the
     * function captures stays reachable while the observer is registered.
     */
    public final Function1 function;
    /**
     * Selects a switch branch in onChanged. Since all branches forward the same way, any int value
     * is accepted.
     */
    public final int kind;

    /**
     * No argument is checked here, so a null function only throws later, at the first onChanged.
     */
    public ForwardingObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * LiveData delivers values on the main thread, so the function runs there. obj may be null if
     * the LiveData holds null, and it is passed on without a check.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Each branch returns right after its call, so exactly one invocation happens per emitted
        // value.
        switch (kind) {
            case 0: {
                int initialPosition = DeviceCategoryActivity.initialPosition;
                // Throws if the function is null. The same check opens every branch, so no kind
                // can invoke a null function.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Any exception from the function propagates out of onChanged to the LiveData
                // dispatch.
                function.invoke(obj);
                return;
            }
            case 1: {
                int defaultIndex = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                int indexDefault = Fl71InformationAddActivity.INDEX_DEFAULT;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Kinds 3, 5, 10, 12, 13, 18, 23 and 24 read no static field and only forward.
            case 3: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 4: {
                int startIndex = Hd51InformationAddActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 6: {
                int defaultCode = Hd52DeviceSettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 7: {
                int defaultFlag = DeviceEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                int defaultMode = Hd71InformationAddActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 9: {
                int defaultCode = Hs51DeviceSettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                int initialCode = Pb51SettingActivity.initialCode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14: {
                int defaultIndex = TbInformationAddActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 15: {
                int zero = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 16: {
                int defaultFlag = Tb92DeviceSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 17: {
                int defaultFlag = Tb92InformationAddActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 19: {
                int initialValue = Tc51BaseSettingActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 20: {
                int firstPage = Tc51BaseWallpaperActivity.firstPage;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 21: {
                int defaultRequestCode = Tc51ControlActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 22: {
                int stateIdle = Tc51DeviceSettingActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 25: {
                int defaultState = DfuOtaActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 26: {
                int defaultFlag = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Kinds 26 and 27 read the same field, so they behave identically.
            case 27: {
                int defaultFlag = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 28: {
                int defaultIndex = LoginActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Kinds of 29 and above, and negative kinds, land here and forward the same way as the
            // numbered cases.
            default: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }
}
