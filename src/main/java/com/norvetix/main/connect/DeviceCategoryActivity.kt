/*
 * Two-pane device picker: a left list of categories and a right two-column grid of header rows and
 * product cells, both backed by the shared groupList. initListeners observes
 * viewModel.historyList, replaces groupList's contents and refreshes both adapters, then starts
 * getDevicesList. Tapping a category scrolls the right grid to that category's header. Scrolling
 * the grid updates the left selection, except while isAutoScrolling marks a programmatic scroll
 * that has not yet gone idle. Tapping a product opens HandAddDeviceTipsActivity with its product
 * code.
 */
package com.norvetix.main.connect

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ble2.DeviceUpdateTask
import app.base2.BaseMvvmActivity
import app.binding2.ActivityDeviceCategoryBinding
import app.connect.viewmodel.HistoryViewModel
import app.connect.viewmodel.getDevicesList
import app.device.callbacks3.ScrollPositionRunnable
import app.model.CategoryModel
import app.model.ContentItem
import app.property.BottomSpacingDecoration
import app.property.EdgeSpacingDecoration
import app.ui.category.CategoryAdapter
import app.ui.category.CategoryListAdapter
import com.zalberex.norvetix.R
import com.norvetix.framework.utils.DisplayUtil.dpToPx

class DeviceCategoryActivity : BaseMvvmActivity<ActivityDeviceCategoryBinding, HistoryViewModel>() {
    private val groupList = ArrayList<CategoryModel>()
    private lateinit var leftAdapter: CategoryListAdapter
    private lateinit var rightAdapter: CategoryAdapter
    @JvmField var isAutoScrolling = false
    lateinit var  rightLayoutManager:GridLayoutManager
    /**
     * Category index the left list currently shows as selected, kept in step by both the tap
     * handler and onScrolled.
     */
    private var selectedIndex = 0

    companion object {
        const val DEFAULT_POSITION = 0
        /** Placeholder read by the shared observers (ForwardingObserver, ScrollPositionRunnable). */
        const val initialPosition = 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    override fun initListeners() {
        viewModel.historyList.observe(this) {
            it?.let {
                groupList.clear()
                groupList.addAll(it)
                leftAdapter.notifyDataSetChanged()
                rightAdapter.notifyDataSetChanged()
            }
        }
        // The first lambda sets historyList to null, which the observer's null check ignores, so
        // the groups already shown stay in place.
        viewModel.launchUI(
            { _, _ -> viewModel.historyList.value = null },
            { viewModel.getDevicesList() }
        )
    }

    @SuppressLint("DefaultLocale")
    override fun initData(savedInstanceState: Bundle?) {
        leftAdapter = CategoryListAdapter(this, groupList) { selected ->
            val position = selected as Int
            isAutoScrolling = true
            selectedIndex = position
            // Redraws the left list only when the selection actually changes.
            if (leftAdapter.selectedPosition != position) {
                leftAdapter.selectedPosition = position
                leftAdapter.notifyDataSetChanged()
            }
            // 左侧点击 → 右侧滚动到对应分类
            var targetPosition = 0
            // Each earlier category takes one header row plus its products. For example, with
            // product counts 3 and 5, tapping index 2 gives (3+1)+(5+1)=12, the adapter position
            // of the third header.
            for (i in 0 until position) {
                targetPosition += rightAdapter.categories[i].productList.size + 1
            }
            // A throwaway header is inflated and measured at the list's width so its title margin
            // can be read. The offset is the list's top padding minus that margin, so the title
            // lines up with the padded top.
            val header = layoutInflater.inflate(R.layout.item_right_header, binding.rightContentList, false)
            header.measure(View.MeasureSpec.makeMeasureSpec(binding.rightContentList.measuredWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val offset = binding.rightContentList.paddingTop - (header.findViewById<View>(R.id.tv_category_header)!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            // Stops any fling in progress so it does not fight the posted scroll.
            binding.rightContentList.stopScroll()
            binding.rightContentList.post(ScrollPositionRunnable(this@DeviceCategoryActivity, targetPosition, offset, 0))

        }
        binding.leftCategoryList.apply {
            adapter = leftAdapter
            layoutManager = LinearLayoutManager(this@DeviceCategoryActivity)
            addItemDecoration(BottomSpacingDecoration(dpToPx(8)))
        }
        // 初始化分类列表
        rightAdapter = CategoryAdapter(this,groupList) { contentItemModel ->
            contentItemModel as ContentItem
            val context: Context = this@DeviceCategoryActivity
            val intent = Intent(context, HandAddDeviceTipsActivity::class.java)
            intent.putExtra("productCode", contentItemModel.productCode)
            context.startActivity(intent)
        }
        rightLayoutManager = GridLayoutManager(this@DeviceCategoryActivity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 如果是标题，占满整行；否则占1列
                    val viewType = rightAdapter.getItemViewType(position)
                    // View type 0 is a category header, which spans both columns; each product
                    // takes one of the two.
                    return if (viewType == 0) 2 else 1
                }
            }
        }
        binding.rightContentList.apply {
            adapter = rightAdapter
            layoutManager = rightLayoutManager
            addItemDecoration(EdgeSpacingDecoration(dpToPx(12)))
             addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Clearing the flag only at idle keeps the left list from flickering through
                    // each category passed during a programmatic scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isAutoScrolling = false
                    }
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 自动滚动时跳过同步，防止闪动
                    if (isAutoScrolling) return
                    val firstVisibleItem = rightLayoutManager.findFirstVisibleItemPosition()
                    // NO_POSITION, such as when the list is empty, keeps the current selection.
                    val currentCategoryIndex = if (firstVisibleItem == RecyclerView.NO_POSITION) {
                        selectedIndex // 保持当前选中项
                    } else {
                        val firstVisibleView = rightLayoutManager.findViewByPosition(firstVisibleItem)
                        val contentTop = binding.rightContentList.paddingTop
                        val isStickyView = rightAdapter.getItemViewType(firstVisibleItem) == 0 // 仅分类头部参与粘性判断

                        // When a header is the first visible item but sits below the top padding,
                        // rows of the previous category still fill the top, so the item before it
                        // decides the category; maxOf keeps that index at 0 or above.
                        if (isStickyView && firstVisibleView != null && firstVisibleView.top > contentTop) {
                            // 如果第一个可见项是分类头部且不在顶部，尝试取它的前一个item所在分类
                            val idx = rightAdapter.findCategoryIndex(maxOf(0, firstVisibleItem - 1))
                            idx
                        } else {
                            // 普通情况，直接获取当前 item 所属分类
                            rightAdapter.findCategoryIndex(firstVisibleItem)
                        }
                    }
                    // 更新左侧选中项
                    if (currentCategoryIndex != selectedIndex) {
                        selectedIndex = currentCategoryIndex
                        if (leftAdapter.selectedPosition != currentCategoryIndex) {
                            leftAdapter.selectedPosition = currentCategoryIndex
                            leftAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
        }
        binding.rightContentList.post(DeviceUpdateTask(this, 4, binding.rightContentList))
    }
}
