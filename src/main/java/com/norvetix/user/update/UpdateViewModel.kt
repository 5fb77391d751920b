/*
 * Declares no members of its own beyond BaseViewModel.
 */
package com.norvetix.user.update

import app.viewmodel4.BaseViewModel
class UpdateViewModel : BaseViewModel() {

}
