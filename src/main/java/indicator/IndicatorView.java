/*
 * Draws a page indicator whose look and size come from the base view's ShadowStyle. A
 * DrawerDispatcher built from those options does the drawing. refresh rebuilds the dispatcher and
 * setIndicatorOptions reinitialises it. onMeasure sizes the view from the dispatcher's BaseDrawer,
 * and onDraw rotates the canvas by the orientation stored in offsetX before drawing.
 */
package indicator;

import android.content.Context;
import android.graphics.Canvas;

import indicator.drawer.DrawerDispatcher;

import indicatorbase.BaseDrawer;
import indicatorbase.BaseIndicatorView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.shadow.ShadowStyle;

public final class IndicatorView extends BaseIndicatorView {
   public DrawerDispatcher drawer;

   public IndicatorView(Context context) {
      super(context, null, 0);
      // Throws at once if the base view's options are null, since the dispatcher is built from
      // them.
      Intrinsics.checkNotNullParameter(this.getMIndicatorOptions(), "indicatorOptions");
      this.drawer = new DrawerDispatcher(this.getMIndicatorOptions());
   }

   @Override
   public final void refresh() {
      // The dispatcher is rebuilt first, so it reflects the options as they stand when refresh
      // runs.
      this.drawer = new DrawerDispatcher(this.getMIndicatorOptions());
      super.refresh();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // offsetX 1 turns the canvas 90 degrees about (width/2, width/2), so drawing along x runs
      // down the view. offsetX 3 turns it 180 degrees about the centre, and other values leave it
      // unrotated.
      if (this.getMIndicatorOptions().offsetX == 1) {
         canvas.rotate(90.0F, (float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F);
      } else if (this.getMIndicatorOptions().offsetX == 3) {
         canvas.rotate(180.0F, (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F);
      }

      this.drawer.draw(canvas);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      this.drawer.getClass();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      BaseDrawer baseDrawer = this.drawer.drawer;
      if (baseDrawer != null) {
         ShadowStyle options = baseDrawer.options;
         float smaller = options.cornerRadius;
         float shadowRadius = options.shadowRadius;
         // maxSize and minSize take the larger and smaller of cornerRadius and shadowRadius; with
         // 10 and 6, maxSize is 10 and minSize is 6.
         baseDrawer.maxSize = smaller < shadowRadius ? shadowRadius : smaller;
         if (smaller > shadowRadius) {
            smaller = shadowRadius;
         }
         baseDrawer.minSize = smaller;
         int crossSize;
         int length;
         int pageCount;
         // offsetX 1 makes the length the height and the cross size the width; any other value
         // swaps them.
         if (options.offsetX == 1) {
            crossSize = baseDrawer.getCrossSize();
            pageCount = options.padding;
            // padding serves as the page count. With padding 3, elevation 8, maxSize 10 and
            // minSize 6: 2×8 + 10 + 2×6 + 6 = 44.
            length = (int)((float)(pageCount - 1) * options.elevation + baseDrawer.maxSize + (float)(pageCount - 1) * baseDrawer.minSize) + 6;
            baseDrawer.measureResult.width = crossSize;
            baseDrawer.measureResult.height = length;
         } else {
            pageCount = options.padding;
            length = (int)((float)(pageCount - 1) * options.elevation + baseDrawer.maxSize + (float)(pageCount - 1) * baseDrawer.minSize) + 6;
            crossSize = baseDrawer.getCrossSize();
            baseDrawer.measureResult.width = length;
            baseDrawer.measureResult.height = crossSize;
         }

         this.setMeasuredDimension(baseDrawer.measureResult.width, baseDrawer.measureResult.height);
      } else {
         // A dispatcher without a BaseDrawer throws an uninitialised-property error here instead
         // of measuring.
         Intrinsics.throwUninitializedPropertyAccessException("mIDrawer");
         throw null;
      }
   }

   public void setIndicatorOptions(ShadowStyle options) {
      Intrinsics.checkNotNullParameter(options, "options");
      // The base view takes the options first, then the existing dispatcher reinitialises from
      // them.
      super.setIndicatorOptions(options);
      DrawerDispatcher dispatcher = this.drawer;
      dispatcher.getClass();
      dispatcher.initDrawer(options);
   }

   public final void setOrientation(int orientation) {
      // Only stores the value. onMeasure and onDraw read it the next time they run.
      this.getMIndicatorOptions().offsetX = orientation;
   }
}
