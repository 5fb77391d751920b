package app.wheel;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * 滚轮改变监听器
 */
public interface WheelChangedListener {

    /**
     * 当滚轮每滚动一项时回调
     *
     * @param view  触发事件的滚轮
     * @param index 当前选中项的索引位置
     */
    void onChanged(WheelView view, int index);

    /**
     * 当滚轮发生滑动并停滞后触发
     *
     * @param view  触发事件的滚轮
     * @param index 当前选中项的索引位置
     */
    void onScrollFinished(WheelView view, int index);

}
