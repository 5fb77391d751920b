/*
 * Wraps an s_2 callback so that a delivered typeface is applied to one TextPaint through the
 * appearance before the wrapped callback sees it; failures pass straight through.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.fragment.app.s_2;

public final class TextPaintFontCallback extends s_2 {

    public final TextAppearance appearance;

    public final TextPaint paint;

    public final s_2 callback;

    public TextPaintFontCallback(final TextAppearance appearance,
                                 final TextPaint paint, final s_2 callback) {
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void f(int reason) {
        callback.f(reason);
    }

    @Override
    public final void g(final Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated first, so the wrapped callback already sees the new font on it.
        appearance.applyFontToPaint(paint, typeface);
        callback.g(typeface, fontResolvedSynchronously);
    }
}
