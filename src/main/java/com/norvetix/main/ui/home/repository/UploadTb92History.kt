/*
 * Suspending call that forwards a list of Tb92HistoryBleBean records to
 * ApiManager.api.uploadTb92History.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.net.manager.ApiManager

internal suspend fun uploadTb92History(history: List<Tb92HistoryBleBean>) = ApiManager.api.uploadTb92History(history)
