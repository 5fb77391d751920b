package app.repository2

import app.network.ApiHolder

/**
 * Must run in a coroutine; the return type follows the ApiHolder.api declaration.
 */
suspend fun getUserInfo() = ApiHolder.api.getUserInfo()
