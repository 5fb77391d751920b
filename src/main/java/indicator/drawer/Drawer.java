/*
 * Common contract for indicator shapes: draw onto the given canvas.
 */
package indicator.drawer;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public interface Drawer {

    void draw(@NonNull Canvas canvas);
}
