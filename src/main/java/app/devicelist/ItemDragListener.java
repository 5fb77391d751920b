/*
 * Callback contract that DragCallback uses to report a drag's pick-up, each move and the final
 * release, as view holders.
 */
package app.devicelist;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragListener {
    void onItemMove(RecyclerView.ViewHolder startPosition, RecyclerView.ViewHolder endPosition);

    void onItemSelected(RecyclerView.ViewHolder endPosition);

    void onItemClear(RecyclerView.ViewHolder endPosition);
}
