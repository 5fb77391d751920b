package transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Pages beside the current one shrink down to the given scale. */
public final class ScaleTransformer implements ViewPager2.PageTransformer {
    public final float minScale;

    public ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(minScale, 1 - Math.abs(position) * (1 - minScale));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
