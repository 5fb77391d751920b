/*
 * Builds a centered dialog for entering a nickname. The edit field is limited by two input filters
 * and watched by NicknameTextWatcher, which strips emoji-range characters and switches the confirm
 * text on or off depending on whether the field is empty. Confirm sends the text through
 * nameConfirmedCallback via NicknameConfirmClickListener, and cancel only dismisses.
 */
package profile.dialog;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base2.BaseDialogFragment;
import app.binding.DialogSettingNameBinding;
import app.binding4.ViewExtensionsKt;
import app.util2.PhoneInfoManager;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class NicknameDialog extends BaseDialogFragment.DialogBuilder<NicknameDialog> {
    /**
     * Kept as a field because the watcher and the confirm listener reach the edit field and
     * confirm text through it.
     */
    public final DialogSettingNameBinding binding;
    /**
     * Receives the entered nickname on confirm; when null, confirm only dismisses.
     */
    public Function1<? super String, Unit> nameConfirmedCallback;

    public NicknameDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        DialogSettingNameBinding inflate = DialogSettingNameBinding.inflate(LayoutInflater.from(fragmentActivity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
        this.binding = inflate;
        QMUIRoundLinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        this.contentView = root;
        // 80% of the screen width, truncated (1080 px gives 864); gravity 17 below is
        // Gravity.CENTER.
        this.width = (int) (PhoneInfoManager.screenWidthPx * 0.8d);
        this.height = -2;
        this.minHeight = R.style.BottomAnimStyle;
        this.gravity = 17;
        // The watcher is attached before the filters are set; it only reacts to later edits.
        inflate.nameEdit.addTextChangedListener(new NicknameTextWatcher(this));
        TextView nameInput = inflate.nameEdit;
        // Filters run in array order. An inserted chunk that is not wholly letters, digits or CJK
        // is dropped whole, so pasting "ab c" inserts nothing because of the space. The length
        // filter then caps the field at 20 characters: with 18 already present, typing "abc" keeps
        // only "ab".
        nameInput.setFilters(new InputFilter[]{new AlphanumericChineseInputFilter(), new InputFilter.LengthFilter(20)});
        TextView confirmText = inflate.confirmText;
        Intrinsics.checkNotNullExpressionValue(confirmText, "mBinding.tvSettingNameConfirm");
        // Confirm reads the text at click time via NicknameConfirmClickListener.
        ViewExtensionsKt.setClick(confirmText, new NicknameConfirmClickListener(this));
        TextView cancelText = inflate.cancelText;
        Intrinsics.checkNotNullExpressionValue(cancelText, "mBinding.tvSettingNameCancel");
        ViewExtensionsKt.setClick(cancelText, new NicknameCancelClickListener(this));
    }
}
