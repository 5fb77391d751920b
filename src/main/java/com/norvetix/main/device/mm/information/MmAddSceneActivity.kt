/*
 * Shows a two-tab screen of scene tiles. Tab 0 shows the "add" panel and any other tab shows the
 * "cover" panel. Each panel holds its own two-column staggered grid backed by a separate
 * MmAddSceneAdapter. Both grids are filled once in initView with eight built-in entries, and the
 * screen takes no input from its Intent.
 */
package com.norvetix.main.device.mm.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.norvetix.common.model.SceneBean
import app.base2.BaseMvvmActivity
import com.norvetix.main.databinding.ActivityMmAddSceneBinding
import com.norvetix.main.device.mm.information.adapter.MmAddSceneAdapter
import com.norvetix.main.device.mm.information.viewmodel.MmAddSceneModel
import com.norvetix.main.utils.GridItemDecoration

class MmAddSceneActivity : BaseMvvmActivity<ActivityMmAddSceneBinding, MmAddSceneModel>() {

    private lateinit var mAddSceneListAdapter: MmAddSceneAdapter
    private lateinit var mCoverSceneListAdapter: MmAddSceneAdapter

    override fun initView(savedInstanceState: Bundle?) {
        // Only toIndex decides which panel is visible. The two panels are always toggled together,
        // so exactly one of them shows at a time.
        mBinding.dslTabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (toIndex == 0) {
                mBinding.layoutAdd.visibility = View.VISIBLE
                mBinding.layoutCover.visibility = View.GONE
            } else {
                mBinding.layoutAdd.visibility = View.GONE
                mBinding.layoutCover.visibility = View.VISIBLE
            }
        }
        mAddSceneListAdapter = MmAddSceneAdapter()
        mBinding.rvAddSceneList.run {
            // Two spans, vertical, so tiles flow down in two staggered columns.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            adapter = mAddSceneListAdapter
            addItemDecoration(GridItemDecoration())
        }

        mCoverSceneListAdapter = MmAddSceneAdapter()
        mBinding.rvCoverSceneList.run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            adapter = mCoverSceneListAdapter
            addItemDecoration(GridItemDecoration())
        }
        // The range is inclusive, so each list gets eight entries numbered 1 to 8. Both lists get
        // the same names and differ only in the second SceneBean argument: 0 for the add list and
        // 1 for the cover list.
        for (i in 1..8) {
            mAddSceneListAdapter.addData(SceneBean("默认${i}", 0))
            mCoverSceneListAdapter.addData(SceneBean("默认${i}", 1))
        }
    }

    companion object {
        /**
         * Starts the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, MmAddSceneActivity::class.java)
            )
        }
    }
}
