package app.binding4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ViewExtensionsKt {
    public static final void hide(View view) {
        // 8 is View.GONE, so the view also gives up its layout space.
        view.setVisibility(8);
    }

    public static final void show(View view) {
        view.setVisibility(0);
    }

    public static final <T extends android.view.View> void setBlockClick(
            T t,
            Function1<? super T, Unit> function1
    ) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        Intrinsics.checkNotNullParameter(function1, "block");
        t.setOnClickListener(v -> function1.invoke((T) v));
    }

    public static void setThrottledClick(View view, Function1 function1) {
        // Replaces any existing click listener. Clicks within 200 ms of the last accepted one are
        // ignored.
        view.setOnClickListener(new ThrottledClickListener(200L, function1));
    }

    /** A click handler that ignores repeats within 200 ms (the screens' usual click). */
    public static <T extends View> void setClick(T view, Function1<? super T, Unit> block) {
        setThrottledClick(view, block);
    }

    /** Same as {@link #setClick}. */
    public static <T extends View> void onClick(T view, Function1<? super T, Unit> block) {
        setThrottledClick(view, block);
    }

    /** Same as {@link #setClick}. */
    public static <T extends View> void onClickDebounced(T view, Function1<? super T, Unit> block) {
        setThrottledClick(view, block);
    }
}
