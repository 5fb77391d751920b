/*
 * View model for DiscoverFragment that adds nothing to BaseViewModel.
 */
package com.zalberex.norvetix.fragment.discover

import com.aleyn.mvvm.base.BaseViewModel

class DiscoverFragmentViewModel : BaseViewModel()
