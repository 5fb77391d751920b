/*
 * A TimerTask that checks the DeviceViewModel's pending items against a threshold. Once the count
 * is reached, it merges the history stored under "HISTORY_INFO-" plus userKey with those items. It
 * then hands the merged list to launchUI with a SaveHistoryAction and an
 * UploadHistoryContinuation. Below the threshold it only posts false to loading.
 */
package app.viewmodel2;

import app.model.ToothbrushState;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import java.util.ArrayList;
import java.util.TimerTask;

/**
 * 待处理条目数达到阈值时，合并本地缓存的历史记录后提交
 */
public final class HistoryFlushTask extends TimerTask {

    /**
     * 触发提交所需的最少条目数
     */
    public final int threshold;
    /**
     * 本地存储键值后缀
     */
    public final String userKey;
    /**
     * 操作绑定的DeviceViewModel
     */
    public final DeviceViewModel viewModel;

    /**
     * @param viewModel 操作绑定的DeviceViewModel
     * @param threshold 触发提交所需的最少条目数
     * @param userKey   本地存储键值后缀
     */
    public HistoryFlushTask(DeviceViewModel viewModel, int threshold, String userKey) {
        this.viewModel = viewModel;
        this.threshold = threshold;
        this.userKey = userKey;
    }

    @Override
    public final void run() {
        // Example: with threshold 5, four pending items post false and stop, while five or more
        // start the merge. A threshold of 0 or less starts it even with no pending items.
        if (viewModel.items.size() >= threshold) {
            // 运行于计时器线程，故使用 postValue
            viewModel.loading.postValue(true);
            final ArrayList<ToothbrushState> historyItems = new ArrayList<>();
            String history = SPUtils.getInstance().getString("HISTORY_INFO-" + userKey);
            ArrayList<ToothbrushState> items = null;
            // When nothing is stored, or parsing yields null or an empty list, the size check
            // below skips it and only the pending items are merged.
            if (history != null) {
                items = GsonUtils.fromJson(history, GsonUtils.getListType(ToothbrushState.class));
            }
            if (items != null && items.size() > 0) historyItems.addAll(items);
            // Stored history goes first and pending items after; for example, 3 stored plus 5
            // pending gives an 8-entry list in that order.
            historyItems.addAll(viewModel.items);
            final ArrayList<ToothbrushState> historySave = historyItems;
            // The same merged list object is given to both the save action and the continuation,
            // so a change made to it by one is seen by the other.
            viewModel.launchUI(new SaveHistoryAction(viewModel, historySave, userKey), new UploadHistoryContinuation(viewModel, historySave, userKey, null));
        } else {
            viewModel.loading.postValue(false);
        }
    }
}
