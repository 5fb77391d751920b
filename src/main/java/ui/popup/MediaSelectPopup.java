/*
 * Bottom dialog builder that offers camera or album as a media source. The constructor inflates
 * the layout and configures the dialog. It wires each option to a handler that calls the matching
 * optional callback and then dismisses. The back key is routed to the cancel button, so back
 * behaves like tapping Cancel. setMediaType adjusts the title from a type string.
 */
package ui.popup;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseDialogFragment;

import com.norvetix.main.ui.WebActivity;
import com.zalberex.norvetix.R;

import app.binding4.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import layout.PopupBinding;
import kotlin.text.StringsKt;


/**
 * 选择媒体来源（相机、相册选择器）的弹窗。
 * 内置了按键事件的拦截、子控件的监听等事件。
 */
public final class MediaSelectPopup extends BaseDialogFragment.DialogBuilder<MediaSelectPopup> {

    /**
     * Also used by BackKeyListener to click tvCancel.
     */
    public final PopupBinding binding;
    /**
     * The three callbacks are optional and may be set at any time before a click; while one is
     * null, its option only dismisses the dialog.
     */
    public Function0<Unit> cameraCallback;
    public Function0<Unit> albumCallback;
    public Function0<Unit> cancelCallback;

    public MediaSelectPopup(WebActivity activity) {
        super(activity);
        PopupBinding inflate = PopupBinding.inflate(LayoutInflater.from(activity));
        binding = inflate;
        View root = binding.root;
        contentView = root;
        // The root must be focusable and focused, or the key listener registered next would not
        // receive the back key.
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        root.setOnKeyListener(new BackKeyListener(this));
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog
        // that is as tall as its content.
        width = -1;
        height = -2;
        animStyle = R.style.BottomAnimStyle;
        // Outside taps do not close the dialog, so it closes only through an option, Cancel or the
        // back key.
        canceledOnTouchOutside = false;
        gravity = Gravity.BOTTOM;
        ConstraintLayout clCamera = binding.clCamera;
        ViewExtensionsKt.click(clCamera, new CameraClickHandler(this));
        ConstraintLayout clAlbum = binding.clAlbum;
        ViewExtensionsKt.click(clAlbum, new AlbumClickHandler(this));
        AppCompatTextView tvCancel = binding.tvCancel;
        ViewExtensionsKt.click(tvCancel, new CancelClickHandler(this));
    }

    /**
     * The match is case-sensitive, and "video" is checked first, so "video/image" gets the video
     * title. A string containing neither word leaves the title unchanged.
     */
    public final void setMediaType(String str) {
        if (StringsKt.contains(str, "video", false)) binding.tvTitle.setText(R.string.video);
        else if (StringsKt.contains(str, "image", false)) binding.tvTitle.setText(R.string.image);
    }
}
