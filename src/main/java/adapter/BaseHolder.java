package adapter;

import android.view.View;

import com.norvetix.banner.base.BaseViewHolder;

/** A banner page (the decompiled name of the banner library's BaseViewHolder). */
public class BaseHolder extends BaseViewHolder<Object> {
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
