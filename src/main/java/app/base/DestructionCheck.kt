package app.base

import app.network.ApiHolder

class DestructionCheck() {


    /**
     * Each call sends a new request; no result is cached between checks.
     */
    suspend fun check() = ApiHolder.api.destructionCheck()


}
