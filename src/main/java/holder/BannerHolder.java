package holder;

import android.view.View;

import adapter.BaseHolder;

/** The holder type the home banner is declared with. */
public class BannerHolder extends BaseHolder {
    public BannerHolder(View itemView) {
        super(itemView);
    }
}
