package com.norvetix.main.device.tb.tc51;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 只能输入汉字、数字、字母
 */
public final class CharFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence text, int start, int end, Spanned dest, int spanStart, int spanEnd) {
        // Text that is not entirely ASCII digits, ASCII letters or the CJK range shown is
        // rejected. The whole inserted chunk is rejected, so a paste with one disallowed character
        // inserts nothing.
        Matcher m = Pattern.compile("[0-9a-zA-Z一-龥]"+"+").matcher(String.valueOf(text));
        if (!m.matches()) {
            // Returning "" drops the inserted text, while null keeps it unchanged.
            return "";
        }
        return null;
    }
}
