package com.norvetix.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.shadow.CardState;

import java.util.List;

/**
 * The app's banner pager (the vendored zhpan BannerViewPager): a ViewPager2 over a
 * {@link BaseBannerAdapter}, looping and auto-playing as its options say (see {@link BannerManager}).
 * A subclass sets {@link #adapter} and the options, then calls {@link #applyConfig()}; data comes
 * with {@link #refreshData}. Auto play moves one page every interval while the view is attached and
 * not touched, and stops when the view is detached.
 */
public class BannerViewPager<T, VH> extends RelativeLayout {

    /** A tap on a page, with the item's index. */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** A tap on a page, with the item's index (the adapters' listener). */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @SuppressWarnings("rawtypes")
    public BaseBannerAdapter adapter;
    public final BannerManager pageScaleController = new BannerManager();
    public final ViewPager2 viewPager;
    private boolean created;
    private boolean playing;
    private OnPageSelectedListener pageSelectedListener;

    /** The page selected (the item's index). */
    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getRealCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= adapter.getItemCount()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
            }
            if (playing) {
                postDelayed(this, interval());
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null && adapter != null && adapter.getRealCount() > 0) {
                    pageSelectedListener.onPageSelected(adapter.getRealPosition(position));
                }
            }
        });
    }

    private CardState options() {
        return pageScaleController.getPageScaleHelper();
    }

    private long interval() {
        long ms = options().lastUpdateTime;
        return ms > 0 ? ms : 3000L;
    }

    /** True when auto play is on (auto play implies looping). */
    public boolean isLoopEnabled() {
        return options().isAnimating;
    }

    public boolean isAutoPlay() {
        return options().isAnimating;
    }

    public boolean isCanLoop() {
        return options().isDragging;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        options().isAnimating = autoPlay;
        if (autoPlay) {
            options().isDragging = true;
        }
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        options().isDragging = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int ms) {
        options().lastUpdateTime = ms;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    /** Applies the options and sets the adapter on the pager (the library's create()). */
    public void applyConfig() {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager: set the adapter before applyConfig()");
        }
        adapter.canLoop = isCanLoop();
        viewPager.setAdapter(adapter);
        created = true;
        moveToStart();
        startLoop();
    }

    public void create() {
        applyConfig();
    }

    @SuppressWarnings("unchecked")
    public void create(List<? extends T> data) {
        applyConfig();
        refreshData(data);
    }

    /** Replaces the items and starts over at the first one. */
    @SuppressWarnings("unchecked")
    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        if (!created) {
            applyConfig();
        }
        stopLoop();
        adapter.setData(data);
        moveToStart();
        startLoop();
    }

    /** The decompiled static form of {@link #refreshData(List)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void refreshData(BannerViewPager pager, List list) {
        pager.refreshData(list);
    }

    @SuppressWarnings("unchecked")
    public List<T> getData() {
        return adapter != null ? adapter.getData() : java.util.Collections.emptyList();
    }

    /** The index of the item on the current page. */
    public int getCurrentItem() {
        return adapter == null ? 0 : adapter.getRealPosition(viewPager.getCurrentItem());
    }

    /** Shows item {@code index}. */
    public void setCurrentItem(int index, boolean smooth) {
        if (adapter == null || adapter.getRealCount() == 0) {
            return;
        }
        int base = viewPager.getCurrentItem() - adapter.getRealPosition(viewPager.getCurrentItem());
        viewPager.setCurrentItem(base + index, smooth);
    }

    private void moveToStart() {
        if (adapter == null) {
            return;
        }
        int n = adapter.getRealCount();
        int start = adapter.isLooping() ? n * (BaseBannerAdapter.LOOP_FACTOR / 2) : 0;
        viewPager.setCurrentItem(start, false);
    }

    public void startLoop() {
        removeCallbacks(autoPlay);
        playing = false;
        if (isAutoPlay() && adapter != null && adapter.getRealCount() > 1 && isAttachedToWindow()) {
            playing = true;
            postDelayed(autoPlay, interval());
        }
    }

    public void stopLoop() {
        playing = false;
        removeCallbacks(autoPlay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (created) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }
}
