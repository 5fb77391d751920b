package app.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * 刷新组件
 */
public interface RefreshComponent extends OnStateChangedListener {

    /**
     * 获取样式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 获取刷新头的视图
     */
    View getView();

    /**
     * 开始执行动画
     */
    void onStartAnimator(com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * 响应手指释放
     */
    void onReleased(boolean isLoading, float percent, int offset, int frameHeight, int maxDragHeight);

    /**
     * 拖动中
     * @param percent 偏移的百分比
     * @param offset 偏移
     * @param height 高度
     */
    void onMoving(float percent, int offset, int height);

    /**
     * 初始化
     * @param refreshLayout  布局
     * @param height         标准高度
     * @param maxDragHeight  最大拖动高度
     */
    void onInitialized(LayoutProvider refreshLayout, int height, int maxDragHeight);


    /**
     * 结束更新时的回调
     *
     * @param refreshLayout   布局
     * @param success         是否成功
     */
    int onFinish(LayoutProvider refreshLayout, boolean success);

    /**
     * 执行结束动画后的回调
     */
    void onEndAnimator(LayoutProvider refreshLayout, int height, int maxDragHeight);


    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    /**
     * 设置主题颜色
     */
    void setPrimaryColors(int... colors);


}
