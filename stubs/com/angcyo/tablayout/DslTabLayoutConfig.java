/*
 * Stand-in for DslTabLayout (not served on Maven Central): the DslSelectorConfig of a
 * DslTabLayout. Its default item style marks the item selected and, when the layout declares
 * tab_select_color / tab_deselect_color, colors the item's text.
 */
package com.angcyo.tablayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;

public class DslTabLayoutConfig extends DslSelectorConfig {

    private final DslTabLayout tabLayout;

    public DslTabLayoutConfig(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        setOnStyleItemView((itemView, index, select) -> {
            styleItem(itemView, select);
            return Unit.INSTANCE;
        });
    }

    public DslTabLayout getTabLayout() {
        return tabLayout;
    }

    private void styleItem(View itemView, boolean select) {
        itemView.setSelected(select);
        Integer color = select ? tabLayout.selectColor : tabLayout.deselectColor;
        if (color != null) {
            TextView tv = firstText(itemView);
            if (tv != null) {
                tv.setTextColor(color);
            }
        }
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView tv = firstText(g.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }
}
