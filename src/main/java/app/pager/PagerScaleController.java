/*
 * Keeps one replaceable page transformer inside a CompositePageTransformer for a ViewPager2.
 * setPageScale removes the transformer it added last, builds a ScaleTransformer or a
 * FadeTransformer from the given value, and adds that one. Repeated calls therefore leave a single
 * such entry rather than stacking them. The CardState created at construction is shared with the
 * ValueHolder.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.CompositePageTransformer;

import app.ui.shadow.CardState;
import cache.ValueHolder;
import kotlin.jvm.internal.Intrinsics;
import transformer.FadeTransformer;
import transformer.ScaleTransformer;

final public class PagerScaleController {
    public final CompositePageTransformer transformers;
    public ViewPager2.OnPageChangeCallback pageCallback;
    public CardState pageScaleHelper;
    public final ValueHolder adapter;
    /**
     * The last transformer added by setPageScale. It is null until the first call and is used to
     * remove that transformer on the next call.
     */
    public ViewPager2.PageTransformer transformer;

    public PagerScaleController() {
        CardState pageScaleHelper = new CardState();
        this.pageScaleHelper = pageScaleHelper;
        this.adapter = new ValueHolder(pageScaleHelper);
        this.transformers = new CompositePageTransformer();
    }

    /**
     * Recreates a CardState only if the field was set to null; the new instance is not passed to
     * adapter.
     */
    public final CardState getPageScaleHelper() {
        if (this.pageScaleHelper == null) {
            this.pageScaleHelper = new CardState();
        }
        return this.pageScaleHelper;
    }

    public final void setPageScale(float pagerScaleValue,  boolean useScale) {
        if (this.transformer != null) {
            CompositePageTransformer compositePageTransformer = this.transformers;
            Intrinsics.checkNotNull(compositePageTransformer);
            ViewPager2.PageTransformer pageTransformer = this.transformer;
            Intrinsics.checkNotNull(pageTransformer);
            compositePageTransformer.removeTransformer(pageTransformer);
        }
        // Both branches assign a new transformer, so the field is non-null at the add step below.
        if (useScale) {
            this.transformer = new ScaleTransformer(pagerScaleValue);
        } else {
            this.transformer = new FadeTransformer(pagerScaleValue);
        }
        if (this.transformer != null && this.transformers != null) {
            CompositePageTransformer compositePageTransformer = this.transformers;
            ViewPager2.PageTransformer pageTransformer = this.transformer;
            compositePageTransformer.addTransformer(pageTransformer);
        }
    }

}
