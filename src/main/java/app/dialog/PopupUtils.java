/*
 * Shows a single-choice popup over the current top activity, with dragging disabled.
 */
package app.dialog;

import android.app.Activity;
import com.blankj.utilcode.util.ActivityUtils;
import com.norvetix.framework.popup.PopupSingleSelectV2;

import java.util.ArrayList;
import com.lxj.xpopup.core.PopupInfo;

public final class PopupUtils {

   /**
    * Bits in mask override the arguments: value 4 resets selectedIndex to 0, value 8 turns loop
    * off, and value 32 replaces callbacks with a new Callbacks(null, 3). Other bits are ignored.
    * For example, mask 12 opens on the first item without looping.
    */
   public static void show(String title, ArrayList<model.ValueLabel> items, int selectedIndex, boolean loop, PopupSingleSelectV2.Callbacks callbacks, int mask) {

      if ((mask & 4) != 0) {
         selectedIndex = 0;
      }

      if ((mask & 8) != 0) {
         loop = false;
      }

      if ((mask & 32) != 0) {
         callbacks = new PopupSingleSelectV2.Callbacks(null, 3);
      }

      Activity activity = ActivityUtils.getTopActivity();
      final PopupSingleSelectV2 popup = new PopupSingleSelectV2(activity, title, items, selectedIndex, loop, false);

      popup.setCallbacks(callbacks);

      // A fresh PopupInfo replaces any existing settings on the popup, so only enableDrag is set.
      PopupInfo settings = new PopupInfo();
      settings.enableDrag = Boolean.FALSE;
      popup.popupInfo = settings;
      popup.show();
   }

}
