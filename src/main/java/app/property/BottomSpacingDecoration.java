/*
 * Adds a fixed bottom offset under every RecyclerView item except the one at the adapter's last
 * position, so spacing shows only between rows.
 */
package app.property;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
        // With no adapter, isLastItem stays false, so every item gets the spacing; with 5 items,
        // positions 0 to 3 get bottomSpacing and position 4 gets none.
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean isLastItem = false;
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            isLastItem = parent.getChildAdapterPosition(view) == itemCount - 1;
        }

        // No spacing below the last item
        if (!isLastItem) {
            outRect.bottom = bottomSpacing;
        }
    }
}
