/*
 * Suspending call that forwards a list of HistoryInfo records to ApiManager.api.uploadHistory.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.HistoryInfo
import com.norvetix.net.manager.ApiManager

internal suspend fun uploadHistory(history: List<HistoryInfo>) = ApiManager.api.uploadHistory(history)
