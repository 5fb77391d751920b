/*
 * Spreads the RecyclerView's leftover width evenly between items. onDraw works out the gap once,
 * from the parent width and a fixed per-item width, then asks for a relayout so getItemOffsets can
 * apply half the gap on each inner side. Until onDraw has run with a measured parent, spacing
 * stays 0, so items sit with no offsets.
 */
package app.property;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int itemSpacing;          // width of each item in px
    public final int columnCount = 7;      // number of columns
    public int spacing = 0;                // computed dynamic spacing between items
    /**
     * Set once in onDraw and never cleared in this class, so later changes to width or item count
     * keep the first computed spacing.
     */
    public boolean spacingComputed = false;

    public ColumnSpacingDecoration(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        // An empty or missing adapter leaves the offsets untouched.
        if (itemCount == 0) return;

        // Apply spacing only between items, not on start or end
        if (position == 0) {
            outRect.left = 0;
        } else {
            // Each inner side takes half the gap, so two neighbours together are spaced about
            // spacing apart; integer division can drop one pixel.
            outRect.left = spacing / 2;
        }
        if (position == itemCount - 1) {
            outRect.right = 0;
        } else {
            outRect.right = spacing / 2;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The width is 0 before the first layout, so the calculation waits until a draw happens
        // with a measured parent.
        if (!spacingComputed && parent.getWidth() > 0) {
            int parentWidth = parent.getWidth();
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;

            if (itemCount > 1) {
                // Width of one column (not used further)
                int itemWidth = parentWidth / columnCount;
                // Remaining space after reserving the item widths
                int totalGap = parentWidth - (itemSpacing * itemCount);

                // Example: parent 700 px, itemSpacing 80, 7 items gives totalGap 140 and spacing
                // 140/6 = 23, so each inner side gets 11. If the items overflow the width, spacing
                // becomes 0.
                spacing = totalGap > 0 ? totalGap / (itemCount - 1) : 0;
                spacingComputed = true;

                // Notify layout refresh
                if (parent.getItemDecorationCount() != 0) {
                    // The new spacing only takes effect once offsets are requested again, so the
                    // decorations are invalidated to force a relayout.
                    parent.invalidateItemDecorations();
                }
            }
        }
    }
}
