package com.norvetix.user.update

import com.norvetix.net.viewmodel.BaseViewModel

/**
 * Holds no state or methods of its own beyond BaseViewModel.
 */
class UpdateViewModel : BaseViewModel() {

}
