/*
 * Click callback that sets the fragment's loginType to 1 and opens LoginServiceProvider.openPolicy
 * with an empty string and that type. LoginOffClickHandler does the same with 0.
 */
package app.mine.ui;

import com.norvetix.common.provider.LoginServiceProvider;
import com.norvetix.main.ui.mine.MineFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * 登录点击处理器（类型1）
 *
 * <p>
 * 将登录类型设为1后调用LoginServiceProvider。
 * </p>
 */
public final class LoginOnClickHandler extends Lambda implements Function1 {

    public final MineFragment fragment;

    public LoginOnClickHandler(MineFragment fragment) {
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
        // The value is stored on the fragment before the call, which reads it back as its third
        // argument.
        fragment.loginType = 1;
        LoginServiceProvider.openPolicy(fragment.requireContext(), "", fragment.loginType);
        return Unit.INSTANCE;
    }
}
