package app.base

import app.network.ApiHolder

/**
 * Each call sends one destruction request through the shared ApiHolder.api.
 */
class AccountDestruction {


    suspend fun destruction() = ApiHolder.api.destruction()


}
