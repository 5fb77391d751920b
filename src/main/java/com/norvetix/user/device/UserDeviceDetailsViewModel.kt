/*
 * Empty ViewModel that UserDevicesDetailsActivity takes as its generic type.
 */
package com.norvetix.user.device

import androidx.lifecycle.ViewModel

class UserDeviceDetailsViewModel : ViewModel()
