/*
 * Shows the device's scenes in a two-column staggered grid fed by MmSceneModel's scene-list
 * LiveData, and opens MmAddSceneActivity from the title bar's right icon. A long press on a scene
 * card puts the adapter into delete mode with showDelete(true). Taps on the background, on an
 * item, or a touch on the list that barely moves put it back with showDelete(false). initView
 * builds the adapter and wires every listener, then initData subscribes to the list before asking
 * the view model to load it.
 */
package com.norvetix.main.device.mm.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base2.BaseMvvmActivity
import app.log.LogUtil
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.main.R
import com.norvetix.main.connect.adapter.MmSceneListAdapter
import com.norvetix.main.databinding.ActivityMmSceneBinding
import com.norvetix.main.device.mm.information.viewmodel.MmSceneModel
import com.norvetix.main.utils.GridItemDecoration
import kotlin.math.abs

class MmSceneActivity : BaseMvvmActivity<ActivityMmSceneBinding, MmSceneModel>() {

    private lateinit var mSceneListAdapter: MmSceneListAdapter
    /**
     * Position of the last ACTION_DOWN on the list, compared on ACTION_UP to tell a tap from a
     * drag.
     */
    var rvScrollX: Float = 0f
    var rvScrollY: Float = 0f

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MmSceneActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        getMBinding().viewModel = getMViewModel()

        getMBinding().titleBar.getRightImView().setOnClickListener {
            MmAddSceneActivity.start(this)
        }
        // These lambdas read mSceneListAdapter only when a click fires, and by then the lateinit
        // assignment further down has already run.
        getMBinding().layoutScene.setOnClickListener {
            mSceneListAdapter.showDelete(false)
        }
        getMBinding().rvScene.setOnClickListener {
            mSceneListAdapter.showDelete(false)
        }
        // A touch that barely moves between down and up counts as a tap and hides the delete buttons
        getMBinding().rvScene.setOnTouchListener { v, event ->
            if (event?.getAction() == MotionEvent.ACTION_DOWN) {
                rvScrollX = event.getX().toFloat()
                rvScrollY = event.getY().toFloat()
            } else if (event?.getAction() == MotionEvent.ACTION_UP) {
                // Both axes must stay within 5 px: down at (100, 200) and up at (103, 204) differ
                // by 3 and 4, so delete mode is hidden; a 6 px move on either axis leaves it
                // shown.
                if (v.id != 0 && abs(rvScrollX - event.getX()) <= 5 && abs(rvScrollY - event.getY()) <= 5) {
                    mSceneListAdapter.showDelete(false)
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // its items still receive clicks.
            false
        }

        mSceneListAdapter = MmSceneListAdapter()
        mSceneListAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.imv_reset_scene -> {
                        LogUtil.i("-----恢复默认")
                        val title = getString(R.string.factory_data_reset_hint)
                        val message = getString(R.string.factory_data_reset_tip)
                        CommPopupUtils.show(title, message, false, object : CommPopupListener {
                            override fun onCancel() {

                            }

                            override fun onConfirm() {

                            }
                        })
                    }

                    R.id.imv_del -> {
                        LogUtil.i("-----删除")
                    }

                    R.id.card_scene -> {
                        LogUtil.i("-----卡片")
                    }
                }
            }
        })
        mSceneListAdapter.setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
            override fun onItemChildLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ): Boolean {
                when (view.id) {
                    R.id.card_scene -> {
                        mSceneListAdapter.showDelete(true)
                    }
                }
                // Returning true reports the long press as handled for every child view, including
                // ids other than card_scene.
                return true
            }
        })
        mSceneListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mSceneListAdapter.showDelete(false)
            }
        })
        // Two columns stacked vertically, and staggered so cards of different heights pack without
        // row gaps.
        getMBinding().rvScene.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        getMBinding().rvScene.adapter = mSceneListAdapter
        getMBinding().rvScene.addItemDecoration(GridItemDecoration())
    }

    override fun initData() {
        // Uses this activity as lifecycle owner, and is registered before getScene below so the
        // loaded list reaches this observer.
        getMViewModel().sceneListLiveData.observe(
            this,
        ) { data ->
            if (data != null) {
                // addData appends, so every non-null emission adds to the items already shown
                // instead of replacing them; a null emission is ignored.
                mSceneListAdapter.addData(data)
            }
        }
        getMViewModel().getScene("")
    }


}
