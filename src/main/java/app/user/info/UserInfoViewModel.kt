package app.user.info

import androidx.lifecycle.MutableLiveData
import app.base.PlainBase
import app.base.UpdateAvatar
import app.base.UpdateBirthday
import app.base.UpdateNickname
import app.base.UpdateSex
import app.model.AvatarBean
import app.repository3.BaseRepository
import app.viewmodel4.BaseViewModel
import com.norvetix.common.model.Userinfo
import okhttp3.MultipartBody

/**
 * The profile editor's state: the profile the backend answers after an edit and the uploaded
 * avatar. The edits themselves are the suspend functions of this package.
 */
class UserInfoViewModel : BaseViewModel() {
    @JvmField
    val repository: Lazy<BaseRepository> = lazy { PlainBase() }

    @JvmField
    val profileLiveData = MutableLiveData<Userinfo?>()

    @JvmField
    val avatarLiveData = MutableLiveData<AvatarBean?>()

    suspend fun updateNickname(nickname: String) = UpdateNickname(nickname).update()

    suspend fun updateSex(sex: String) = UpdateSex(sex).update()

    suspend fun updateBirthday(birthday: String) = UpdateBirthday(birthday).update()

    suspend fun updateAvatar(part: MultipartBody.Part) = UpdateAvatar(part).upload()
}
