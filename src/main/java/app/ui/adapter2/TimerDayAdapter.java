/*
 * Binds FlTimerDayBean items into item_fl_timer_day chips. The short name becomes the text, and
 * enable becomes the selected state of both the row and the text view, so selectors on either can
 * mark enabled days. Selection is set on every bind, so a recycled chip never keeps a previous
 * day's state.
 */
package app.ui.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.model.FlTimerDayBean;

public final class TimerDayAdapter extends BaseQuickAdapter {
    public TimerDayAdapter() {
        super(R.layout.item_fl_timer_day);
    }

    @Override
    public final void convert(
            BaseViewHolder baseViewHolder,
            Object item
    ) {
        FlTimerDayBean flTimerDayBean = (FlTimerDayBean) item;
        Intrinsics.checkNotNullParameter(flTimerDayBean, "item");

        baseViewHolder.setText(R.id.tv_day_name, flTimerDayBean.getShortName());
        baseViewHolder.itemView.setSelected(flTimerDayBean.getEnable());
        TextView tv_day_name = baseViewHolder.getView(R.id.tv_day_name);
        tv_day_name.setSelected(flTimerDayBean.getEnable());
    }
}
