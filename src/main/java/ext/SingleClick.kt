package ext

import android.view.View
import com.norvetix.framework.ext.click

/** A throttled click on [view] (taps within 200 ms of the last accepted one are dropped). */
fun <T : View> singleClick(view: T, action: (T) -> Unit) {
    view.click(action)
}
