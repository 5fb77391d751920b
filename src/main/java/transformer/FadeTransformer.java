package transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Pages beside the current one fade down to the given alpha. */
public final class FadeTransformer implements ViewPager2.PageTransformer {
    public final float minAlpha;

    public FadeTransformer(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(minAlpha, 1 - Math.abs(position) * (1 - minAlpha)));
    }
}
