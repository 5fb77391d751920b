/*
 * Declares a view model that adds nothing to what it inherits from BaseViewModel.
 */
package com.norvetix.user.help

import app.viewmodel4.BaseViewModel
class UserHelpViewModel : BaseViewModel()
