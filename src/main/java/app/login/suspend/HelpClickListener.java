/*
 * Handles a click on an image view by opening the help route through ARouter with a string extra
 * "type". The clicked view is only checked for null and never read. The static INSTANCE holds no
 * state, so it can be reused for any number of views.
 */
package app.login.suspend;

import android.widget.ImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HelpClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public static final HelpClickListener INSTANCE = new HelpClickListener();

    public HelpClickListener() {
        super(1);
    }

    @Override
    public final Unit invoke(ImageView view) {
        // A null view throws here, before any navigation starts.
        Intrinsics.checkNotNullParameter(view, "it");
        Postcard postcard = ARouter.getInstance().build("/user/activity/help");
        // The "type" extra is the string "0", not an int, and is added before navigation.
        postcard.withString("type", "0");
        postcard.navigation();
        return Unit.INSTANCE;
    }
}
