/*
 * Sends a profile edit request that carries only the birthday, with code 3 and the other fields
 * null.
 */
package app.base

import app.network.ApiHolder
import app.request.EdUserProfileRequest

class UpdateBirthday(private val birthday: String) {


    suspend fun update() = ApiHolder.api.editUserInformation(
        EdUserProfileRequest(null, null, birthday, 3)
    )


}
