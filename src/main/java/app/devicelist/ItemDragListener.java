package app.devicelist;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag callbacks receive view holders rather than adapter positions.
 */
public interface ItemDragListener {
    void onItemMove(RecyclerView.a0_2 startPosition, RecyclerView.a0_2 endPosition);

    void onItemSelected(RecyclerView.a0_2 endPosition);

    void onItemClear(RecyclerView.a0_2 endPosition);
}
