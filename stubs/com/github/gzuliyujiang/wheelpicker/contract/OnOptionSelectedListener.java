/*
 * Stand-in for AndroidPicker WheelPicker (not served on Maven Central): called by
 * OptionWheelLayout when its wheel comes to rest on an option.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
