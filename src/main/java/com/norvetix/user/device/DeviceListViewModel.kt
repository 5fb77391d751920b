package com.norvetix.user.device

import com.norvetix.net.viewmodel.BaseViewModel

/**
 * Declares nothing of its own; all behaviour comes from BaseViewModel.
 */
class DeviceListViewModel :
    BaseViewModel()
