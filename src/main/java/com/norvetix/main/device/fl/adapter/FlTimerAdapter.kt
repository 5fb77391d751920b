/*
 * Binds timer rows, each with a swipe-out delete area, a time text chosen by timer type, a label
 * of the form "type | repeat" and an on/off check box. The repeat text comes from the bean's day
 * byte, turned into a reversed boolean list whose first seven entries are read as Monday to
 * Sunday. It gets fixed labels for every day, one-time, weekend and weekdays, and a joined list of
 * day names otherwise.
 */
package com.norvetix.main.device.fl.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.utils.ByteUtils
import com.daimajia.swipe.SwipeLayout
import com.norvetix.common.model.FlTimerBean
import com.norvetix.main.R

class FlTimerAdapter : BaseQuickAdapter<FlTimerBean, BaseViewHolder>(R.layout.item_fl_timer) {

    override fun convert(holder: BaseViewHolder, item: FlTimerBean) {
        // The swipe setup runs on every bind because holders are recycled; the delete view is
        // pulled out from the right edge.
        val swipeLayout: SwipeLayout = holder.getView(R.id.layout_swipe)
        swipeLayout.run {
            showMode = SwipeLayout.ShowMode.PullOut
            isSwipeEnabled = true
            addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.layout_delete))
        }

        // 定时器类型
        val timerType =
            when (item.timerType) {
                // 时间段 时间格式
                0 -> context.getString(R.string.opening_time_period)
                1 -> context.getString(R.string.open_light)
                2 -> context.getString(R.string.close_light)
                else -> ""
            }

        // 时间
        when (item.timerType) {
            // Type 0 shows a range, so start 7:05 and end 22:30 give "07:05-22:30"; type 1 uses
            // only the start time and type 2 only the end time.
            0 ->
                holder.setText(
                    R.id.tv_time,
                    String.format("%02d:%02d", item.startHour, item.startMinute) +
                        "-" +
                        String.format("%02d:%02d", item.endHour, item.endMinute)
                )
            1 ->
                holder.setText(
                    R.id.tv_time,
                    String.format(
                        "%02d:%02d",
                        item.startHour,
                        item.startMinute
                    )
                )
            2 ->
                holder.setText(
                    R.id.tv_time,
                    String.format(
                        "%02d:%02d",
                        item.endHour,
                        item.endMinute
                    )
                )
            else -> {}
        }

        // 循环方式
        val repeatType =
            ByteUtils
                .byteToBooleanList(item.dayByte)
                .reversed()

        // The checks run in order, so the every-day byte value wins before any day flags are read;
        // indexing up to 6 needs the list to hold at least seven entries.
        val repeatDescription =
            when {
                // -128 marks a timer that repeats every day
                item.dayByte.toInt() == -128 -> {
                    context.getString(R.string.every_day)
                }
                !repeatType[0] &&
                    !repeatType[1] &&
                    !repeatType[2] &&
                    !repeatType[3] &&
                    !repeatType[4] &&
                    !repeatType[5] &&
                    !repeatType[6] -> {
                    context.getString(R.string.one_time)
                }
                !repeatType[0] &&
                    !repeatType[1] &&
                    !repeatType[2] &&
                    !repeatType[3] &&
                    !repeatType[4] &&
                    repeatType[5] &&
                    repeatType[6] -> {
                    context.getString(R.string.weekend)
                }
                repeatType[0] &&
                    repeatType[1] &&
                    repeatType[2] &&
                    repeatType[3] &&
                    repeatType[4] &&
                    !repeatType[5] &&
                    !repeatType[6] -> {
                    context.getString(R.string.weekdays)
                }
                else -> {
                    // Reached only when at least one of the first seven days is set, since the
                    // all-clear case returns earlier, so listArray is never empty below.
                    val listArray: ArrayList<String> = ArrayList()
                    repeatType.forEachIndexed { index, enable ->
                        if (enable) {
                            listArray.add(
                                when (index) {
                                    0 -> context.getString(R.string.monday)
                                    1 -> context.getString(R.string.tuesday)
                                    2 -> context.getString(R.string.wednesday)
                                    3 -> context.getString(R.string.thursday)
                                    4 -> context.getString(R.string.friday)
                                    5 -> context.getString(R.string.saturday)
                                    6 -> context.getString(R.string.sunday)
                                    else -> ""
                                }
                            )
                        }
                    }

                    // With Monday, Wednesday and Friday set, the list has three names, so the
                    // first two are joined with "、" and "和" comes before the last, giving 每 +
                    // Monday、Wednesday + 和 + Friday.
                    when (listArray.size) {
                        1 -> "每" + listArray[0]
                        2 -> "每" + listArray[0] + "和" + listArray[1]
                        else ->
                            "每" + listArray.dropLast(1).joinToString("、") + "和" + listArray.last()
                    }
                }
            }

        // An unknown timer type gives an empty type text, so the label then starts with " | ".
        holder.setText(R.id.tv_time_description, "$timerType | $repeatDescription")
        holder.getView<CheckBox>(R.id.cb_timer_switch).isChecked = item.enable
    }
}
