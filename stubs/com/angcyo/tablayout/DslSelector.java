/*
 * Stand-in for DslTabLayout (not served on Maven Central): single-choice selection over the
 * visible children of a DslTabLayout. visibleViewList holds the visible children in order,
 * dslSelectIndex the selected index among them (-1: none).
 */
package com.angcyo.tablayout;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DslSelector {

    private final List<View> visibleViewList = new ArrayList<>();
    private int dslSelectIndex = -1;
    ViewGroup parent;

    public DslSelector() {
    }

    public List<View> getVisibleViewList() {
        return visibleViewList;
    }

    public int getDslSelectIndex() {
        return dslSelectIndex;
    }

    public void setDslSelectIndex(int dslSelectIndex) {
        this.dslSelectIndex = dslSelectIndex;
    }

    /** Re-reads the visible children of the parent; returns visibleViewList. */
    public List<View> updateVisibleList() {
        visibleViewList.clear();
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    visibleViewList.add(child);
                }
            }
        }
        return visibleViewList;
    }
}
