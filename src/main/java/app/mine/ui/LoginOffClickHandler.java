/*
 * Click callback that sets the fragment's loginType to 0 and then calls
 * LoginServiceProvider.openPolicy with an empty string and that type.
 */
package app.mine.ui;

import com.norvetix.common.provider.LoginServiceProvider;
import com.norvetix.main.ui.mine.MineFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * 登录点击处理器（类型0）
 *
 * <p>
 * 将登录类型设为0后调用LoginServiceProvider。
 * </p>
 */
public final class LoginOffClickHandler extends Lambda implements Function1 {

    public final MineFragment fragment;

    public LoginOffClickHandler(MineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * 执行登录点击处理
     *
     * @param layout 点击的布局视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object layout) {
        // The field is written first because openPolicy reads fragment.loginType as its third
        // argument, and the fragment keeps the value after the click.
        fragment.loginType = 0;
        LoginServiceProvider.openPolicy(fragment.requireContext(), "", fragment.loginType);
        return Unit.INSTANCE;
    }
}
