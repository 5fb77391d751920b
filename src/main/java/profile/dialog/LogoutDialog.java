/*
 * Builds a full-width bottom sheet that shows the signed-in account and offers a logout row and a
 * cancel text. The constructor reads the current user from UserServiceProvider to label the
 * account with its phone number or, failing that, its e-mail. The logout row goes to
 * LogoutConfirmClickListener, which sends "out" through resultCallback and dismisses; cancel goes
 * to LogoutCancelClickListener, which only dismisses.
 */
package profile.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.base2.BaseDialogFragment;
import app.binding.DialogLogOutChooseBinding;
import app.binding4.ViewExtensionsKt;

import com.norvetix.common.provider.UserServiceProvider;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class LogoutDialog extends BaseDialogFragment.DialogBuilder<LogoutDialog> {
    /**
     * Receives "out" when the logout row is tapped. It is never called on cancel.
     */
    public Function1<? super String, Unit> resultCallback;

    public LogoutDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        DialogLogOutChooseBinding inflate = DialogLogOutChooseBinding.inflate(LayoutInflater.from(fragmentActivity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        this.contentView = root;
        // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT, and 80 below is Gravity.BOTTOM.
        this.width = -1;
        this.height = -2;
        this.minHeight = R.style.BottomAnimStyle;
        this.gravity = 80;
        TextView textView = inflate.phoneText;
        String str;
        // Show the phone number if there is one, else the e-mail address
        if (!TextUtils.isEmpty(UserServiceProvider.getCurrentUser().getUserinfo().getPhone())) {
            String string = this.context.getString(R.string.current_number);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
            StringBuilder sb = new StringBuilder();
            sb.append(string);
            // The label is the localized prefix followed directly by the phone number, with no
            // separator added.
            sb.append(UserServiceProvider.getCurrentUser().getUserinfo().getPhone());
            str = sb.toString();
        } else {
            String string = this.context.getString(R.string.current_email);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
            StringBuilder sb = new StringBuilder();
            sb.append(string);
            // The e-mail branch runs even when the e-mail is empty too. StringBuilder appends a
            // null String as the text null.
            sb.append(UserServiceProvider.getCurrentUser().getUserinfo().getEmail());
            str = sb.toString();
        }
        textView.setText(str);
        ConstraintLayout lotOutLayout = inflate.lotOutLayout;
        Intrinsics.checkNotNullExpressionValue(lotOutLayout, "mBinding.clLotOut");
        // The whole logout row is the click target, not just its text.
        ViewExtensionsKt.setClick(lotOutLayout, new LogoutConfirmClickListener(this));
        AppCompatTextView cancelText = inflate.cancelText;
        Intrinsics.checkNotNullExpressionValue(cancelText, "mBinding.tvCancel");
        // Cancel dismisses without calling resultCallback.
        ViewExtensionsKt.setClick(cancelText, new LogoutCancelClickListener(this));
    }
}
