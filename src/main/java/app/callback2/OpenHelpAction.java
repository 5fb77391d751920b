/*
 * Click action that opens the help screen through ARouter, passing a "type" extra of "1".
 */
package app.callback2;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * 点击后打开帮助页面。
 */
public final class OpenHelpAction extends Lambda<Unit> implements Function1<AppCompatImageView, Unit> {

    /**
     * Stateless, so a single shared instance is reused.
     */
    public static final OpenHelpAction INSTANCE = new OpenHelpAction();

    public OpenHelpAction() {
        super(1);
    }

    public final Unit invoke(AppCompatImageView appCompatImageView) {
        Postcard postcard = ARouter.getInstance().build("/user/activity/help");
        // The value is written straight into the postcard's extras bundle before navigation, so it
        // is delivered with the route.
        postcard.getExtras().putString("type", "1");
        postcard.navigation();
        return Unit.INSTANCE;
    }
}
