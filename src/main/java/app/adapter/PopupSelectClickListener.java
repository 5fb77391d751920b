/*
 * Dispatches a click by kind, like ActionClickListener: kind 0 forwards a list row click to its
 * adapter's item-click listener. Kind 1 hands the chosen temperature to a temperature popup's
 * listener, and every other kind hands the chosen time label to a time popup's listener. Both
 * popups are then dismissed. Target and payload are cast to the branch's types, so a mismatch
 * throws at click time.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvetix.framework.popup.PopupHdTempSelect;
import com.norvetix.framework.popup.PopupSingleTimeSelect;

import model.TempData;
import model.TimeLabel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PopupSelectClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own case; every other value selects the time-popup branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is (target, kind, payload), which differs from the field order.
     */
    public PopupSelectClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int k = this.kind;
        Object t = this.target;
        Object p = this.payload;
        switch (k) {
            case 0: {
                RecyclerView.ViewHolder vh = (BaseViewHolder) t;
                BaseQuickAdapter self = (BaseQuickAdapter) p;
                Intrinsics.checkNotNullParameter(vh, "$viewHolder");
                Intrinsics.checkNotNullParameter(self, "this$0");
                int pos = vh.getBindingAdapterPosition();
                // NO_POSITION means the holder is not bound to a position, so the click is
                // dropped.
                if (pos != RecyclerView.NO_POSITION) {
                    pos += 0;
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    if (self.getOnItemClickListener() != null) {
                        self.getOnItemClickListener().onItemClick(self, v, pos);
                    }
                }
                break;
            }
            case 1: {
                PopupHdTempSelect self = (PopupHdTempSelect) t;
                // The item is read from the Ref holder at click time, so the value last stored in
                // it is what gets delivered.
                Ref.ObjectRef item = (Ref.ObjectRef) p;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(item, "$itemData");
                if (self.onClickListener != null) {
                    self.onClickListener.onTempSelected(((TempData) item.element));
                }
                // Dismisses even when no listener is set, so a click always closes the popup.
                self.dismiss();
                break;
            }
            default: {
                PopupSingleTimeSelect self = (PopupSingleTimeSelect) t;
                Ref.ObjectRef item = (Ref.ObjectRef) p;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(item, "$itemData");
                // The time listener is optional; a null listener means the selection is discarded,
                // and the popup still closes.
                if (self.timeListener != null) {
                    self.timeListener.onSelected(((TimeLabel) item.element));
                }
                self.dismiss();
                break;
            }
        }
    }
}
