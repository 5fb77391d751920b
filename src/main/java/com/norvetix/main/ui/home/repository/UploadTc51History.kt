/*
 * Suspending call that forwards a list of Tc51HistoryBleBean records to
 * ApiManager.api.uploadTc51History.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tc51HistoryBleBean
import com.norvetix.net.manager.ApiManager

internal suspend fun uploadTc51History(history: List<Tc51HistoryBleBean>) = ApiManager.api.uploadTc51History(history)
