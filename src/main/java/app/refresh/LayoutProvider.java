package app.refresh;

import android.view.ViewGroup;

/**
 * 布局接口
 */
public interface LayoutProvider {

    /**
     * 获取Layout
     */
    ViewGroup getLayout();
}
