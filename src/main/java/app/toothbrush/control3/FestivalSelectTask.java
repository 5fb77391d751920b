/*
 * Runnable for the festival screen. When the selection came from the list, it looks for another
 * enabled festival on the same month and day. If one exists, it resends that other festival
 * through sendFestival with false as the last flag. It makes two passes over the adapter's data:
 * the first finds the clashing id, the second fetches that entry again to read its date. When
 * fromList is false nothing is sent.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51BaseFestivalActivity;

import java.util.Iterator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.model.Tc51FestivalBean;
import kotlin.jvm.internal.Intrinsics;

public final class FestivalSelectTask implements Runnable {
    public final Tc51BaseFestivalActivity activity;
    public final int festivalId;
    public final int month;
    public final int day;
    public final boolean fromList;

    public FestivalSelectTask(Tc51BaseFestivalActivity activity, int festivalId, int year, int month, int day, boolean fromList) {
        this.activity = activity;
        this.festivalId = festivalId;
        this.month = month;
        this.day = day;
        this.fromList = fromList;
    }

    @Override
    public final void run() {
        int matchedId;
        Iterator it;
        Tc51BaseFestivalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Object match = null;
        if (fromList) {
            BaseQuickAdapter festivalBadgeItem = activity.festivalAdapter;
            // A missing adapter throws, so this task must run only after festivalAdapter has been
            // assigned.
            if (festivalBadgeItem != null) {
                // Another enabled festival already on the same date
                it = festivalBadgeItem.getData().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Tc51FestivalBean tc51FestivalBean = (Tc51FestivalBean) next;
                    // Example: selecting id 3 for 12/25 while id 5 is enabled on 12/25 gives
                    // matchedId 5. A disabled id 5 would not match, and neither would id 3 itself.
                    if (tc51FestivalBean.getId() != festivalId && tc51FestivalBean.isEnable() && tc51FestivalBean.getMonth() == month && tc51FestivalBean.getDay() == day) {
                        match = next;
                        break;
                    }
                }
                Tc51FestivalBean tc51FestivalBean2 = (Tc51FestivalBean) match;
                // -1 means no clash. When several festivals share the date, the first in list
                // order wins.
                matchedId = tc51FestivalBean2 != null ? tc51FestivalBean2.getId() : -1;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
                throw null;
            }
        } else {
            int defaultIndex = Tc51BaseFestivalActivity.DEFAULT_INDEX;
            matchedId = -1;
        }
        if (matchedId != -1) {
            BaseQuickAdapter fesAdapter2 = activity.festivalAdapter;
            if (fesAdapter2 != null) {
                // If this search finds nothing, match still holds the bean from the first pass,
                // which has the same id.
                Iterator it2 = fesAdapter2.getData().iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (((Tc51FestivalBean) next2).getId() == matchedId) {
                        match = next2;
                        break;
                    }
                }
                Tc51FestivalBean tc51FestivalBean3 = (Tc51FestivalBean) match;
                if (tc51FestivalBean3 != null) {
                    // The clashing festival is sent with its own stored year, month and day, not
                    // the date passed into this task.
                    Tc51BaseFestivalActivity.sendFestival(activity, tc51FestivalBean3.getId(), tc51FestivalBean3.getYear(), tc51FestivalBean3.getMonth(), tc51FestivalBean3.getDay(), false);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
                throw null;
            }
        }
    }
}
