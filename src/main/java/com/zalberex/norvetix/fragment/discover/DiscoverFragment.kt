/*
 * Fragment that inflates the fragment_discover layout through BaseVMFragment, pairing it with
 * DiscoverFragmentViewModel. Its setup hooks do nothing, and its result and destroy hooks only
 * pass the call on to the base class.
 */
package com.zalberex.norvetix.fragment.discover

import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.lorvinix.basics.base.BaseVMFragment
import com.zalberex.norvetix.R
import databinding.FragmentBinding

class DiscoverFragment : BaseVMFragment<DiscoverFragmentViewModel, FragmentBinding>(){
    override fun getLayoutId() = R.layout.fragment_discover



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
