package com.norvetix.framework.weights.seekbar_v3;

/** What a seek bar reports while it moves (the fields of com.warkiz.widget.SeekParams). */
public class SeekParams {
    /** The bar that moved. */
    public IndicatorSeekBar seekBar;
    /** The value rounded to an int. */
    public int progress;
    /** The value. */
    public float progressFloat;
    /** True when the user moved it (not code). */
    public boolean fromUser;
    /** With ticks: the index of the tick the value is on; else -1. */
    public int thumbPosition;
    /** With ticks: the text of that tick (its value); else null. */
    public String tickText;
    /** The thumb centre, in pixels from the bar's left edge (screens move a label with it). */
    public int offset;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
