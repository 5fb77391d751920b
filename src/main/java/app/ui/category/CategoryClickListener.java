/*
 * Marks a clicked category row as selected in its CategoryListAdapter and redraws every row so the
 * selection display updates. The clicked position then goes to the adapter's onCategorySelected
 * callback.
 */
package app.ui.category;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryListAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "");
        // The position was captured when the row was bound and becomes the adapter's
        // selectedPosition.
        int position = adapter.selectedPosition = this.position;
        // Rebinding every row clears the selected state on the previously chosen row.
        adapter.notifyDataSetChanged();
        Function1 callback = adapter.onCategorySelected;
        callback.invoke(position);
    }

}
