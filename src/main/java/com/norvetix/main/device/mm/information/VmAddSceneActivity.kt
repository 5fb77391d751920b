/*
 * Shows a two-tab scene picker in which each tab holds a two-column staggered grid of scenes.
 * initView wires up the tab switch, builds both lists with separate adapters and fills each with
 * the same eight placeholder names. start opens the screen with no extras.
 */
package com.norvetix.main.device.mm.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvetix.common.model.SceneBean
import app.base2.BaseMvvmActivity
import com.norvetix.main.databinding.ActivityVmAddSceneBinding
import com.norvetix.main.device.mm.information.adapter.VmAddSceneAdapter
import com.norvetix.main.device.mm.information.viewmodel.VmAddSceneModel
import com.norvetix.main.utils.GridItemDecoration

class VmAddSceneActivity : BaseMvvmActivity<ActivityVmAddSceneBinding, VmAddSceneModel>() {
    private lateinit var mAddSceneListAdapter: VmAddSceneAdapter
    private lateinit var mCoverSceneListAdapter: VmAddSceneAdapter

    override fun initView(savedInstanceState: Bundle?) {
        // Only toIndex matters: index 0 shows the add layout and every other index shows the cover
        // layout. The reselect and fromUser flags are ignored.
        mBinding.dslTabLayout.observeIndexChange {
                fromIndex, toIndex, reselect, fromUser ->
            if (toIndex == 0) {
                mBinding.layoutAdd.visibility = View.VISIBLE
                mBinding.layoutCover.visibility = View.GONE
            } else {
                mBinding.layoutAdd.visibility = View.GONE
                mBinding.layoutCover.visibility = View.VISIBLE
            }
        }
        //初始化场景列表
        mAddSceneListAdapter = VmAddSceneAdapter()
        // Two spans laid out vertically; the cover list below uses the same layout, so both tabs
        // look alike.
        mBinding.rvAddSceneList.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        mBinding.rvAddSceneList.adapter = mAddSceneListAdapter
        mBinding.rvAddSceneList.addItemDecoration(GridItemDecoration())

        mCoverSceneListAdapter = VmAddSceneAdapter()
        mBinding.rvCoverSceneList.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        mBinding.rvCoverSceneList.adapter = mCoverSceneListAdapter
        mBinding.rvCoverSceneList.addItemDecoration(GridItemDecoration())

        // The inclusive range gives eight items per list, numbered 1 to 8. Each adapter receives
        // its own SceneBean instances rather than shared ones.
        for (i in 1..8) {
            mAddSceneListAdapter.addData(SceneBean("默认$i"))
            mCoverSceneListAdapter.addData(SceneBean("默认$i"))
        }


    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VmAddSceneActivity::class.java))
        }
    }
}
