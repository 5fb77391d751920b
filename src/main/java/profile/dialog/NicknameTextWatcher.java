/*
 * Text watcher for the nickname field. After each edit it strips characters in the listed emoji
 * and symbol ranges, then enables the confirm text with one color when text remains, or disables
 * it with a grey color when the field is empty. Only afterTextChanged does anything; the other two
 * callbacks only check their argument.
 */
package profile.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalberex.norvetix.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class NicknameTextWatcher implements TextWatcher {
    public final NicknameDialog dialog;

    public NicknameTextWatcher(NicknameDialog nicknameDialog) {
        this.dialog = nicknameDialog;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // Remove emoji and symbol characters
        Pattern compile = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", 66);
        Matcher matcher = compile.matcher(editable);
        while (matcher.find()) {
            editable.delete(matcher.start(), matcher.end());
            // The matcher is rebuilt after each delete because deleting shifts the text and
            // invalidates the old match positions. Each delete also re-enters afterTextChanged,
            // and that nested call stops once nothing matches.
            matcher = compile.matcher(editable);
        }
        NicknameDialog nicknameDialog = this.dialog;
        // The enabled state is decided after stripping, so a field holding only stripped
        // characters counts as empty.
        if (TextUtils.isEmpty(editable)) {
            nicknameDialog.binding.confirmText.setEnabled(false);
            nicknameDialog.binding.confirmText.setTextColor(nicknameDialog.getColor(R.color.color_AEAEB2));
            return;
        }
        // Any remaining text, even a single character, enables confirm.
        nicknameDialog.binding.confirmText.setEnabled(true);
        nicknameDialog.binding.confirmText.setTextColor(nicknameDialog.getColor(R.color.color_007AFF));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
