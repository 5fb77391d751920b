/*
 * Fragment that inflates the fragment_control layout through BaseVMFragment, pairing it with
 * ControlFragmentViewModel. It also implements RefreshListener, so a SmartRefreshLayout can hand
 * it pull-to-refresh events. Each hook here either does nothing or only passes the call on to the
 * base class.
 */
package com.zalberex.norvetix.fragment.control

import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.lorvinix.basics.base.BaseVMFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalberex.norvetix.R
import databinding.FragmentBinding
import listener.RefreshListener

class ControlFragment : BaseVMFragment<ControlFragmentViewModel, FragmentBinding>(),
    RefreshListener {
    override fun getLayoutId() = R.layout.fragment_control


    override fun initView(state: Bundle?) {

    }


    override fun initData() {
    }

    override fun initObserve() {

    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {

    }

    override fun forResult(result: ActivityResult) {
        super.forResult(result)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
