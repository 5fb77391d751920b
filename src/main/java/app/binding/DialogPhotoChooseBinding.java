package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Plain view binding for dialog_photo_choose. Every view is looked up once in bind, and no state
 * is kept beyond the views.
 */
public final class DialogPhotoChooseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout albumLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ConstraintLayout takePicturesLayout;

    public DialogPhotoChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout albumLayout, @NonNull ConstraintLayout takePicturesLayout, @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.albumLayout = albumLayout;
        // Fields are assigned by name, not in parameter order.
        this.cancelText = cancelText;
        this.takePicturesLayout = takePicturesLayout;
    }

    @NonNull
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogPhotoChooseBinding} without a parent.
     *
     * @return A new instance of {@link DialogPhotoChooseBinding}.
     */
    @NonNull
    public static DialogPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so attaching is never requested.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogPhotoChooseBinding} using {@code inflater}, and by optionally
     * attaching the inflated hierarchy to {@code parent}.
     *
     * @param inflater The {@link LayoutInflater} to be used for the inflation.
     * @param parent The optional parent of the inflated layout.
     * @param attachToParent Whether the inflated hierarchy should be attached to {@code
     *     parent}.
     * @return A new instance of {@link DialogPhotoChooseBinding}.
     */
    @NonNull
    public static DialogPhotoChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_photo_choose, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new instance of {@link DialogPhotoChooseBinding} bound to the root {@link View}
     * passed.
     *
     * @throws NullPointerException if a required view is missing from {@code view}.
     * @return A new bound instance of {@link DialogPhotoChooseBinding}.
     */
    @NonNull
    public static DialogPhotoChooseBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the missing view in the
            // exception text.
            id = R.id.cl_photo_album;
            ConstraintLayout clPhotoAlbum = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clPhotoAlbum == null) {
                break missingId;
            }

            id = R.id.cl_take_pictures;
            ConstraintLayout clTakePictures = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clTakePictures == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new DialogPhotoChooseBinding((ConstraintLayout) view, clPhotoAlbum, clTakePictures, tvCancel);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
