package chooser

import android.content.Intent
import app.toast.TipToaster
import com.norvetix.main.ui.WebActivity

/** Without the permissions the page's file chooser gets no file. */
private fun WebActivity.denied() {
    filePathCallback?.onReceiveValue(null)
    filePathCallback = null
    TipToaster.showTipText("permission denied")
}

/** Any file type (all MIME types): the system file picker, whose answer the picker launcher parses. */
class GalleryCallback(private val activity: WebActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return activity.denied()
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        activity.pickerLauncher?.launch(Intent.createChooser(intent, null))
    }
}

/** Camera and media permissions granted: the camera, for a photo or a video as the page accepts. */
class CameraCallback(private val activity: WebActivity, private val acceptType: String) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return activity.denied()
        activity.openCamera(activity, acceptType)
    }
}

/** Storage permissions granted: the gallery, for images or videos as the page accepts. */
class PickerCallback(private val activity: WebActivity, private val acceptType: String) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return activity.denied()
        activity.openGallery(activity, acceptType)
    }
}
