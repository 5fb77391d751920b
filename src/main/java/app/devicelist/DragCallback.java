package app.devicelist;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

/**
 * Every callback is forwarded to the adapter, which must implement ItemDragListener.
 */
public final class DragCallback extends o_2.d_2 {
    public final ItemDragListener listener;

    public DragCallback(DeviceAdapter deviceAdapter) {
        this.listener = deviceAdapter;
    }

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder a0Var) {
        super.a(recyclerView, a0Var);
        // onItemClear is skipped whenever recyclerView.O() returns true.
        if (recyclerView.O()) {
            return;
        }
        this.listener.onItemClear(a0Var);
    }

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void b() {
    }

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void e(RecyclerView.ViewHolder a0Var, RecyclerView.ViewHolder a0Var2) {
        this.listener.onItemMove(a0Var, a0Var2);
    }

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void f(RecyclerView.ViewHolder a0Var, int i) {
        // onItemSelected is called only for a non-zero value of i.
        if (i != 0) {
            this.listener.onItemSelected(a0Var);
        }
    }

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void g() {
    }
}
