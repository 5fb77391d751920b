/*
 * Builds a full-width, bottom-anchored sheet for picking a gender. The constructor inflates the
 * layout and wires the boy, girl and other rows to listeners. Each of those listeners passes "0",
 * "1" or "2" to sexSelectedCallback and then dismisses, while the cancel text only dismisses. The
 * callback field is read at click time, so callers may assign it after construction.
 */
package profile.dialog;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.base2.BaseDialogFragment;
import app.binding.DialogSexChooseBinding;
import app.binding4.ViewExtensionsKt;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class GenderDialog extends BaseDialogFragment.DialogBuilder<GenderDialog> {
    /**
     * Receives "0", "1" or "2" for the chosen row. When it is null, a row tap only dismisses.
     */
    public Function1<? super String, Unit> sexSelectedCallback;

    public GenderDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        DialogSexChooseBinding inflate = DialogSexChooseBinding.inflate(LayoutInflater.from(fragmentActivity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
        QMUIRoundLinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        this.contentView = root;
        // -1 and -2 equal the Android MATCH_PARENT and WRAP_CONTENT values: full width, height
        // fitted to content.
        this.width = -1;
        this.height = -2;
        this.minHeight = R.style.BottomAnimStyle;
        // 80 is the Android Gravity.BOTTOM value, anchoring the sheet to the bottom edge.
        this.gravity = 80;
        ConstraintLayout boyLayout = inflate.boyLayout;
        Intrinsics.checkNotNullExpressionValue(boyLayout, "mBinding.clSexBoy");
        // SexBoyClickListener sends "0".
        ViewExtensionsKt.setClick(boyLayout, new SexBoyClickListener(this));
        ConstraintLayout girlLayout = inflate.girlLayout;
        Intrinsics.checkNotNullExpressionValue(girlLayout, "mBinding.clSexGirl");
        // SexGirlClickListener sends "1".
        ViewExtensionsKt.setClick(girlLayout, new SexGirlClickListener(this));
        ConstraintLayout otherLayout = inflate.otherLayout;
        Intrinsics.checkNotNullExpressionValue(otherLayout, "mBinding.clSexOther");
        // SexOtherClickListener sends "2".
        ViewExtensionsKt.setClick(otherLayout, new SexOtherClickListener(this));
        AppCompatTextView cancelText = inflate.cancelText;
        Intrinsics.checkNotNullExpressionValue(cancelText, "mBinding.tvCancel");
        // Cancel dismisses without calling sexSelectedCallback.
        ViewExtensionsKt.setClick(cancelText, new SexCancelClickListener(this));
    }
}
