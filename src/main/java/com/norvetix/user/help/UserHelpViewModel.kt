package com.norvetix.user.help

import com.norvetix.net.viewmodel.BaseViewModel

/**
 * Declares no state or methods of its own; all behaviour comes from BaseViewModel.
 */
class UserHelpViewModel : BaseViewModel()
