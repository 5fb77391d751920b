/*
 * Bridges ItemTouchHelper drag events to the adapter through ItemDragListener. Pick-up, each move
 * and release are forwarded in that order as onItemSelected, onItemMove and onItemClear. Swiping
 * is turned off.
 */
package app.devicelist;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class DragCallback extends ItemTouchHelper.Callback {
    public final ItemDragListener listener;

    public DragCallback(DeviceAdapter deviceAdapter) {
        this.listener = deviceAdapter;
    }

    @Override // ItemTouchHelper.Callback
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder a0Var) {
        super.clearView(recyclerView, a0Var);
        // onItemClear is skipped while the RecyclerView is computing a layout.
        if (recyclerView.isComputingLayout()) {
            return;
        }
        this.listener.onItemClear(a0Var);
    }

    @Override // ItemTouchHelper.Callback
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid items are dragged in any direction; swiping is off.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override // ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder a0Var, RecyclerView.ViewHolder a0Var2) {
        // Returning true tells ItemTouchHelper that the move was applied, so it keeps tracking the
        // dragged holder from its new place.
        this.listener.onItemMove(a0Var, a0Var2);
        return true;
    }

    @Override // ItemTouchHelper.Callback
    public final void onSelectedChanged(RecyclerView.ViewHolder a0Var, int i) {
        super.onSelectedChanged(a0Var, i);
        // A state of 0 is ItemTouchHelper's idle state, which comes when the drag ends; only
        // active states count as a selection.
        if (i != 0) {
            this.listener.onItemSelected(a0Var);
        }
    }

    /**
     * Nothing is done here because the movement flags give no swipe directions.
     */
    @Override // ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
