/*
 * Flattens a list of categories into one RecyclerView sequence in which each category contributes
 * a header row followed by one row per product. Every position lookup walks the categories in
 * order and advances by productList.size + 1 per category. getItemViewType, onBindViewHolder,
 * getItemCount and both public lookup helpers rely on this same walk, so they must stay consistent
 * with each other. Taps on product rows go to the onItemClick callback.
 */
package com.norvetix.main.connect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.norvetix.common.model.CategoryModel
import com.norvetix.common.model.ContentItemModel
import com.norvetix.glide.setUrl
import com.norvetix.main.R

class RightContentAdapter(
    private val context: Context,
    private val categories: List<CategoryModel>,
    private val onItemClick: (ContentItemModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * currentPosition marks each category's header. For example, product counts [2,3] put headers
     * at 0 and 3 and items at 1–2 and 4–6. Any position past the last block falls through to
     * TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        var currentPosition = 0
        for (category in categories) {
            if (position == currentPosition) return TYPE_HEADER
            if (position < currentPosition + category.productList.size + 1) return TYPE_ITEM
            currentPosition += category.productList.size + 1
        }
        return TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_right_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_right_content, parent, false)
            ContentViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var currentPosition = 0
        for (i in categories.indices) {
            val category = categories[i]
            
            // This position is this category's header. Only index 0 is passed as the first header.
            if (position == currentPosition) {
                // 位于此分类的标题位置
                if (holder is HeaderViewHolder) {
                    holder.bind(category, i == 0) // 第一个 header 不需要 topMargin
                }
                break
            }

            if (position < currentPosition + category.productList.size + 1) {
                // 位于此分类的项目位置 (currentPosition 是标题位置)
                val itemIndex = position - currentPosition - 1
                if (holder is ContentViewHolder) {
                    holder.bind(category.productList[itemIndex])
                    // The listener is replaced on every bind because holders are recycled, and it
                    // captures the category and itemIndex of this bind.
                    holder.itemView.setOnClickListener {
                        onItemClick(category.productList[itemIndex])
                    }
                }
                break
            }
            currentPosition += category.productList.size + 1
        }
    }

    /**
     * A category with an empty productList still adds its header row, so counts [2,3] give 7 and
     * [0] gives 1.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (category in categories) {
            count += category.productList.size + 1 // 1 for header
        }
        return count
    }

    /**
     * 根据位置获取分类索引
     */
    fun getCategoryForPosition(position: Int): Int {
        var currentPosition = 0
        for (i in categories.indices) {
            val category = categories[i]
            if (position >= currentPosition && position < currentPosition + category.productList.size + 1) {
                return i
            }
            currentPosition += category.productList.size + 1
        }
        return 0
    }

    /**
     * 根据分类索引获取该分类 header 的位置
     */
    fun getPositionForCategory(categoryIndex: Int): Int {
        var position = 0
        for (i in 0 until categoryIndex) {
            position += categories[i].productList.size + 1
        }
        return position
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvHeader: TextView = itemView.findViewById(R.id.tv_category_header)

        fun bind(category: CategoryModel, isFirstHeader: Boolean) {
            tvHeader.text = category.productTypeName
            // 动态设置 topMargin，第一个 header 不设置
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.topMargin = if (isFirstHeader) 0 else SizeUtils.dp2px(12f)
            itemView.layoutParams = layoutParams
        }
    }

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivImage: ImageView = itemView.findViewById(R.id.iv_item_image)
        private val tvName: TextView = itemView.findViewById(R.id.tv_item_name)

        fun bind(item: ContentItemModel) {
            tvName.text = item.productName
            ivImage.setUrl(item.image)
        }
    }
}
