/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.norvetix.main.device.mm.information.viewmodel

import app.viewmodel4.BaseViewModel
class MmInformationFirstModel: BaseViewModel()
