/*
 * Declares a ViewModel that adds no state or behaviour to BaseViewModel.
 */
package com.zalberex.norvetix.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class MainViewModel : BaseViewModel() {

}
