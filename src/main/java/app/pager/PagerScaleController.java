package app.pager;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.d_2;
import androidx.viewpager2.widget.f_2;

import app.ui.shadow.CardState;
import cache.ValueHolder;
import kotlin.jvm.internal.Intrinsics;
import transformer.FadeTransformer;
import transformer.ScaleTransformer;

/**
 * Keeps at most one scale or fade transformer of its own in the shared composite list, and
 * replaces it on each setPageScale call.
 */
final public class PagerScaleController {
    public final d_2 transformers;
    public f_2 pageCallback;
    public CardState pageScaleHelper;
    public final ValueHolder adapter;
    public ViewPager2.g_2 transformer;

    public PagerScaleController() {
        CardState pageScaleHelper = new CardState();
        this.pageScaleHelper = pageScaleHelper;
        this.adapter = new ValueHolder(pageScaleHelper);
        this.transformers = new d_2();
    }

    /**
     * Recreates the helper if the public field was cleared. A new instance made here is not handed
     * to the adapter.
     */
    public final CardState getPageScaleHelper() {
        if (this.pageScaleHelper == null) {
            this.pageScaleHelper = new CardState();
        }
        return this.pageScaleHelper;
    }

    /**
     * Removes the previous transformer first, so repeated calls swap the effect instead of
     * stacking it. useScale picks scale over fade.
     */
    public final void setPageScale(float pagerScaleValue,  boolean useScale) {
        if (this.transformer != null) {
            d_2 compositePageTransformer = this.transformers;
            Intrinsics.checkNotNull(compositePageTransformer);
            ViewPager2.g_2 pageTransformer = this.transformer;
            Intrinsics.checkNotNull(pageTransformer);
            compositePageTransformer.a.remove(pageTransformer);
        }
        if (useScale) {
            this.transformer = new ScaleTransformer(pagerScaleValue);
        } else {
            this.transformer = new FadeTransformer(pagerScaleValue);
        }
        if (this.transformer != null && this.transformers != null) {
            d_2 compositePageTransformer = this.transformers;
            ViewPager2.g_2 pageTransformer = this.transformer;
            compositePageTransformer.a.add(pageTransformer);
        }
    }

}
