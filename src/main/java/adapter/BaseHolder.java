package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The banner pager's page holder: one page view. */
public class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
