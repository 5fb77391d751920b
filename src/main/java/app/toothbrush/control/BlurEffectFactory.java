/*
 * Builds a render effect that blurs by 5 pixels on both axes, using the caller's tile mode.
 */
package app.toothbrush.control;

import android.graphics.RenderEffect;
import android.graphics.Shader;

public final class BlurEffectFactory {

    public static RenderEffect blur(Shader.TileMode tileMode) {
        return RenderEffect.createBlurEffect(5.0f, 5.0f, tileMode);
    }
}
