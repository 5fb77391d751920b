/*
 * Provides pressed and selected state sets and two helpers: one derives an overlay color from a
 * ColorStateList, the other tests a state set.
 */
package colors;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class ColorStateUtils {
  public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};

  public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};

  public static final int[] STATE_SELECTED = {android.R.attr.state_selected};

  /**
   * A null list yields 0, which stays fully transparent. For example, a state color with alpha
   * 0x40 returns alpha 0x80, while 0xA0 doubles past 255 and is capped at 0xFF.
   */
  public static int getStateOverlayColor(ColorStateList colors, int[] states) {
    int base = 0;
    if (colors != null) {
      base = colors.getColorForState(states, colors.getDefaultColor());
    }
    // Doubles the alpha of the state color, capped at fully opaque.
    int alpha = Color.alpha(base);
    return ColorUtils.setAlphaComponent(base, Math.min(alpha * 2, 255));
  }

  /**
   * Needs state_enabled plus at least one of focused, pressed or hovered; an empty array returns
   * false.
   */
  public static boolean isInteractive(int[] states) {
    boolean hasEnabled = false;
    boolean hasInteractive = false;
    for (int state : states) {
      if (state == android.R.attr.state_enabled) {
        hasEnabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        hasInteractive = true;
      }
    }
    return hasEnabled && hasInteractive;
  }
}
