package viewmodel

import app.repository2.GetWallpaperContinuation
import app.viewmodel2.Tc51ControlViewModel
import app.viewmodel2.refreshBaseVersion
import app.viewmodel2.refreshVersion
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/*
 * The TC51 control screen's version and base-info requests (Tc51ControlActivity's device
 * callbacks), handed to launchUI as `new X(viewModel, value, null)`. Their errors are dropped.
 */

/** The brush reported a version that differs from the stored one: store it. */
class UpdateVersionBlock(
    private val viewModel: Tc51ControlViewModel,
    private val version: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.refreshVersion(version)
    }
}

object UpdateVersionErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}

/** The base reported a version that differs from the stored slave's one: store it. */
class UpdateBaseVersionBlock(
    private val viewModel: Tc51ControlViewModel,
    private val version: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.refreshBaseVersion(version)
    }
}

object UpdateBaseVersionErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}

/** The base reported its info: load the wallpaper it shows (themeIndex) into themeData. */
class UploadBaseInfoBlock(
    private val viewModel: Tc51ControlViewModel,
    private val themeIndex: Int,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.themeData.value = viewModel.service.requestResponse(GetWallpaperContinuation(themeIndex))
    }
}

object UploadBaseInfoErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}
