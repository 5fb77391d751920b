package com.norvetix.framework.weights.seekbar_v3;

/**
 * The seek bar's listener (com.warkiz.widget.OnSeekChangeListener). The decompiled screens implement
 * it under several method names; each name has a default that leads to the next, so an implementer
 * overrides whichever it uses: onSeeking -> onProgressChanged, onStartTrackingTouch(bar) ->
 * onStartTrackingTouch() -> onStartTracking(), onStopTrackingTouch(bar) -> onStopTracking(bar).
 */
public interface OnSeekChangeListener {
    default void onSeeking(SeekParams seekParams) {
        onProgressChanged(seekParams);
    }

    default void onProgressChanged(SeekParams seekParams) {
    }

    default void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        onStartTrackingTouch();
    }

    default void onStartTrackingTouch() {
        onStartTracking();
    }

    default void onStartTracking() {
    }

    default void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        onStopTracking(seekBar);
    }

    default void onStopTracking(IndicatorSeekBar seekBar) {
    }
}
