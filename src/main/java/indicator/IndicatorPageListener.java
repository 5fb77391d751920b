package indicator;

import androidx.viewpager.widget.ViewPager;

import app.ui.shadow.ShadowStyle;

/**
 * ViewPager page listener that also accepts the ShadowStyle options it draws with.
 */
public interface IndicatorPageListener extends ViewPager.h_2 {
   void setIndicatorOptions(ShadowStyle options);
}
