package app.refresh;

/**
 * 刷新底部接口
 */
public interface RefreshFooter extends RefreshComponent {
    /**
     * 设置是否没有更多数据
     */
    boolean setNoMoreData(boolean noMoreData);

}
