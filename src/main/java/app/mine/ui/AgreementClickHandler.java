/*
 * One-argument click callback bound to a MineFragment. It reads the current MallUserBean from the
 * fragment's MineViewModel and opens its point jump URL in WebActivity. The clicked view argument
 * is ignored.
 */
package app.mine.ui;

import com.norvetix.main.ui.WebActivity;
import com.norvetix.main.ui.mine.MineFragment;

import m9.MineViewModel;
import app.model.MallUserBean;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * 积分链接点击处理器
 *
 * <p>
 * 有积分跳转链接时，用WebActivity打开它。
 * </p>
 */
public final class AgreementClickHandler extends Lambda implements Function1 {

    public final MineFragment fragment;

    public AgreementClickHandler(MineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * 执行点击处理
     *
     * @param layout 点击的布局视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object layout) {
        MallUserBean data = ((MineViewModel) fragment.getViewModel()).mallUserData.getValue();
        // getValue() is null until mallUserData holds a value, and the point URL may also be null;
        // in either case the click does nothing.
        if (data != null) {
            String pointJumpUrl = data.getPointJumpUrl();
            if (pointJumpUrl != null) {
                WebActivity.Launcher.start(fragment.requireContext(), pointJumpUrl);
            }
        }
        return Unit.INSTANCE;
    }
}
