package com.norvetix.main.device.mm.information.viewmodel

import com.norvetix.net.viewmodel.BaseViewModel

/**
 * ViewModel that adds nothing to BaseViewModel.
 */
class MmInformationFirstModel: BaseViewModel()
