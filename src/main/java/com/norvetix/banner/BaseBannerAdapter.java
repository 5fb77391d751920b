package com.norvetix.banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.banner.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner pager's adapter (the vendored library's BaseBannerAdapter). It holds the items; with
 * looping on and more than one item it shows {@link #LOOP_FACTOR} copies of them in a row, so the
 * pager can be swiped either way from the middle; {@link #getRealPosition} maps a page back to its
 * item. A tap on a page reports the item's index to both listeners.
 */
public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int LOOP_FACTOR = 500;

    protected final List<T> mList = new ArrayList<>();
    public boolean canLoop = true;
    public BannerViewPager.OnPageClickListener pageClickListener;
    public BannerViewPager.OnItemClickListener onItemClickListener;

    public List<T> getData() {
        return mList;
    }

    public void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return mList.size();
    }

    public boolean isLooping() {
        return canLoop && getRealCount() > 1;
    }

    public int getRealPosition(int position) {
        int n = getRealCount();
        return n == 0 ? 0 : ((position % n) + n) % n;
    }

    public void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        this.pageClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return isLooping() ? getRealCount() * LOOP_FACTOR : getRealCount();
    }

    /** Builds a page. */
    protected abstract VH onCreatePage(@NonNull ViewGroup parent);

    /** Shows item {@code data} (at item index {@code position}) on a page. */
    protected abstract void onBindPage(@NonNull VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreatePage(parent);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION || getRealCount() == 0) {
                return;
            }
            int index = getRealPosition(p);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(index);
            }
            if (pageClickListener != null) {
                pageClickListener.onPageClick(index);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int index = getRealPosition(position);
        T item = mList.get(index);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).bindData(item, index, getRealCount());
        }
        onBindPage(holder, item, index);
    }
}
