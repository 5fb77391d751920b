/*
 * Shared stateless click callback that navigates through ARouter to the help route with the extra
 * type set to the string "2". The clicked view is ignored.
 */
package app.mine.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * 帮助点击处理器
 *
 * <p>
 * 处理帮助图标的点击事件，跳转到帮助中心页面。
 * </p>
 */
public final class HelpClickHandler extends Lambda implements Function1 {

    public static final HelpClickHandler INSTANCE = new HelpClickHandler();

    public HelpClickHandler() {
        super(1);
    }

    /**
     * 执行帮助点击处理
     *
     * @param layout 点击的布局视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object layout) {
        // 点击进入帮助中心
        Postcard postcard = ARouter.getInstance().build("/user/activity/help");
        // The extra is put on the Postcard before navigation(), so the target route receives it.
        postcard.getExtras().putString("type", "2");
        postcard.navigation();
        return Unit.INSTANCE;
    }
}
