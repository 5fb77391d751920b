/*
 * Renders each FlTimerBean as a swipe-to-delete row. The timer type picks both the label and which
 * times go into tv_time. TimerValues.dayBits decodes the day byte into flags that this code reads
 * as Monday through Sunday at indices 0 to 6. These are matched in order against every day, one
 * time, weekend and weekdays before falling back to a list of day names. The label and day text
 * are joined into tv_time_description, and the checkbox mirrors enable.
 */
package app.ui.adapter2;

import android.widget.CheckBox;

import androidx.activity.TimerValues;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.zalberex.norvetix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.model.FlTimerBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class TimerAdapter extends BaseQuickAdapter {
    public TimerAdapter() {
        super(R.layout.item_fl_timer);
    }

    @Override
    public final void convert(
            BaseViewHolder baseViewHolder,
            Object item
    ) {
        FlTimerBean flTimerBean = (FlTimerBean) item;
        Intrinsics.checkNotNullParameter(flTimerBean, "item");
        String name;

        // Runs on every bind because holders are recycled: pull-out mode, with layout_delete
        // revealed from the right edge.
        SwipeLayout swipeLayout = baseViewHolder.getView(R.id.layout_swipe);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        swipeLayout.setSwipeEnabled(true);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.layout_delete));

        // Types other than 0, 1 and 2 get an empty label, so their description then begins with
        // the separator.
        switch (flTimerBean.getTimerType()) {
            case 0: {
                name = getContext().getString(R.string.opening_time_period);
            } break;
            case 1: {
                name = getContext().getString(R.string.open_light);
            } break;
            case 2: {
                name = getContext().getString(R.string.close_light);
            } break;
            default: {
                name = "";
            }
        }
        Intrinsics.checkNotNullExpressionValue(name, "when (item.timerType) {\n\u2026     else -> \"\"\n        }");
        // Example: a start of 7:05 and an end of 22:30 show as 07:05-22:30 for type 0, 07:05 for
        // type 1 and 22:30 for type 2. Other types leave tv_time untouched, so a recycled row
        // keeps its old text.
        switch (flTimerBean.getTimerType()) {
            case 0: {
                String timer = String.format("%02d:%02d",
                        flTimerBean.getStartHour(),
                        flTimerBean.getStartMinute()
                );
                Intrinsics.checkNotNullExpressionValue(timer, "format(...)");
                String format = String.format("%02d:%02d",
                        flTimerBean.getEndHour(),
                        flTimerBean.getEndMinute()
                );
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                baseViewHolder.setText(R.id.tv_time, timer + "-" + format);
            } break;
            case 1: {
                String timer = String.format("%02d:%02d",
                        flTimerBean.getStartHour(),
                        flTimerBean.getStartMinute()
                );
                Intrinsics.checkNotNullExpressionValue(timer, "format(...)");
                baseViewHolder.setText(R.id.tv_time, timer);
            } break;
            case 2: {
                String timer = String.format("%02d:%02d",
                        flTimerBean.getEndHour(),
                        flTimerBean.getEndMinute()
                );
                Intrinsics.checkNotNullExpressionValue(timer, "format(...)");
                baseViewHolder.setText(R.id.tv_time, timer);
            }
        }

        List<Boolean> booleanList = ArraysKt.toList(
                TimerValues.dayBits(flTimerBean.getDayByte())
        );
        String string;
        // This is compared before the flags, so only this exact byte, with just the top bit set,
        // selects every day; a byte with all seven day bits set falls through to the name list.
        if (flTimerBean.getDayByte() == (byte) 0b10000000) {
            string = getContext().getString(R.string.every_day);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.every_day)");
        } else if (!booleanList.get(0) && !booleanList.get(1) && !booleanList.get(2) && !booleanList.get(3) && !booleanList.get(4) && !booleanList.get(5) && !booleanList.get(6)) {
            // Reached when flags 0 to 6 are all false; any entry past index 6 is not checked here.
            string = getContext().getString(R.string.one_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.one_time)");
        } else if (!booleanList.get(0) && !booleanList.get(1)
                && !booleanList.get(2) && !booleanList.get(3) && !booleanList.get(4)
                && booleanList.get(5) && booleanList.get(6)) {
            // Only Saturday and Sunday, indices 5 and 6, are set.
            string = getContext().getString(R.string.weekend);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.weekend)");
        } else if (booleanList.get(0) && booleanList.get(1) && booleanList.get(2) && booleanList.get(3) && booleanList.get(4)
                && (!booleanList.get(5) && !booleanList.get(6))) {
            // Monday to Friday are set and both weekend flags are clear.
            string = getContext().getString(R.string.weekdays);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.weekdays)");
        } else {
            // Collects the index of each true flag. Since flags 0 to 6 were not all false, at
            // least one index is collected, so the lists below are never empty.
            List<Integer> integerList = new ArrayList<>();
            int i = 0;
            for (Iterator<Boolean> iterator = booleanList.iterator(); iterator.hasNext(); ) {
                Boolean enabled = iterator.next();
                int index = i + 1;
                // Guards against int overflow of the index, which would need more than
                // Integer.MAX_VALUE entries.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if ((boolean) enabled) {
                    integerList.add(i);
                }
                i = index;
            }
            List<String> stringArrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(integerList, 10));
            Iterator<Integer> dayIndexIterator = integerList.iterator();
            while (dayIndexIterator.hasNext()) {
                int index = dayIndexIterator.next();
                String day;
                switch (index) {
                    case 0: {day = getContext().getString(R.string.monday);} break;
                    case 1: {day = getContext().getString(R.string.tuesday);} break;
                    case 2: {day = getContext().getString(R.string.wednesday);} break;
                    case 3: {day = getContext().getString(R.string.thursday);} break;
                    case 4: {day = getContext().getString(R.string.friday);} break;
                    case 5: {day = getContext().getString(R.string.saturday);} break;
                    case 6: {day = getContext().getString(R.string.sunday);} break;
                    // An index past 6 gets an empty name.
                    default:
                        day = "";
                }
                stringArrayList.add(day);
            }

            switch (stringArrayList.size()) {
                case 1:
                    string = "每" + stringArrayList.get(0);
                    break;
                case 2:
                    string = "每" + stringArrayList.get(0) + "和" + stringArrayList.get(1);
                    break;
                default: {
                    // Example with Monday, Wednesday and Friday: the first two are joined with 、,
                    // then 和, then the last. The limit -1 means no truncation, so the ... marker
                    // never appears.
                    string = "每" + CollectionsKt.joinToString(CollectionsKt.dropLast(stringArrayList, 1), "、", "", "", -1, "...", null) + "和" + CollectionsKt.last(stringArrayList);
                }
            }
        }

        // Example: type 1 with only indices 5 and 6 set shows the open_light label, a pipe and the
        // weekend label.
        baseViewHolder.setText(R.id.tv_time_description, name + " | " + string);
        ((CheckBox) baseViewHolder.getView(R.id.cb_timer_switch))
                .setChecked(flTimerBean.getEnable());

    }
}
