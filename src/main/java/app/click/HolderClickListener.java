/*
 * Forwards a click on a list row to the InterestsAdapter's itemClickListener, passing the row
 * view, its current adapter position and the MallMenuItem captured when the listener was built.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.MallMenuItem;
import app.ui.adapter.InterestsAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
  /**
   * Fields are typed Object and cast only in onClick, so a wrong type fails at click time with
   * ClassCastException, not at construction.
   */
  public final Object holder;
  public final Object owner;
  public final Object item;

  public HolderClickListener(Object holder, Object owner, Object item) {
    this.holder = holder;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    RecyclerView.ViewHolder viewHolder = (BaseViewHolder) this.holder;
    InterestsAdapter interestsAdapter = (InterestsAdapter) this.owner;
    MallMenuItem mallMenuItem = (MallMenuItem) this.item;
    Intrinsics.checkNotNullParameter(viewHolder, "$holder");
    Intrinsics.checkNotNullParameter(interestsAdapter, "this$0");
    Intrinsics.checkNotNullParameter(mallMenuItem, "$item");
    // Read at click time, so it reflects moves since binding; -1 means the holder is no longer
    // bound, as after removal, and the click is dropped.
    int adapterPosition = viewHolder.getBindingAdapterPosition();
    if (adapterPosition != -1) {
      Function3 listener = interestsAdapter.itemClickListener;
      if (listener != null) {
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        listener.invoke(itemView, adapterPosition, mallMenuItem);
      }
    }
  }
}
