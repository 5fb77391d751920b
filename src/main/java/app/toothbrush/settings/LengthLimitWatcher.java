/*
 * Text watcher for the scene-name field that keeps only digits, letters and ideographs and caps
 * the name at a visual length of 20. Each ideograph counts as 2 and every other kept character as
 * 1. On each change it first enables the confirm button when the raw text is non-empty, then
 * returns early if the text is already valid and within the limit. Otherwise it writes the
 * filtered, truncated text back and moves the cursor to the end. That setText runs the watcher
 * again, and the second pass stops at the early return.
 */
package app.toothbrush.settings;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.SceneDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LengthLimitWatcher implements TextWatcher {
    public final SceneEditFragment owner;

    public LengthLimitWatcher(SceneEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Editable it = s;
        if (it != null) {
            String original = it.toString();
            if (original != null) {
                SceneEditFragment staticLimitReversed = this.owner;
                // 只保留数字、字母和汉字
                StringBuilder sb = new StringBuilder();
                int index = 0;
                // Steps by code point, so a character made of a surrogate pair is tested and
                // copied whole.
                while (index < original.length()) {
                    int codePoint = original.codePointAt(index);
                    if (Character.isDigit(codePoint) || Character.isLetter(codePoint)
                            || Character.isIdeographic(codePoint) || Character.getType(codePoint) == Character.OTHER_LETTER) {
                        sb.append(Character.toChars(codePoint));
                    }
                    index += Character.charCount(codePoint);
                }
                String onlyValidChars = sb.toString();
                Intrinsics.checkNotNullExpressionValue(onlyValidChars, "sb.toString()");
                SceneDialogBinding b = staticLimitReversed.binding;
                Intrinsics.checkNotNull(b);
                // Uses the unfiltered length, so text made only of stripped symbols enables the
                // button until the rewrite empties the field and the next pass disables it.
                b.confirmButton.setEnabled(original.length() > 0);
                if (Intrinsics.areEqual(onlyValidChars, original)) {
                    // 汉字按两个字符计算
                    int visualLength = 0;
                    int codePoint;
                    for (int i = 0; i < onlyValidChars.length(); i += Character.charCount(codePoint)) {
                        codePoint = onlyValidChars.codePointAt(i);
                        visualLength += Character.isIdeographic(codePoint) ? 2 : 1;
                    }
                    if (visualLength <= 20) {
                        return;
                    }
                }
                String limited = onlyValidChars;
                int limitedLength = 0;
                int codePoint;
                for (int i = 0; i < limited.length(); i += Character.charCount(codePoint)) {
                    codePoint = limited.codePointAt(i);
                    limitedLength += Character.isIdeographic(codePoint) ? 2 : 1;
                    // Example: ten ideographs reach 20, and an eleventh would make 22, so the
                    // substring cuts just before it at index 10.
                    if (limitedLength > 20) {
                        limited = limited.substring(0, i);
                        Intrinsics.checkNotNullExpressionValue(limited, "substring(...)");
                        break;
                    }
                }
                // Compares against the original text, so stripped symbols alone are enough to
                // cause a rewrite.
                if (!Intrinsics.areEqual(limited, original)) {
                    SceneDialogBinding b2 = staticLimitReversed.binding;
                    Intrinsics.checkNotNull(b2);
                    b2.sceneNameInput.setText(limited);
                    SceneDialogBinding b3 = staticLimitReversed.binding;
                    Intrinsics.checkNotNull(b3);
                    b3.sceneNameInput.setSelection(limited.length());
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
