/*
 * Builds a centered agreement prompt whose body text turns the bracketed user-agreement and
 * privacy-agreement titles into colored, tappable links. The constructor inflates the layout,
 * sizes and places the dialog, and styles the links. It then wires the confirm and cancel texts to
 * AgreementConfirmClickListener and AgreementCancelClickListener, which read the public callback
 * fields and dismiss the dialog. Callers assign those fields after construction, and every use
 * checks them for null first.
 */
package profile.dialog;

import android.app.Application;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.base2.BaseDialogFragment;
import app.ui.binding.DialogFirstAgreementBinding;
import app.binding4.ViewExtensionsKt;
import com.norvetix.framework.utils.RichTextUtil;
import android.view.View;
import app.util2.PhoneInfoManager;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

/** @noinspection ALL*/
public final class AgreementDialog extends BaseDialogFragment.DialogBuilder<AgreementDialog> {
    /**
     * Run by AgreementConfirmClickListener just before the dialog is dismissed; a null value means
     * confirm only dismisses.
     */
    public Function0<Unit> confirmCallback;
    /**
     * Run when the user-agreement link is tapped; the dialog stays open afterwards.
     */
    public Function0<Unit> secondCallback;
    /**
     * Run when the privacy-agreement link is tapped; the dialog stays open afterwards.
     */
    public Function0<Unit> thirdCallback;

    public AgreementDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        DialogFirstAgreementBinding inflate = DialogFirstAgreementBinding.inflate(LayoutInflater.from(fragmentActivity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
        QMUIRoundLinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        this.contentView = root;
        // Width is 80% of the screen width in pixels, truncated by the cast. For example, 1080 px
        // gives 864.
        this.width = (int) (PhoneInfoManager.screenWidthPx * 0.8d);
        this.height = -2;
        this.minHeight = R.style.BottomAnimStyle;
        // 17 is the Android Gravity.CENTER value, so the dialog sits in the middle of the screen.
        this.gravity = 17;
        TextView textView = inflate.contentText;
        String content = textView.getText().toString();
        // Each link is a resource title wrapped in 《 and 》; a title Terms becomes 《Terms》.
        String[] links = {"《" + StringUtils.getString(R.string.user_agreement) + "》", "《" + StringUtils.getString(R.string.privacy_agreement) + "》"};
        // Click handlers for the agreement links, keyed by link text
        HashMap<String, View.OnClickListener> map = new HashMap<>();
        // The map keys repeat the exact strings built for links. The lambdas read the callback
        // fields when tapped, so callbacks set after construction are the ones used.
        map.put("《" + StringUtils.getString(R.string.user_agreement) + "》", v -> {
            if (secondCallback != null) {
                secondCallback.invoke();
            }
        });
        map.put("《" + StringUtils.getString(R.string.privacy_agreement) + "》", v -> {
            if (thirdCallback != null) {
                thirdCallback.invoke();
            }
        });
        // The layout's own content text, the link strings, the link color and the handler map all
        // go to RichTextUtil, and its result becomes the text shown.
        CharSequence createSpan = RichTextUtil.getColorString(content, Arrays.asList(links), getColor(R.color.color_007AFF), map);
        Application application = Utils.getApp();
        // A transparent highlight color stops a tapped link from showing the default highlight
        // background.
        textView.setHighlightColor(ContextCompat.getColor(application, android.R.color.transparent));
        // LinkMovementMethod is what lets clickable spans in a TextView receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(createSpan);
        TextView confirmText = inflate.confirmText;
        Intrinsics.checkNotNullExpressionValue(confirmText, "mBinding.tvSettingNameConfirm");
        ViewExtensionsKt.setClick(confirmText, new AgreementConfirmClickListener(this));
        TextView cancelText = inflate.cancelText;
        Intrinsics.checkNotNullExpressionValue(cancelText, "mBinding.tvSettingNameCancel");
        ViewExtensionsKt.setClick(cancelText, new AgreementCancelClickListener(this));
        // Both flags are false. The only dismiss calls this constructor sets up are in the confirm
        // and cancel listeners.
        this.cancelable = false;
        this.canceledOnTouchOutside = false;
    }
}
