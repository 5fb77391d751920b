package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.banner.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner pager's page adapter: one page per item of {@link #getData()}; a tap on a page is
 * reported to {@link #onItemClickListener} with the page's position.
 */
public abstract class BaseAdapter<T, VH extends BaseHolder> extends RecyclerView.Adapter<VH> {
    public final List<T> data = new ArrayList<>();
    public BannerViewPager.OnItemClickListener onItemClickListener;

    public final List<T> getData() {
        return data;
    }

    public abstract VH createHolder(RecyclerView parent);

    public abstract void convert(BaseHolder holder, Object item);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return data.size();
    }
}
