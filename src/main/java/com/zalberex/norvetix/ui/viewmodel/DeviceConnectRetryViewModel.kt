/*
 * View model holding only an observable retry counter that starts at zero.
 */
package com.zalberex.norvetix.ui.viewmodel

import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel

class DeviceConnectRetryViewModel : BaseViewModel(){
    val retryCount = ObservableField(0)
}
