package com.norvetix.main.ui.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

// 拖动动作接口
public interface ItemTouchHelperAdapter {
    /**
     * item移动回调
     * @param fromHolder 移动前holder
     * @param toHolder 移动后holder
     */
    void onItemMove(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder toHolder);

    /**
     * item左滑侧滑删除
     * @param holder Item的holder
     */
    void onItemDismiss(RecyclerView.ViewHolder holder);
    // 拖拽选中
    void onItemSelect(RecyclerView.ViewHolder holder);
    // 拖拽结束
    void onItemClear(RecyclerView.ViewHolder holder);
}
