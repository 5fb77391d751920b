/*
 * Stand-in for DslTabLayout (not served on Maven Central): a ViewGroup that lays its children
 * out in one row (equal widths with app:tab_item_is_equ_width="true", otherwise their own widths,
 * layout_weight shares the rest), keeps exactly one visible child selected (after the first
 * layout: app:tab_default_index, else 0, reported with fromUser = false), selects a child when
 * it is tapped, and reports index changes to the observeIndexChange callback. Selected items get
 * View.setSelected(true) and, if app:tab_select_color / app:tab_deselect_color are set, a text
 * color. The indicator is a plain bar under the selected item, drawn only when
 * app:tab_indicator_color is set and drawIndicator is true. No scrolling, no ViewPager hookup.
 */
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Keeps the visible children in a DslSelector, which onMeasure and setCurrentItem re-read, so
 * indexes count only children that are not GONE. Styling and change reports go through the
 * DslTabLayoutConfig callbacks. The default selection is posted once, from the first layout that
 * finds children, and only if no earlier setCurrentItem call has already picked an item.
 */
public class DslTabLayout extends ViewGroup {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final DslSelector dslSelector = new DslSelector();
    private DslTabLayoutConfig tabLayoutConfig;
    private boolean drawIndicator = true;
    private boolean itemEnableSelector = true;
    private boolean itemIsEquWidth;
    private int tabDefaultIndex;
    private boolean defaultApplied;
    private Integer indicatorColor;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DslTabIndicator tabIndicator = new DslTabIndicator(this);
    Integer selectColor;
    Integer deselectColor;

    private final View.OnClickListener childClick = v -> {
        if (!itemEnableSelector) {
            return;
        }
        int index = dslSelector.getVisibleViewList().indexOf(v);
        if (index >= 0) {
            setCurrentItem(index, true, true);
        }
    };

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dslSelector.parent = this;
        setWillNotDraw(false);
        if (attrs != null) {
            itemIsEquWidth = attrs.getAttributeBooleanValue(RES_AUTO, "tab_item_is_equ_width", false)
                    || attrs.getAttributeBooleanValue(RES_AUTO, "tab_item_auto_equ_width", false);
            tabDefaultIndex = attrs.getAttributeIntValue(RES_AUTO, "tab_default_index", 0);
            drawIndicator = attrs.getAttributeBooleanValue(RES_AUTO, "tab_draw_indicator", true);
            selectColor = readColor(attrs, "tab_select_color");
            deselectColor = readColor(attrs, "tab_deselect_color");
            indicatorColor = readColor(attrs, "tab_indicator_color");
        }
        tabLayoutConfig = new DslTabLayoutConfig(this);
    }

    private Integer readColor(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        try {
            if (res != 0) {
                return getContext().getColor(res);
            }
            String raw = attrs.getAttributeValue(RES_AUTO, name);
            return raw == null ? null : Color.parseColor(raw);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ public API

    public DslSelector getDslSelector() {
        return dslSelector;
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    /** Index of the selected item among the visible children, -1 when none. */
    public int getCurrentItemIndex() {
        return dslSelector.getDslSelectIndex();
    }

    /** The selected child, or null. */
    public View getCurrentItemView() {
        List<View> list = dslSelector.getVisibleViewList();
        int index = dslSelector.getDslSelectIndex();
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, true, false);
    }

    public void setCurrentItem(int index, boolean notify) {
        setCurrentItem(index, notify, false);
    }

    /**
     * Selects the visible child at {@code index}. The config's onSelectItemView may veto it.
     * When the selection changes and {@code notify} is true, onSelectIndexChange (and so the
     * observeIndexChange callback) is called with fromUser. Selecting the already selected
     * index changes nothing and reports nothing.
     */
    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        List<View> list = dslSelector.updateVisibleList();
        if (index < 0 || index >= list.size()) {
            return;
        }
        defaultApplied = true;
        DslTabLayoutConfig config = tabLayoutConfig;
        View item = list.get(index);
        int from = dslSelector.getDslSelectIndex();
        if (from == index) {
            if (fromUser) {
                // A tap on the selected item: it stays selected.
                config.getOnSelectItemView().invoke(item, index, false, true);
            }
            styleItems();
            return;
        }
        Boolean intercept = config.getOnSelectItemView().invoke(item, index, true, fromUser);
        if (intercept != null && intercept) {
            return;
        }
        dslSelector.setDslSelectIndex(index);
        styleItems();
        invalidate();
        if (notify) {
            config.getOnSelectIndexChange().invoke(from, Collections.singletonList(index), false, fromUser);
        }
    }

    public boolean getDrawIndicator() {
        return drawIndicator;
    }

    public void setDrawIndicator(boolean drawIndicator) {
        this.drawIndicator = drawIndicator;
        invalidate();
    }

    /** When false, taps on the items do not select them (setCurrentItem still works). */
    public boolean getItemEnableSelector() {
        return itemEnableSelector;
    }

    public void setItemEnableSelector(boolean itemEnableSelector) {
        this.itemEnableSelector = itemEnableSelector;
    }

    /** Runs {@code config} on the tab layout config (created if missing). */
    public void configTabLayoutConfig(Function1<? super DslTabLayoutConfig, Unit> config) {
        if (tabLayoutConfig == null) {
            tabLayoutConfig = new DslTabLayoutConfig(this);
        }
        if (config != null) {
            config.invoke(tabLayoutConfig);
        }
        styleItems();
    }

    /** action(fromIndex, toIndex, reselect, fromUser) is called on every reported change. */
    public void observeIndexChange(
            Function4<? super Integer, ? super Integer, ? super Boolean, ? super Boolean, Unit> action) {
        observeIndexChange(null, action);
    }

    /** Like observeIndexChange(action), after running {@code config} on the config. */
    public void observeIndexChange(
            Function1<? super DslTabLayoutConfig, Unit> config,
            Function4<? super Integer, ? super Integer, ? super Boolean, ? super Boolean, Unit> action) {
        configTabLayoutConfig(cfg -> {
            if (config != null) {
                config.invoke(cfg);
            }
            cfg.setOnSelectIndexChange((fromIndex, selectIndexList, reselect, fromUser) -> {
                int toIndex = selectIndexList.isEmpty() ? -1 : selectIndexList.get(selectIndexList.size() - 1);
                action.invoke(fromIndex, toIndex, reselect, fromUser);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** Re-reads the visible children (after visibility changes) and restyles them. */
    public void updateTabLayout() {
        dslSelector.updateVisibleList();
        updateClickListener();
        styleItems();
        requestLayout();
    }

    // ------------------------------------------------------------------ internals

    /** Children get the select-on-tap listener when added and on updateTabLayout(). */
    private void updateClickListener() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(childClick);
        }
    }

    private void styleItems() {
        if (tabLayoutConfig == null) {
            return;
        }
        List<View> list = dslSelector.getVisibleViewList();
        int selected = dslSelector.getDslSelectIndex();
        for (int i = 0; i < list.size(); i++) {
            tabLayoutConfig.getOnStyleItemView().invoke(list.get(i), i, i == selected);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        dslSelector.updateVisibleList();
        child.setOnClickListener(childClick);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        dslSelector.updateVisibleList();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LinearLayout.LayoutParams((MarginLayoutParams) p);
        }
        return new LinearLayout.LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof LinearLayout.LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        List<View> list = dslSelector.updateVisibleList();
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int avail = Math.max(0, wSize - padH);
        int n = list.size();
        boolean bounded = wMode != MeasureSpec.UNSPECIFIED;
        boolean equ = itemIsEquWidth && bounded && n > 0;

        int used = 0;
        float totalWeight = 0f;
        int maxH = 0;
        for (View child : list) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            int margins = lp.leftMargin + lp.rightMargin;
            int childH = getChildMeasureSpec(heightMeasureSpec, padV + lp.topMargin + lp.bottomMargin, lp.height);
            int childW;
            if (equ || (bounded && lp.width == LayoutParams.MATCH_PARENT)) {
                childW = MeasureSpec.makeMeasureSpec(Math.max(0, avail / n - margins), MeasureSpec.EXACTLY);
            } else if (bounded && lp.weight > 0) {
                totalWeight += lp.weight;
                used += margins;
                continue;
            } else {
                childW = getChildMeasureSpec(
                        MeasureSpec.makeMeasureSpec(avail, bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED),
                        margins, lp.width);
            }
            child.measure(childW, childH);
            used += child.getMeasuredWidth() + margins;
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (totalWeight > 0) {
            int rest = Math.max(0, avail - used);
            for (View child : list) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (equ || lp.width == LayoutParams.MATCH_PARENT || lp.weight <= 0) {
                    continue;
                }
                int w = (int) (rest * lp.weight / totalWeight);
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
                used += w;
                maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }

        int width = wMode == MeasureSpec.EXACTLY ? wSize
                : wMode == MeasureSpec.AT_MOST ? Math.min(wSize, used + padH) : used + padH;
        int height = hMode == MeasureSpec.EXACTLY ? hSize
                : hMode == MeasureSpec.AT_MOST ? Math.min(hSize, maxH + padV) : maxH + padV;
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // Children asking for match_parent height get the row height.
        int inner = Math.max(0, height - padV);
        for (View child : list) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (lp.height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, inner - lp.topMargin - lp.bottomMargin),
                                MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<View> list = dslSelector.getVisibleViewList();
        int x = getPaddingLeft();
        int top = getPaddingTop();
        int inner = (b - t) - top - getPaddingBottom();
        for (View child : list) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            x += lp.leftMargin;
            int y = top + lp.topMargin + Math.max(0, (inner - lp.topMargin - lp.bottomMargin - h) / 2);
            child.layout(x, y, x + w, y + h);
            x += w + lp.rightMargin;
        }
        if (!defaultApplied && !list.isEmpty()) {
            defaultApplied = true;
            if (dslSelector.getDslSelectIndex() < 0) {
                int index = Math.max(0, Math.min(tabDefaultIndex, list.size() - 1));
                post(() -> {
                    if (dslSelector.getDslSelectIndex() < 0) {
                        setCurrentItem(index, true, false);
                    }
                });
            }
        }
    }

    /** The indicator; a drawable set on it is drawn behind the selected item. */
    public DslTabIndicator getTabIndicator() {
        return tabIndicator;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View current = getCurrentItemView();
        android.graphics.drawable.Drawable drawable = tabIndicator.getIndicatorDrawable();
        if (drawIndicator && drawable != null && current != null) {
            drawable.setBounds(current.getLeft(), current.getTop(), current.getRight(), current.getBottom());
            drawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
        if (drawIndicator && indicatorColor != null && current != null) {
            // This stub always draws the bar 3dp high. The library instead takes the height from
            // app:tab_indicator_height, which this stub never reads.
            float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
            indicatorPaint.setColor(indicatorColor);
            canvas.drawRect(current.getLeft(), getHeight() - getPaddingBottom() - h,
                    current.getRight(), getHeight() - getPaddingBottom(), indicatorPaint);
        }
    }
}
