package app.repository2

import app.network.ApiHolder
import app.request.CancelApkRequest

/**
 * A null apkId throws NullPointerException here, before any request is sent.
 */
suspend fun cancelApk(apkId: Int?) = ApiHolder.api.updateApkCancel(CancelApkRequest(apkId!!))
