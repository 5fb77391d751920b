/*
 * Click handler that finishes the Activity given as its context, skipping activities ActivityStack
 * already reports as gone.
 */
package app.ui.common

import android.app.Activity
import android.content.Context
import android.view.View
import app.util2.ActivityStack

class ActivityFinisher(private val context: Context) : Function1<View, Unit> {
    override fun invoke(view: View) {
        (context as Activity).apply {
            if (!ActivityStack.isActivityGone(context))
                finish()
        };
    }
}
