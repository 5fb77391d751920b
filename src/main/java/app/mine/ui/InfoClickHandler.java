package app.mine.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 信息点击处理器
 *
 * <p>
 * 处理用户信息模块的点击事件，跳转到用户信息页面。
 * </p>
 */
public final class InfoClickHandler extends Lambda implements Function1 {

    /**
     * This handler holds no state, so one shared instance serves every click.
     */
    public static final InfoClickHandler INSTANCE = new InfoClickHandler();

    public InfoClickHandler() {
        super(1);
    }

    /**
     * 执行信息点击处理
     *
     * @param layout 点击的布局视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object layout) {
        // 跳转至个人资料界面
        // This route is opened with no extras.
        ARouter.getInstance().build("/user/activity/info").navigation();
        return Unit.INSTANCE;
    }
}
