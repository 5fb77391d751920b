/*
 * View model for MineFragment that adds nothing to BaseViewModel.
 */
package com.zalberex.norvetix.fragment.mine

import com.aleyn.mvvm.base.BaseViewModel

class MineFragmentViewModel : BaseViewModel()
