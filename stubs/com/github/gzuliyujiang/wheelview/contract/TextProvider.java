/*
 * Stand-in for AndroidPicker WheelView (not served on Maven Central): an item that supplies its
 * own wheel text. Other items are shown with toString().
 */
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
