package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.banner.BaseBannerAdapter;

/**
 * The banner adapter under its decompiled name: a subclass builds a page in
 * {@link #createHolder(RecyclerView)} and shows an item in {@link #convert(BaseHolder, Object)}.
 */
public abstract class BaseAdapter<T, VH extends BaseHolder> extends BaseBannerAdapter<T, VH> {

    public abstract VH createHolder(RecyclerView parent);

    public abstract void convert(BaseHolder holder, Object item);

    @NonNull
    @Override
    protected VH onCreatePage(@NonNull ViewGroup parent) {
        return createHolder((RecyclerView) parent);
    }

    @Override
    protected void onBindPage(@NonNull VH holder, T data, int position) {
        convert(holder, data);
    }
}
