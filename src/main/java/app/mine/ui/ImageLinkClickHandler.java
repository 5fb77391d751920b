/*
 * One-argument click callback bound to a MineFragment. It opens the member-center jump URL from
 * the MineViewModel's mallUserData in WebActivity. The clicked view is ignored.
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
 * 图片链接点击处理器
 *
 * <p>
 * 有会员中心跳转链接时，用WebActivity打开它。
 * </p>
 */
public final class ImageLinkClickHandler extends Lambda implements Function1 {

    public final MineFragment fragment;

    public ImageLinkClickHandler(MineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * 执行图片链接点击处理
     *
     * @param imageView 点击的图片视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object imageView) {
        // 打开链接的网页
        MallUserBean data = ((MineViewModel) fragment.getViewModel()).mallUserData.getValue();
        // getValue() is null until mallUserData holds a value, and the member-center URL may also
        // be null; in either case nothing opens and Unit is still returned.
        if (data != null) {
            String memberCenterJumpUrl = data.getMemberCenterJumpUrl();
            if (memberCenterJumpUrl != null) {
                WebActivity.Launcher.start(fragment.requireContext(), memberCenterJumpUrl);
            }
        }
        return Unit.INSTANCE;
    }
}
