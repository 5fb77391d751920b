package holder;

import android.view.View;

import adapter.BaseHolder;

/** The page type the home banner names (its pages are {@link ImageHolder}s). */
public class BannerHolder extends BaseHolder {
    public BannerHolder(View itemView) {
        super(itemView);
    }
}
