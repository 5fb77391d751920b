/*
 * Connects ItemTouchHelper to an ItemTouchHelperAdapter. Dragging is allowed in all four
 * directions and starts on a long press, and swiping is off. Each drag step is forwarded to
 * onItemMove, the start of a drag to onItemSelect and its end to onItemClear.
 */
package com.norvetix.main.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 整体拖拽,关闭侧滑删除
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // A swipe flag of 0, together with isItemViewSwipeEnabled returning false, keeps onSwiped
        // and the adapter's onItemDismiss from being reached here.
        final int swipeFlag = 0;
        return makeMovementFlags(dragFlags, swipeFlag);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(viewHolder, target);
        // Returning true tells ItemTouchHelper the item now sits at the target's position, so it
        // goes on to look for further targets.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 是否支持长按操作
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 是否支持左滑操作
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // When a drag ends, the helper calls this with ACTION_STATE_IDLE and a null holder, so
        // only a real drag start reaches onItemSelect.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            mAdapter.onItemSelect(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 当ItemTouchHelper结束它的工作的时候调用
        if (!recyclerView.isComputingLayout()){
            mAdapter.onItemClear(viewHolder);
        }
    }
}
