/*
 * Uploads the held multipart file part as the avatar through the shared API.
 */
package app.base

import app.network.ApiHolder
import okhttp3.MultipartBody

class UpdateAvatar(
    private val filePart: MultipartBody.Part
) {


    suspend fun upload() = ApiHolder.api.uploadAvatar(filePart)


}
