package com.norvetix.main.device.mm.information.viewmodel

import com.norvetix.net.viewmodel.BaseViewModel

/**
 * ViewModel for the add-scene screen; adds nothing to BaseViewModel.
 */
class MmAddSceneModel: BaseViewModel()
