/*
 * Suspending call that forwards the OTA state request to ApiManager.api.updateOtaState and returns
 * its result.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.OtaStateRequest

internal suspend fun updateOtaDetails(otaStateRequest: OtaStateRequest) = ApiManager.api.updateOtaState(otaStateRequest)
