/*
 * Shared stateless click callback that navigates through ARouter to the update route with the
 * boolean extra autoUpdate set to false. The clicked view is ignored.
 */
package app.mine.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * 更新点击处理器
 *
 * <p>
 * 处理软件更新图标的点击事件，跳转到更新页面。
 * </p>
 */
public final class UpdateClickHandler extends Lambda implements Function1 {

    public static final UpdateClickHandler INSTANCE = new UpdateClickHandler();

    public UpdateClickHandler() {
        super(1);
    }

    /**
     * 执行更新点击处理
     *
     * @param layout 点击的布局视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object layout) {
        // 进入软件更新界面，不自动更新
        Postcard postcard = ARouter.getInstance().build("/user/activity/update");
        // The extra has to be on the Postcard before navigation() for the target route to receive
        // it.
        postcard.getExtras().putBoolean("autoUpdate", false);
        postcard.navigation();
        return Unit.INSTANCE;
    }
}
