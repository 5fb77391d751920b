/*
 * Fragment that inflates the fragment_mine layout through BaseVMFragment, pairing it with
 * MineFragmentViewModel. Its setup hooks do nothing, and its result and destroy hooks only pass
 * the call on to the base class.
 */
package com.zalberex.norvetix.fragment.mine

import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.lorvinix.basics.base.BaseVMFragment
import com.zalberex.norvetix.R
import databinding.FragmentBinding

class MineFragment : BaseVMFragment<MineFragmentViewModel, FragmentBinding>(){
    override fun getLayoutId() = R.layout.fragment_mine



    override fun initView(state: Bundle?) {

    }

    override fun initData() {
    }

    override fun initObserve() {
    }

    override fun forResult(result: ActivityResult) {
        super.forResult(result)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
