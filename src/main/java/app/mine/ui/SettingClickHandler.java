package app.mine.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 设置点击处理器
 *
 * <p>
 * 处理设置图标的点击事件，跳转到设置页面。
 * </p>
 */
public final class SettingClickHandler extends Lambda implements Function1 {

    /**
     * This handler holds no state. Reuse INSTANCE instead of creating one per click.
     */
    public static final SettingClickHandler INSTANCE = new SettingClickHandler();

    public SettingClickHandler() {
        super(1);
    }

    /**
     * 执行设置点击处理
     *
     * @param layout 点击的布局视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object layout) {
        // 进入设置界面
        // No extras are attached to this route.
        ARouter.getInstance().build("/user/activity/setting").navigation();
        return Unit.INSTANCE;
    }
}
