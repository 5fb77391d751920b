/*
 * Gives each item in a GridLayoutManager left and right offsets so that items spread evenly across
 * the padded width. It also adds a top gap to every row after the first. Any other layout manager
 * gets zero offsets.
 */
package app.mine.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 宫格间距装饰器
 *
 * <p>
 * 用于为GridLayoutManager中的图标设置水平和垂直间距。
 * </p>
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int verticalSpacing;

    public GridSpacingDecoration(int spacing, int verticalSpacing) {
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取当前item的位置
        int position = parent.getChildAdapterPosition(view);
        // The item has no adapter position, so outRect is left exactly as it was passed in.
        if (position == -1) {
            return;
        }

        // 先设置为0
        outRect.set(0, 0, 0, 0);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;

        if (gridLayoutManager != null) {
            int spanCount = gridLayoutManager.getSpanCount();
            // 计算RecyclerView实际可用宽度（减去padding）
            int rvWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();

            // A zero width or a single column keeps zero offsets, and spanCount > 1 also keeps the
            // spanCount - 1 divisor below nonzero.
            if (rvWidth > 0 && spanCount > 1) {
                // The column is taken from position % spanCount, so every item is treated as one
                // span and span sizes are not consulted.
                int column = position % spanCount;

                int[] columnLeft = new int[spanCount + 1];
                int baseColumnWidth = rvWidth / spanCount;
                int remainder = rvWidth % spanCount;

                // 计算每列左边界位置
                int currentLeft = 0;
                int pixelFix = 0;
                for (int i = 1; i <= spanCount; i++) {
                    // 分摊余数像素
                    pixelFix += remainder;
                    int columnWidth = baseColumnWidth;
                    // Example: width 1003 with 4 spans gives base 250 and remainder 3. The loop
                    // widens columns 1, 2 and 4, so columnLeft becomes 0, 251, 502, 752, 1003.
                    if (pixelFix > 0 && (spanCount - pixelFix) < remainder) {
                        columnWidth++;
                        pixelFix -= spanCount;
                    }

                    currentLeft += columnWidth;
                    columnLeft[i] = currentLeft;
                }

                // 计算期望的左边位置
                int idealLeft = (rvWidth - spacing) * column / (spanCount - 1);

                // 计算左右偏移，不小于0
                int leftPadding = idealLeft - columnLeft[column];
                // With spacing 100 in that example, column 1 gets idealLeft 903*1/3 = 301, left
                // 301-251 = 50 and right 502-301-100 = 101. Column 3 gets left 903-752 = 151 and
                // right 0.
                outRect.left = leftPadding < 0 ? 0 : leftPadding;

                int rightPadding = columnLeft[column + 1] - idealLeft - spacing;
                outRect.right = rightPadding < 0 ? 0 : rightPadding;

                // 设置垂直间距（除第一行外）
                if (position >= spanCount) {
                    outRect.top = verticalSpacing;
                }
            }
        }
    }
}
