package profile.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class AlphanumericChineseInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        // Drop input that is not only letters, digits or CJK characters
        if (!Pattern.compile("[0-9a-zA-Z一-龥]+").matcher(String.valueOf(charSequence)).matches()) {
            // An empty result rejects the whole inserted chunk, so one bad character drops an
            // entire pasted string.
            return "";
        }
        return null;
    }
}
