/*
 * Layout-change listener that compares the view's new and old widths. Only when the width differs
 * does it post, to the RecyclerView's message queue, a PostedStep built with 25 and that
 * RecyclerView.
 */
package app.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.main.ui.mine.MineFragment;

/**
 * RecyclerView布局监听器
 *
 * <p>
 * 当RecyclerView的宽度发生变化时，向其投递一个任务。
 * </p>
 */
public final class RecyclerLayoutListener implements View.OnLayoutChangeListener {

    public final MineFragment fragment;
    public final RecyclerView recyclerView;

    public RecyclerLayoutListener(MineFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Changes to height only, and re-layouts at the same width, post nothing.
        if ((right - left) != (oldRight - oldLeft)) {
            // 宽度变化后重新处理布局
            recyclerView.post(new androidx.activity.PostedStep(25, recyclerView));
        }
    }
}
