package com.norvetix.main.device.tb.tb32;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts an insertion only if every character is a digit, an ASCII letter or in 一-龥.
 */
public final class CharsetInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A deletion passes an empty source, which fails "+". The returned "" then equals the
        // deletion, so deleting still works. A paste with any other character is dropped whole.
        if (!Pattern.compile("[0-9a-zA-Z一-龥]+").matcher(String.valueOf(source)).matches()) {
            return "";
        }
        return null;
    }
}
