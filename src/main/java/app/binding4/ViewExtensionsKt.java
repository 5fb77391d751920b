/*
 * Visibility helpers and click binding for views. Every click helper ends in a
 * ThrottledClickListener with a 200 ms window. The last accepted time is stored on the view's
 * click_time_stamp tag, not in the listener. Each call replaces the view's single OnClickListener,
 * so binding twice keeps only the last block.
 */
package app.binding4;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * The view helpers of the app (Kotlin ViewExtensions): show/hide, and one throttled click under the
 * many names the decompiled callers use (click, onClick, setClick, setOnSingleClick, ...): a tap runs
 * the block with the view unless the last accepted tap of that view was within 200 ms.
 */
public final class ViewExtensionsKt {
    /**
     * GONE removes the view from layout; gone does the same, while invisible keeps the view's
     * space.
     */
    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Same as throttledClick but with an untyped block. The window check is strictly greater:
     * after a tap accepted at uptime 1000, a tap at 1200 is dropped and one at 1201 runs.
     */
    public static void setThrottledClick(View view, Function1 function1) {
        view.setOnClickListener(new ThrottledClickListener(200L, function1));
    }

    /** A throttled click (200 ms) calling {@code block} with the view: the one click helper of the app. */
    public static <T extends View> void throttledClick(T view, Function1<? super T, Unit> block) {
        // Because the time lives on the view's tag, binding a new block right after an accepted
        // tap still drops taps within 200 ms of that tap.
        view.setOnClickListener(new ThrottledClickListener(200L, block));
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * This and each name below pass straight to throttledClick, so all share the same 200 ms rule,
     * and changing throttledClick changes every one of them.
     */
    public static <T extends View> void applySingleDebouncing(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void bindClick(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    /**
     * Despite its name it binds a throttled click, not a checked-change listener.
     */
    public static <T extends View> void bindSwitch(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void click(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void clicks(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void onClick(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void onClickDebounced(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setClick(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setClickAction(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setClickHandler(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setClickListener(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setOnClick(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setOnClickAction(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    /**
     * This static helper takes the view as a parameter, so it does not override
     * View.setOnClickListener; a call on a View instance with one listener argument still reaches
     * the platform method.
     */
    public static <T extends View> void setOnClickListener(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setOnSingleClick(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setSafeClickListener(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void setSingleClick(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }

    public static <T extends View> void singleClick(T view, Function1<? super T, Unit> block) {
        throttledClick(view, block);
    }
}
