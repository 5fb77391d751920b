/*
 * Declares a view model with nothing of its own beyond BaseViewModel.
 */
package com.norvetix.user.device

import app.viewmodel4.BaseViewModel
class DeviceListViewModel :
    BaseViewModel()
