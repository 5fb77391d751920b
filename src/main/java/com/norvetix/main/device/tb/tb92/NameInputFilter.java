package com.norvetix.main.device.tb.tb92;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class NameInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the whole inserted text. If any character falls outside digits, Latin letters
        // and the listed Chinese range, the whole insertion is dropped. Empty input also
        // returns "", so deletions still go through.
        return Pattern.compile("[0-9a-zA-Z一-龥]+")
                .matcher(String.valueOf(source))
                .matches()
                ? null : "";
    }
}
