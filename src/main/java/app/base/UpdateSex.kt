/*
 * Sends a profile edit request that carries only the sex value, with code 5 and the other fields
 * null.
 */
package app.base

import app.network.ApiHolder
import app.request.EdUserProfileRequest

class UpdateSex(
    private val sex: String
) {


    suspend fun update() = ApiHolder.api.editUserInformation(
        EdUserProfileRequest(null, sex, null, 5)
    )


}
