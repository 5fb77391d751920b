package com.norvetix.banner.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A page of the banner pager (the vendored banner library's BaseViewHolder). */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows the page's item; the adapters bind their pages themselves. */
    public void bindData(T data, int position, int pageSize) {
    }
}
