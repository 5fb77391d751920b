/*
 * Sends a profile edit request that carries only the nickname, with code 6 and the other fields
 * null.
 */
package app.base

import app.network.ApiHolder
import app.request.EdUserProfileRequest

class UpdateNickname(private val nickname: String) {


    suspend fun update() = ApiHolder.api.editUserInformation(
        EdUserProfileRequest(nickname, null, null, 6)
    )


}
