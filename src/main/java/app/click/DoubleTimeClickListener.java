/*
 * On click, reads what the two Kotlin Ref.ObjectRef holders contain at that moment, casts both to
 * TimeLabel, passes them to the popup's OnTimeSelectListener and dismisses the popup. The holders
 * are shared references, so values written into them after construction are the ones delivered.
 */
package app.click;

import android.view.View;

import com.norvetix.framework.popup.PopupDoubleTimeSelect;

import model.TimeLabel;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the two values held in the Ref.ObjectRef holders to the popup's listener.
 */
public final class DoubleTimeClickListener implements View.OnClickListener {
  public final PopupDoubleTimeSelect popup;
  public final Ref.ObjectRef itemData1;
  public final Ref.ObjectRef itemData2;

  public DoubleTimeClickListener(PopupDoubleTimeSelect popupDoubleTimeSelect, Ref.ObjectRef itemDataHolder, Ref.ObjectRef itemDataHolder2) {
    this.popup = popupDoubleTimeSelect;
    this.itemData1 = itemDataHolder;
    this.itemData2 = itemDataHolder2;
  }

  @Override
  public final void onClick(View view) {
    int initialValue = PopupDoubleTimeSelect.INITIAL_VALUE;
    PopupDoubleTimeSelect popupDoubleTimeSelect = this.popup;
    // Each captured reference is checked first; a null one throws before any listener call or
    // dismissal.
    Intrinsics.checkNotNullParameter(popupDoubleTimeSelect, "this$0");
    Ref.ObjectRef itemDataHolder = this.itemData1;
    Intrinsics.checkNotNullParameter(itemDataHolder, "$itemData1");
    Ref.ObjectRef itemDataHolder2 = this.itemData2;
    Intrinsics.checkNotNullParameter(itemDataHolder2, "$itemData2");
    PopupDoubleTimeSelect.OnTimeSelectListener onTimeSelectListener = popupDoubleTimeSelect.onClickListener;
    if (onTimeSelectListener != null) {
      // Each element must be a TimeLabel or null, or the cast throws ClassCastException.
      onTimeSelectListener.onTimeSelected((TimeLabel) itemDataHolder.element, (TimeLabel) itemDataHolder2.element);
    }
    // Runs whether or not a listener is set, so a click that passes the checks always closes the
    // popup.
    popupDoubleTimeSelect.dismiss();
  }
}
