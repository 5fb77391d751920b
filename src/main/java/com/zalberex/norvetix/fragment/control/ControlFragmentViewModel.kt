/*
 * View model for ControlFragment that adds nothing to BaseViewModel.
 */
package com.zalberex.norvetix.fragment.control

import com.aleyn.mvvm.base.BaseViewModel

class ControlFragmentViewModel : BaseViewModel()
