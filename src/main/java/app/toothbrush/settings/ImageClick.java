/*
 * Click handler for an image on SceneEditFragment. The tapped ImageView is only null-checked, and
 * every call dismisses the fragment, so the image acts as a close button.
 */
package app.toothbrush.settings;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageClick extends Lambda implements Function1 {
    public final SceneEditFragment fragment;

    public ImageClick(SceneEditFragment sceneEditFragment) {
        super(1);
        this.fragment = sceneEditFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
