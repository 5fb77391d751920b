/*
 * A TextWatcher base whose before-change and on-change hooks are final no-ops, so subclasses
 * implement only afterTextChanged.
 */
package app.dialog;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
