package app.callback2;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import router.Router;

import routing.Postcard;

/**
 * 点击后打开帮助页面。
 */
public final class OpenHelpAction extends Lambda implements Function1<AppCompatImageView, Unit> {

    public static final OpenHelpAction INSTANCE = new OpenHelpAction();

    public OpenHelpAction() {
        super(1);
    }

    public final Unit invoke(AppCompatImageView appCompatImageView) {
        Router.getInstance().getClass();
        Postcard postcard = Router.build("/user/activity/help");
        // Passed as the string "1", so the help page has to read it with getString, not getInt.
        postcard.bundle.putString("type", "1");
        postcard.send();
        return Unit.INSTANCE;
    }
}
