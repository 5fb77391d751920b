/*
 * Rejects name input unless every inserted character is an ASCII letter, a digit or a CJK
 * ideograph.
 */
package com.norvetix.main.device.hd.hd51;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class Hd51NameInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the whole inserted chunk. If it fails, "" drops all of it, so pasting "Ab!"
        // inserts nothing; null keeps the input unchanged.
        if (!Pattern.compile("[0-9a-zA-Z一-龥]+").matcher(String.valueOf(source)).matches()) {
            return "";
        }
        return null;
    }

}
