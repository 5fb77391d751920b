/*
 * Fetches a product's property list and turns its timer properties into values taken from the view
 * model's timer items, then uploads those values on the IO dispatcher. There are five timer slots
 * with four properties each, and an identifier's suffix 1–5 picks item 0–4.
 * GetPropertyListContinuation wraps this as a suspend block, and the private helpers at the end
 * format bits, times and resource texts.
 */
package app.ble.viewmodel

import app.model.DevicePropertyValue
import com.zalberex.norvetix.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PairViewModel.getPropertyList(deviceId: String) {
    val list = (helper.value as app.repository2.MainRepository).getPropertyListByProductCode(deviceId)
    listEvent.value = list
    val items = itemsEvent.value
    // listEvent is set before this check, so a null list is still posted; with no timer items,
    // nothing is uploaded.
    if (list == null || items.isNullOrEmpty()) return
    val values = ArrayList<DevicePropertyValue>()
    listEvent.value.orEmpty().forEach {
        // Properties outside the timer slots are skipped; for example, "execStartime3" maps to
        // item 2.
        val index = when (it.identifier) {
            "weekMask1", "execStartime1", "timingEnable1", "timingAction1" -> 0
            "weekMask2", "execStartime2", "timingEnable2", "timingAction2" -> 1
            "weekMask3", "execStartime3", "timingEnable3", "timingAction3" -> 2
            "weekMask4", "execStartime4", "timingEnable4", "timingAction4" -> 3
            "weekMask5", "execStartime5", "timingEnable5", "timingAction5" -> 4
            else -> null
        } ?: return@forEach
        val bean = items.getOrNull(index)
        // A timer slot without a configured timer reports "0"
        val value = if (bean == null) "0" else when (it.identifier) {
            "weekMask1", "weekMask2", "weekMask3", "weekMask4", "weekMask5" -> {
                val weekday = bean.dayByte
                val booleanList = weekday.toBits().toList()
                // Order matters here. The exact every-day mask is tested first, and the weekend
                // and weekdays cases need the other days clear. For example, 0b01100000 sets bits
                // 5 and 6 and gives weekend, while 0 gives one time.
                when {
                    weekday == (0b10000000).toByte() -> R.string.every_day.string
                    (0..6).none { day -> booleanList[day] } -> R.string.one_time.string
                    booleanList[5] && booleanList[6] &&
                            booleanList[0].not() &&
                            booleanList[1].not() &&
                            booleanList[2].not() &&
                            booleanList[3].not() &&
                            booleanList[4].not() -> R.string.weekend.string
                    booleanList[0] &&
                            booleanList[1] &&
                            booleanList[2] &&
                            booleanList[3] &&
                            booleanList[4] &&
                            booleanList[5].not() &&
                            booleanList[6].not() -> R.string.weekdays.string
                    else -> booleanList.mapIndexedNotNull { index, it ->
                        if (it) index else null
                    }.map {
                        // Any other mix lists the set days in order; for example, 0b00000101 gives
                        // Monday and Wednesday, joined as two items. If bit 7 is set together with
                        // other days, it maps to an empty name.
                        when (it) {
                            0 -> R.string.monday.string
                            1 -> R.string.tuesday.string
                            2 -> R.string.wednesday.string
                            3 -> R.string.thursday.string
                            4 -> R.string.friday.string
                            5 -> R.string.saturday.string
                            6 -> R.string.sunday.string
                            else -> ""
                        }
                    }.let { if (it.size == 1) "每${it[0]}" else if (it.size == 2) "每${it[0]}和${it[1]}" else "每${it.dropLast(1).joinToString("、")}和${it.last()}" }
                }
            }
            "execStartime1", "execStartime2", "execStartime3", "execStartime4", "execStartime5" -> {
                val startTime = bean.startHour.coordinates(bean.startMinute)
                val endTime = bean.endHour.coordinates(bean.endMinute)
                // timerType picks the text: 0 gives a range such as "08:30-17:00", 1 gives only
                // the start time, and 2 gives only the end time.
                when (bean.timerType) {
                    0 -> "$startTime-$endTime"
                    1 -> startTime
                    2 -> endTime
                    else -> ""
                }
            }
            "timingEnable1", "timingEnable2", "timingEnable3", "timingEnable4", "timingEnable5" -> if (bean.enable) "1" else "0"
            "timingAction1", "timingAction2", "timingAction3", "timingAction4", "timingAction5" -> bean.timerType.toString()
            else -> return@forEach
        }
        // Each value keeps the property's own sort, product code, identifier, name and data type,
        // and is stamped with the current time.
        values.add(DevicePropertyValue(it.sort, System.currentTimeMillis(), it.productCode, it.identifier, it.name, it.dataType, value))
    }
    // The upload targets the device id held in navigateEvent, parsed as a Long. scopeIO launches
    // it without waiting, so this function returns before the upload ends.
    val id = navigateEvent.value?.deviceId!!.toLong()
    scopeIO { uploadTimerProperty(id, values) }
}

/**
 * getPropertyList as a suspend block for launchUI: fetches the product's property list and
 * uploads the timers' values. The trailing continuation of the Java call is not used.
 */
class GetPropertyListContinuation(
    private val viewModel: PairViewModel,
    private val productCode: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.getPropertyList(productCode)
}

// Small helpers of the timer property texts above.

/** The string resource's text. */
private val Int.string: String get() = com.blankj.utilcode.util.StringUtils.getString(this)

/** The eight bits of a weekday mask, lowest first: index 0 is Monday, 6 Sunday, 7 "every day". */
private fun Byte.toBits(): BooleanArray = BooleanArray(8) { (toInt() shr it) and 1 == 1 }

/** This hour and the minute as "HH:mm". */
private fun Int.coordinates(minute: Int): String = String.format(java.util.Locale.US, "%02d:%02d", this, minute)

/** Runs the block on the IO dispatcher in this view model's scope, without waiting for it. */
private fun PairViewModel.scopeIO(block: suspend () -> Unit) {
    // The job belongs to viewModelScope, so clearing the view model cancels an upload that is
    // still running.
    viewModelScope.launch(Dispatchers.IO) { block() }
}
