/*
 * Click callback bound to a MineFragment that fetches the current User from UserServiceProvider.
 * It opens that user's hair jump URL in WebActivity only when there is a user and the URL is
 * non-null.
 */
package app.mine.ui;

import com.norvetix.common.model.User;
import com.norvetix.common.provider.UserServiceProvider;
import com.norvetix.main.ui.WebActivity;
import com.norvetix.main.ui.mine.MineFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * 用户名点击处理器
 *
 * <p>
 * 当前用户有跳转链接时，用WebActivity打开它。
 * </p>
 */
public final class UserNameClickHandler extends Lambda implements Function1 {

    public final MineFragment fragment;

    public UserNameClickHandler(MineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * 执行用户名点击处理
     *
     * @param nameView 点击的用户名文本视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object nameView) {
        UserServiceProvider.INSTANCE.getClass();
        User user = UserServiceProvider.getCurrentUser();
        // getHairJumpUrl() is read twice, once for the null check and once for the launch, and the
        // user check comes first so that a missing user does not throw.
        if (user != null && user.getHairJumpUrl() != null) {
            WebActivity.Launcher.start(fragment.requireContext(), user.getHairJumpUrl());
        }
        return Unit.INSTANCE;
    }
}
