/*
 * Receives the outcome of a font request and puts the resulting typeface into the text holder's s
 * field, calling h() only when that field changes. On f it uses the fallback typeface given at
 * construction and ignores the reason; on g it uses the delivered typeface. Before applying, it
 * marks whatever callback sits in the holder's v field as cancelled, and a cancelled callback
 * ignores both calls.
 */
package app.text;

import android.graphics.Typeface;

import androidx.fragment.app.s_2;

import com.google.android.material.internal.b_2;
import com.google.android.material.internal.c_2;

public final class CancelableFontCallback extends s_2 {

    public final Typeface fallbackTypeface;

    public final TextHost textHolder;

    // Set when a newer callback replaces this one.
    public boolean cancelled;

    public CancelableFontCallback(b_2 textHost, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.textHolder = textHost;
    }

    @Override
    public final void f(int i) {
        if (cancelled) {
            return;
        }
        c_2 h = ((b_2) textHolder).a;
        CancelableFontCallback cancelableFontCallback = h.v;
        boolean recalculate = true;
        if (cancelableFontCallback != null) {
            // This can be this same object, in which case any later delivery to it is ignored.
            cancelableFontCallback.cancelled = true;
        }
        if (h.s != fallbackTypeface) {
            h.s = fallbackTypeface;
        } else {
            recalculate = false;
        }
        if (recalculate) {
            h.h();
        }
    }

    @Override
    public final void g(Typeface typeface, boolean b) {
        if (cancelled) {
            return;
        }
        c_2 h = ((b_2) textHolder).a;
        CancelableFontCallback cancelableFontCallback = h.v;
        boolean recalculate = true;
        if (cancelableFontCallback != null) {
            cancelableFontCallback.cancelled = true;
        }
        if (h.s != typeface) {
            h.s = typeface;
        } else {
            recalculate = false;
        }
        if (recalculate) {
            h.h();
        }
    }

    public interface TextHost {

    }

}
