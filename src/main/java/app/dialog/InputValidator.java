/*
 * Enables a submit control only while every watched EditText has text. create() makes a new
 * instance and stores it in the static instance field, replacing any earlier one. The caller then
 * sets button or listener and calls watch. Each text change rechecks all inputs, then either
 * reports the result to listener or, when no listener is set, enables or disables button directly.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class InputValidator {
    public static InputValidator instance;
    public View button;
    public EditText[] inputs;
    public InputValidityListener listener;

    public static InputValidator create() {
        return instance = new InputValidator();
    }

    /**
     * Lets the shared validator go while it still holds this button, so a closed screen is not kept.
     */
    public static void releaseFor(View button) {
        if (instance != null && instance.button == button) {
            instance = null;
        }
    }

    /**
     * Call this after setting button or listener; with neither set, the first text change throws
     * NullPointerException. Each call adds one watcher per input and replaces the stored array, so
     * watchers from an earlier call check the new array.
     */
    public final void watch(EditText... inputs) {
        this.inputs = inputs;
        for (EditText input : inputs) {
            input.addTextChangedListener(new InputWatcher());
        }
    }

    public final class InputWatcher implements TextWatcher {
        public InputWatcher() {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
        }

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            boolean allFilled;
            InputValidator inputValidator = InputValidator.this;
            EditText[] editTextArr = inputValidator.inputs;
            // Stops at the first empty input. Example: for the texts "ab", "" and "c", index 1 is
            // empty, so allFilled is false and the third input is never checked.
            int length = editTextArr.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    allFilled = true;
                    break;
                } else if (TextUtils.isEmpty("" + ((Object) editTextArr[index].getText()))) {
                    allFilled = false;
                    break;
                } else {
                    index++;
                }
            }
            InputValidityListener inputValidityListener = inputValidator.listener;
            // When a listener is set, it decides and button is left alone. It is called on every
            // change, even when the result is the same as before.
            if (allFilled) {
                if (inputValidityListener != null) {
                    inputValidityListener.onValidityChanged(true);
                } else {
                    inputValidator.button.setEnabled(true);
                }
            } else if (inputValidityListener != null) {
                inputValidityListener.onValidityChanged(false);
            } else {
                inputValidator.button.setEnabled(false);
            }
        }
    }

    public interface InputValidityListener {
        void onValidityChanged(boolean valid);
    }
}
