/*
 * Selection callback that PopupSelector hands to its adapter. When a row reports (position, item),
 * it passes the pair on to the selector's current onSelected listener, if one is set, and then
 * dismisses the popup window.
 */
package app.property;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupSelectionLambda extends Lambda implements Function2 {
  public final PopupSelector owner;

  public PopupSelectionLambda(PopupSelector owner) {
    super(2);
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int position = ((Number) obj).intValue();
    String item = (String) obj2;
    Intrinsics.checkNotNullParameter(item, "item");
    PopupSelector selector = this.owner;
    // onSelected is read at click time, so a listener assigned after show() still receives the
    // selection.
    Function2<? super Integer, ? super String, Unit> onSelected = selector.onSelected;
    if (onSelected != null) {
        onSelected.invoke(Integer.valueOf(position), item);
    }
    // The window is dismissed only after the listener returns, so the listener still runs while
    // the popup is on screen.
    PopupWindow popupWindow = selector.popupWindow;
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
    return Unit.INSTANCE;
  }
}
