/*
 * Handles button clicks for two uses chosen by kind. Kinds 0 and 1 are the cancel and confirm
 * buttons of a dialog: the target is an optional DialogHelper.ConfirmCallback and extra is the
 * Dialog. Any other kind is a banner page click: the target is a BannerViewHolder and extra is its
 * BannerAdapter.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import banner.BannerAdapter;
import banner.BannerViewHolder;
import com.norvetix.banner.BannerViewPager;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The arguments come in the order target, kind, extra, which differs from the field order;
     * swapping target and kind fails to compile only when the types clash.
     */
    public ButtonClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerViewHolder viewHolder;
        BannerAdapter bannerAdapter;
        int position;
        int currentKind = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (currentKind) {
            case 0:
                DialogHelper.ConfirmCallback confirmCallback = (DialogHelper.ConfirmCallback) obj2;
                Dialog dialog = (Dialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // A null callback is allowed. The dialog is dismissed either way, after the
                // callback has run.
                if (confirmCallback != null) {
                    confirmCallback.onCancel();
                }
                dialog.dismiss();
                return;
            case 1:
                DialogHelper.ConfirmCallback confirmCallback2 = (DialogHelper.ConfirmCallback) obj2;
                Dialog dialog2 = (Dialog) obj;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                if (confirmCallback2 != null) {
                    confirmCallback2.onConfirm();
                }
                dialog2.dismiss();
                return;
            default:
                viewHolder = (BannerViewHolder) obj2;
                bannerAdapter = (BannerAdapter) obj;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                position = viewHolder.getAdapterPosition();
                // -1 is RecyclerView's NO_POSITION for a holder that is not bound, so such a click
                // is dropped. Without a page click listener, nothing happens.
                if (bannerAdapter.pageClickListener != null && position != -1) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    int realCount = bannerAdapter.getRealCount();
                    int index = 0;
                    if (realCount != 0) {
                        // Maps the looping adapter position onto a real page. With 5 real pages,
                        // position 7 gives (7+5)%5 = 2. Adding realCount first keeps results
                        // non-negative, and with no pages the index stays 0.
                        index = (adapterPosition + realCount) % realCount;
                    }
                    BannerViewPager.OnPageClickListener listener = bannerAdapter.pageClickListener;
                    if (listener != null) {
                        listener.onPageClick(index);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
