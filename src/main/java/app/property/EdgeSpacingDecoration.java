package app.property;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SizeUtils;


public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int columns;
    public final int spacing;
    public final boolean includeEdge;

    public EdgeSpacingDecoration(int columns) {
        this.columns = columns;
        this.spacing = SizeUtils.dp2px(13f);
        this.includeEdge = false;
    }

    @Override
    public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int viewType = adapter != null ? adapter.getItemViewType(position) : -1;

        // Without an adapter, viewType is -1 and the column offsets still apply.
        if (viewType == 0) {
            // No horizontal offsets for view type 0
            outRect.left = 0;
            outRect.right = 0;
        }
        else {
            // The column comes from the raw position, so view-type-0 items still count toward it.
            int column = position % columns; // item column
            // Spacing excludes edges: left = spacing * column / columns
            outRect.left = spacing * column / columns;
            // Spacing excludes edges: right = spacing - (column + 1) * spacing / columns
            outRect.right = spacing - (column + 1) * spacing / columns;
        }

        // includeEdge is fixed to false, so these vertical offsets always apply.
        if (!includeEdge) {
            // Items below the first row get a top offset.
            if (position >= columns) {
                outRect.top = spacing;
            }
            // Every item gets a bottom offset.
            outRect.bottom = spacing;
        }
    }
}
