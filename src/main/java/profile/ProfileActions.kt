package profile

import android.view.View
import app.toast.TipToaster
import app.user.info.PopupListener
import app.user.info.UserInfoViewModel
import com.norvetix.user.info.UserInfoActivity
import profile.dialog.GenderDialog
import profile.dialog.PhotoPickerDialog

/** The avatar row: camera or album, then crop and upload. */
class AvatarClickAction(private val activity: UserInfoActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = PhotoPickerDialog(activity)
        dialog.takePicturesCallback = { activity.takePicture() }
        dialog.photoAlbumCallback = { activity.pickImage() }
        dialog.show()
    }
}

/** The birthday row: the date picker. */
class BirthdayClickAction(private val activity: UserInfoActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.showBirthdayPicker()
}

/** The nickname row: the nickname dialog. */
class NicknameClickAction(private val activity: UserInfoActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.showNicknameEditor()
}

/** The sex row: the sex sheet; a choice ("0" boy, "1" girl, "2" other) is shown and sent. */
class SexClickAction(private val activity: UserInfoActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = GenderDialog(activity)
        dialog.sexSelectedCallback = PopupListener(activity)
        dialog.show()
    }
}

/** Error block of the avatar upload: code 1000 is ignored; others show the message. */
class AvatarErrorHandler(private val viewModel: UserInfoViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        if (code != 1000) {
            TipToaster.showTipText(message)
            viewModel.avatarLiveData.value = null
        }
    }
}

/** Error block of the birthday edit. */
class BirthdayErrorHandler(private val viewModel: UserInfoViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        TipToaster.showTipText(message)
        viewModel.profileLiveData.value = null
    }
}

/** Error block of the nickname and sex edits. */
class NicknameErrorHandler(private val viewModel: UserInfoViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        TipToaster.showTipText(message)
        viewModel.profileLiveData.value = null
    }
}
