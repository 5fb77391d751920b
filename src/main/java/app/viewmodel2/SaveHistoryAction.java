/*
 * A (code, msg) callback that HistoryFlushTask passes to launchUI. It sets the DeviceViewModel's
 * refreshing flag to false. If the merged list is non-empty, it also stores the list as JSON under
 * "HISTORY_INFO-" plus userKey and removes those entries from the view model's pending items.
 */
package app.viewmodel2;

import app.model.ToothbrushState;
import kotlin.Unit;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 结束刷新状态，并将合并后的历史记录写入本地存储
public final class SaveHistoryAction extends Lambda implements Function2 {
    /**
     * 合并后的历史记录
     */
    public final ArrayList<ToothbrushState> historyList;
    /**
     * 本地存储键值后缀
     */
    public final String userKey;
    /**
     * 操作绑定的DeviceViewModel
     */
    public final DeviceViewModel viewModel;

    /**
     * @param viewModel   操作绑定的DeviceViewModel
     * @param historyList 合并后的历史记录
     * @param userKey     本地存储键值后缀
     */
    public SaveHistoryAction(DeviceViewModel viewModel, ArrayList<ToothbrushState> historyList, String userKey) {
        super(2);
        this.viewModel = viewModel;
        this.historyList = historyList;
        this.userKey = userKey;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The casts run first, so a non-null argument of the wrong type throws ClassCastException
        // and nothing below happens.
        Integer code = (Integer) o;
        String msg = (String) o2;
        // The flag is cleared before the size check, so it is reset even when there is nothing to
        // store.
        viewModel.refreshing.setValue(false);
        if (historyList.size() > 0) {
            // put replaces the stored value with the whole merged list, which already includes the
            // earlier history.
            SPUtils.getInstance().put("HISTORY_INFO-" + userKey, GsonUtils.toJson(historyList));
            // removeAll compares with equals, so ToothbrushState's equality decides which pending
            // entries are dropped.
            viewModel.items.removeAll(historyList); // now stored, so no longer pending
        }
        return Unit.INSTANCE;
    }
}
