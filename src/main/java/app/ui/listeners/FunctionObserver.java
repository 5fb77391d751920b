/*
 * LiveData observer that passes every emitted value, unchanged and including null, to the
 * Function1 block it wraps. The kind number only picks a switch branch. Every branch, default
 * included, checks that block is not null and then invokes it with the value, so all kinds behave
 * alike. Its only state is the two final fields set in the constructor, and onChanged is its only
 * method.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.norvetix.main.MainActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity;
import com.norvetix.main.device.hd.hd52.Hd52InformationAddActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.mm.MM61DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61InformationAddActivity;
import com.norvetix.main.device.pb.Pb51InformationAddActivity;
import com.norvetix.main.device.sc.Sc51ControlActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51InformationAddActivity;
import com.norvetix.main.ui.mine.MineFragment;
import com.norvetix.main.ui.shopping.ShoppingBagFragment;
import com.norvetix.main.ui.shopping.ShoppingFragment;
import com.norvetix.mlogin.login.LoginActivity;
import com.norvetix.user.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * onChanged receives Object and hands it on without a cast, so any mismatch between the emitted
 * type and what block expects shows up inside block.
 */
public final class FunctionObserver implements Observer {
    /**
     * Called once for each change with the new value. It may be null at construction, because the
     * null check runs in onChanged, not in the constructor.
     */
    public final Function1 block;
    /**
     * Kinds 0 to 21 have their own case, and any other value, negative ones included, falls to
     * default; kind 3 and kind 99 both end by invoking block.
     */
    public final int kind;

    public FunctionObserver(Function1 block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.block;
        switch (this.kind) {
            case 0:
                int i2 = MainActivity.DEFAULT_INDEX;
                // checkNotNullParameter throws a NullPointerException naming $tmp0 when block is
                // null, so a null block fails at the first change, not at construction.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The result of invoke is discarded, so block has an effect only through what it
                // does with obj.
                function1.invoke(obj);
                return;
            case 1:
                int i3 = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 3:
                int i5 = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 4:
                int i6 = Hd51InformationAddActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 5:
                // Case 5 reads no static field before the check, and neither do cases 2, 8, 9, 13
                // and 17.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 6:
                int i8 = Hd71DeviceSettingActivity.noError;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 7:
                int i9 = Hd71InformationAddActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 10:
                int i12 = MM61InformationAddActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 11:
                int i13 = Pb51InformationAddActivity.MAX_NAME_LENGTH_UNUSED;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 12:
                int i14 = Sc51ControlActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 14:
                int i16 = TbControlsActivity.NO_FAULT;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            // Cases 0 to 21 share this read, check and invoke shape; they differ only in which
            // class's static field is read, and none returns a value.
            case 15:
                int i17 = Tb92DeviceSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 16:
                int i18 = Tc51DeviceSettingActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 18:
                int i20 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 19:
                int i21 = ShoppingBagFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 20:
                int i22 = ShoppingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 21:
                int i23 = LoginActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            // Reached for any kind without its own case, and it behaves exactly like the numbered
            // ones.
            default:
                int i24 = SettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
