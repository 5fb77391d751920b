/*
 * Click callback bound to a MineFragment that opens the all-order link from the MineViewModel's
 * allOrderData in WebActivity. It does so only when that LiveData currently holds a value.
 */
package app.mine.ui;

import android.content.Context;

import com.norvetix.main.ui.WebActivity;
import com.norvetix.main.ui.mine.MineFragment;

import m9.MineViewModel;
import app.model.AllOrderBean;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * 链接文本点击处理器
 *
 * <p>
 * 处理链接文本视图的点击事件，打开全部订单链接对应的网页。
 * </p>
 */
public final class LinkTextClickHandler extends Lambda implements Function1 {

    public final MineFragment fragment;

    public LinkTextClickHandler(MineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * 执行链接文本点击处理
     *
     * @param textView 点击的链接文本视图
     * @return Unit
     */
    @Override
    public final Object invoke(Object textView) {
        // 点击时打开链接的网页
        if (((MineViewModel) fragment.getViewModel()).allOrderData.getValue() != null) {
            // After the null check the value is read a second time and cast to AllOrderBean. The
            // result of its getAllOrderLink() is passed to WebActivity without a further check.
            Context context = fragment.requireContext();
            Object data = ((MineViewModel) fragment.getViewModel()).allOrderData.getValue();
            WebActivity.Launcher.start(context, ((AllOrderBean) data).getAllOrderLink());
        }
        return Unit.INSTANCE;
    }
}
