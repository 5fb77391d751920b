/*
 * Shows categories as one flat RecyclerView list in which each category takes a header row
 * followed by one row per product. getItemCount, getItemViewType, onBindViewHolder and
 * findCategoryIndex each walk the categories from the start with the same running offset to map a
 * position back to a category and item. They must stay in step, because no precomputed index is
 * kept. For product lists of sizes 2 and 3, positions 0 and 3 are headers and 1–2 and 4–6 are
 * items, 7 rows in all.
 */
package app.ui.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.norvetix.glide.setUrl
import androidx.recyclerview.widget.RecyclerView

import app.model.CategoryModel
import app.model.ContentItem

import com.zalberex.norvetix.R

import com.blankj.utilcode.util.SizeUtils
class CategoryAdapter(
    val context: Context,
    val categories: ArrayList<CategoryModel>,
    val listener: (ContentItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {

        var start = 0
        for (category in categories) {
            if (position == start) {
                // Header position
                return TYPE_HEADER
            }

            val end = start + category.productList.size + 1
            if (position < end) {
                // Item position
                return TYPE_ITEM
            }
            // For position 3 in that example, the first category ends at 3, so start becomes 3,
            // matches on the next pass and gives TYPE_HEADER.
            start = end
        }
        // This is reached only for positions at or past getItemCount.
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        var totalCount = 0
        for (category in categories) {
            // Each category has: 1 Header + N Items
            totalCount += 1 + category.productList.size
        }
        return totalCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var currentPosition = 0
        for ((catIndex, category) in categories.withIndex()) {

            // 1. 检查是否匹配下一个类目的开头（即 position == currentPosition）
            if (position == currentPosition) {
                // 这是分类标题项
                // 确保 holder 是正确的 HeaderViewHolder 类型
                if (holder is HeaderViewHolder) {
                    bindHeader(holder, category, catIndex == 0)
                }
                return // 退出方法
            }

            // 2. 检查当前位置是否在当前类目内容的范围内
            // 范围是从 currentPosition + 1 开始
            val contentEndPosition = currentPosition + category.productList.size + 1

            // itemIndex skips the header: position 5 lies in the second category, which starts at
            // 3, so 5 - 3 - 1 = 1. A holder of the other type is left unbound.
            if (position < contentEndPosition) {
                // 这是内容项 (Item/Product)
                val itemIndex = position - currentPosition - 1

                // 确保 holder 是正确的 ItemViewHolder 类型
                if (holder is ItemViewHolder) {
                    val product = category.productList[itemIndex]
                    bindItem(holder, product, category, itemIndex)
                }
                return
            }

            // 3. 准备进入下一个类目，更新 currentPosition
            currentPosition = contentEndPosition
        }
    }

    private fun bindHeader(
        holder: HeaderViewHolder,
        category: CategoryModel,
        isFirst: Boolean
    ) {
        holder.titleView.text = category.productTypeName
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // The first header sits flush with the list top; later headers are spaced by the value
            // SizeUtils.dp2px returns for 12.0f.
            topMargin = if (isFirst) 0 else SizeUtils.dp2px(12.0f)
            // Reassigning layoutParams applies the new margin. Setting it on every bind, including
            // 0, matters because a recycled header keeps the margin from its previous position.
            holder.itemView.layoutParams = this
        }
    }

    private fun bindItem(
        holder: ItemViewHolder,
        item: ContentItem,
        parent: CategoryModel,
        index: Int
    ) {
        holder.nameView.text = item.productName

        holder.iconView.setUrl(item.realImageUrl)
        // A new listener is set on every bind. It gets the category and the product's index within
        // that category, not the adapter position.
        holder.itemView.setOnClickListener(CategoryItemClickListener(this@CategoryAdapter,parent,index))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // viewType comes from getItemViewType, so only TYPE_HEADER inflates the header layout and
        // every other value gets the item layout.
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_right_header, parent, false)
            )
        } else {
            ItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_right_content, parent, false)
            )
        }

    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById<TextView>(R.id.tv_category_header)!!
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById<ImageView>(R.id.iv_item_image)!!
        val nameView: TextView = view.findViewById<TextView>(R.id.tv_item_name)!!
    }

    /**
     * Maps a header or item position to its category index; position 4 in the example gives 1.
     * Positions outside every category return 0.
     */
    fun findCategoryIndex(position: Int): Int {
        var currentPos = 0
        categories.forEachIndexed { index, category ->
            val catSize = 1 + category.productList.size
            if (position >= currentPos && position < currentPos + catSize) {
                return index
            }
            currentPos += catSize
        }
        return 0
    }
}
