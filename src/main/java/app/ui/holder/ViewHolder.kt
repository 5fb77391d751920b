/*
 * Caches an item's child views by id so that findViewById runs once per id. getView throws on a
 * missing or mismatched view, while getViewOrNull returns null for either.
 */
package app.ui.holder

import android.util.SparseArray
import android.view.View

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * 通用的ViewHolder
 */
class ViewHolder(val convertView: View) :
    RecyclerView.ViewHolder(convertView) {

    val views = SparseArray<View?>()

    companion object {
        const val DEFAULT_VIEW_ID = 0
    }

    inline fun <reified T : View> getView(@IdRes viewId: Int): T {
        // An id with no view stays null in the cache, so it is looked up again on every call.
        var view = views[viewId]
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    inline fun <reified T : View> getViewOrNull(@IdRes viewId: Int): T? {
        var view = views[viewId]
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as? T
    }
}
