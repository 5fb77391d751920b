/*
 * Shows a list of strings in a PopupWindow attached to an anchor view, puts a check mark on the
 * row at selectIndex, and passes the tapped row's index and text to the listener before closing.
 * show builds a RecyclerView with SelectorAdapter. The adapter's click callback reads the listener
 * and popupWindow fields only when a row is tapped, so the listener may be set before or after
 * show. The popup is as wide as the anchor and opens below it, or above it when gravity is
 * Gravity.TOP.
 */
package com.norvetix.main.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvetix.framework.utils.DisplayUtil
import com.norvetix.main.R

class SimplePopupSelector(
    private val context: Context,
    private val gravity: Int,
    private val items: List<String>,
    private val selectIndex: Int
) {

    private var popupWindow: PopupWindow? = null
    private var onItemSelectedListener: ((Int, String) -> Unit)? = null

    fun setOnItemSelectedListener(listener: (Int, String) -> Unit) {
        this.onItemSelectedListener = listener
    }

    fun show(anchorView: View) {
        // The view is inflated with no parent, so the popup's size comes only from the PopupWindow
        // constructor below.
        val popupView = LayoutInflater.from(context).inflate(R.layout.content_popup_selector, null)
        val rvItems = popupView.findViewById<RecyclerView>(R.id.selector_list)
        // Set up the adapter
        val adapter = SelectorAdapter(items, selectIndex) { index, item ->
            onItemSelectedListener?.invoke(index, item)
            // popupWindow is assigned after this lambda is built, but the lambda reads it only at
            // tap time, when it is already set.
            popupWindow?.dismiss()
        }
        rvItems.adapter = adapter
        rvItems.layoutManager = LinearLayoutManager(context)

        rvItems.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be resolved.
            setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_line)!!)
        })

        // Configure the PopupWindow
        popupWindow = PopupWindow(
            popupView,
            anchorView.width, // Match the anchor view width
            WindowManager.LayoutParams.WRAP_CONTENT, // Wrap content height
            true
        ).apply {
            elevation = 16f // Elevation for shadow effect
        }

        // Set touchable areas
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        // 判断重力方向显示不同方向的 PopupWindow
        if (gravity == Gravity.TOP) {
            // Moves the popup up by the anchor height, plus DisplayUtil.dpToPx(48) per row, plus
            // 20 px. For an anchor 100 px tall, 3 rows and a per-row value of 96, the offset is
            // -(100 + 288 + 20) = -408.
            popupWindow?.showAsDropDown(anchorView, 0, -(anchorView.height + items.size * DisplayUtil.dpToPx(48) + 20))
        } else {
            popupWindow?.showAsDropDown(anchorView, 0, 20)
        }

    }

    private class SelectorAdapter(
        private val items: List<String>,
        private val selectIndex: Int,
        private val onItemClick: (Int, String) -> Unit
    ) : RecyclerView.Adapter<SelectorAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(R.id.tv_pop_item)
            private val checkView: ImageView = itemView.findViewById(R.id.imv_pop_item)
            fun bind(item: String, position: Int) {
                textView.text = item
                // Only the row at selectIndex shows the check. An index outside the list leaves
                // every row unchecked.
                if (position == selectIndex) {
                    checkView.visibility = View.VISIBLE
                } else {
                    checkView.visibility = View.GONE
                }
                // The click listener is set again on each bind, so a recycled holder reports the
                // position it now shows.
                itemView.setOnClickListener {
                    onItemClick(position, item)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_popup_selector, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position], position)
        }

        override fun getItemCount(): Int = items.size
    }
}
