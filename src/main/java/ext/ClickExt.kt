package ext

import android.view.View

private var lastClickAt = 0L

/** A click listener that ignores a tap coming within [interval] ms of the last one taken. */
fun View.clickNoRepeat(interval: Long = 500L, action: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickAt != 0L && now - lastClickAt < interval) return@setOnClickListener
        lastClickAt = now
        action(it)
    }
}

