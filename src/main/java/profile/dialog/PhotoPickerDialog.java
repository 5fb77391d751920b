/*
 * Builds a full-width bottom sheet offering album, camera and cancel choices. Each choice goes to
 * its own listener, which runs the matching public callback, if set, and dismisses. A focused root
 * view with BackKeyListener sends a back-key release to the cancel text, so back goes through the
 * same path as cancel.
 */
package profile.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseDialogFragment;
import app.base2.BaseMvvmActivity;
import app.binding.DialogPhotoChooseBinding;
import app.binding4.ViewExtensionsKt;

import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class PhotoPickerDialog extends BaseDialogFragment.DialogBuilder<PhotoPickerDialog> {
    /**
     * Kept as a field so BackKeyListener can reach the cancel text.
     */
    public final DialogPhotoChooseBinding binding;
    public Function0<Unit> cancelCallback;
    public Function0<Unit> photoAlbumCallback;
    /**
     * Run by TakePicturesClickListener, while cancelCallback and photoAlbumCallback belong to the
     * cancel and album listeners.
     */
    public Function0<Unit> takePicturesCallback;

    public PhotoPickerDialog(BaseMvvmActivity baseMvvmActivity) {
        super(baseMvvmActivity);
        Intrinsics.checkNotNullParameter(baseMvvmActivity, "activity");
        DialogPhotoChooseBinding inflate = DialogPhotoChooseBinding.inflate(LayoutInflater.from(baseMvvmActivity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
        this.binding = inflate;
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        this.contentView = view;
        // A view only gets key events while it has focus, so the root is made focusable in touch
        // mode and focused before the key listener goes on.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new BackKeyListener(this));
        this.width = -1;
        this.height = -2;
        this.minHeight = R.style.BottomAnimStyle;
        // With outside taps not cancelling, leaving the sheet goes through cancel or back, and
        // both run cancelCallback.
        this.canceledOnTouchOutside = false;
        // 80 is Gravity.BOTTOM; the -1 and -2 above equal MATCH_PARENT and WRAP_CONTENT.
        this.gravity = 80;
        ConstraintLayout albumLayout = inflate.albumLayout;
        Intrinsics.checkNotNullExpressionValue(albumLayout, "mBinding.clPhotoAlbum");
        // Album and camera rows each run their own callback and then dismiss.
        ViewExtensionsKt.setClick(albumLayout, new PhotoAlbumClickListener(this));
        ConstraintLayout takePicturesLayout = inflate.takePicturesLayout;
        Intrinsics.checkNotNullExpressionValue(takePicturesLayout, "mBinding.clTakePictures");
        ViewExtensionsKt.setClick(takePicturesLayout, new TakePicturesClickListener(this));
        TextView cancelText = inflate.cancelText;
        Intrinsics.checkNotNullExpressionValue(cancelText, "mBinding.tvCancel");
        ViewExtensionsKt.setClick(cancelText, new PhotoPickerCancelClickListener(this));
    }
}
