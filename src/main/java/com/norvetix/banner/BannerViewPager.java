package com.norvetix.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import adapter.BaseAdapter;
import adapter.BaseHolder;
import app.pager.PagerScaleController;
import app.ui.shadow.CardState;

/**
 * The app's banner pager (its own copy of a banner-pager widget): a ViewPager2 showing the pages of
 * {@link #adapter}, with the page transformers of {@link #pageScaleController}. Settings live in
 * the controller's CardState: isDragging turns looping on, isAnimating turns auto-play on, and
 * lastUpdateTime is the auto-play interval in ms. Subclasses set the adapter and the settings, then
 * call {@link #applyConfig()}.
 */
public class BannerViewPager<T, VH extends BaseHolder> extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public BaseAdapter adapter;
    public final PagerScaleController pageScaleController = new PagerScaleController();
    public final ViewPager2 viewPager;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = adapter != null ? adapter.getItemCount() : 0;
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= count ? (isLoopEnabled() ? 0 : count - 1) : next, true);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final boolean isLoopEnabled() {
        return pageScaleController.getPageScaleHelper().isDragging;
    }

    /** Hands the adapter and the page transformers to the pager and starts auto-play if set. */
    public final void applyConfig() {
        if (adapter != null) {
            viewPager.setAdapter(adapter);
        }
        viewPager.setPageTransformer(pageScaleController.transformers);
        schedule();
    }

    private void schedule() {
        removeCallbacks(autoPlay);
        CardState state = pageScaleController.getPageScaleHelper();
        if (state.isAnimating && state.lastUpdateTime > 0 && isAttachedToWindow()) {
            postDelayed(autoPlay, state.lastUpdateTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    /** Replaces the pages with the given items. */
    @SuppressWarnings("unchecked")
    public static void refreshData(BannerViewPager bannerViewPager, List list) {
        BaseAdapter adapter = bannerViewPager.adapter;
        if (adapter == null) return;
        adapter.data.clear();
        if (list != null) {
            adapter.data.addAll(list);
        }
        adapter.notifyDataSetChanged();
        bannerViewPager.schedule();
    }
}
