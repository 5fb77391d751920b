/*
 * Click handler for one popup row. It holds the adapter, the row position and the row text
 * captured at bind time, and hands the pair to the adapter's onSelected callback when the row is
 * tapped.
 */
package app.property;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PopupItemClickListener implements View.OnClickListener {
    public final PopupSelector.PopupAdapter owner;
    public final int position;
    public final String item;

    public PopupItemClickListener(PopupSelector.PopupAdapter owner, int position, String item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        PopupSelector.PopupAdapter adapter = this.owner;
        // These Kotlin checks fail fast if the captured adapter or text is null, before the
        // callback runs.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String selectedItem = this.item;
        Intrinsics.checkNotNullParameter(selectedItem, "$item");
        int selectedPosition = this.position;
        adapter.onSelected.invoke(Integer.valueOf(selectedPosition), selectedItem);
    }
}
