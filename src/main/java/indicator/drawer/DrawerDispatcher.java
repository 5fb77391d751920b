/*
 * Picks one concrete Drawer from a ShadowStyle at construction and forwards every draw call to it.
 */
package indicator.drawer;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import app.ui.shadow.ShadowStyle;

public final class DrawerDispatcher implements Drawer {

    public Drawer mDrawer;

    public DrawerDispatcher(@NonNull ShadowStyle indicatorOptions) {
        initDrawer(indicatorOptions);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        mDrawer.draw(canvas);
    }

    /**
     * 根据不同的 style 给出不同的图形
     */
    public void initDrawer(@NonNull ShadowStyle indicatorOptions) {
        // offsetY 4 gives a RoundRectDrawer, 2 gives a RectDrawer, and any other value gives a
        // DefaultDrawer. Every branch assigns, so mDrawer is never null after construction.
        switch (indicatorOptions.offsetY) {
            case 4: {
                mDrawer = new RoundRectDrawer(indicatorOptions);
            }
            break;
            case 2: {
                mDrawer = new RectDrawer(indicatorOptions);
            }
            break;
            default: {
                mDrawer = new DefaultDrawer(indicatorOptions);
            }
            break;
        }
    }

}
