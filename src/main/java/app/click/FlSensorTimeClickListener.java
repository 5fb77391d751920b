/*
 * On click, takes the current contents of two shared Kotlin Ref.ObjectRef holders, casts them to
 * TimeLabel, gives them to the sensor popup's OnTimeSelectListener if one is set, then dismisses
 * the popup. Reading at click time means the latest values stored in the holders are delivered.
 */
package app.click;

import android.view.View;

import com.norvetix.framework.popup.PopupFlSensorTimeSelect;

import model.TimeLabel;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the two values held in the Ref.ObjectRef holders to the popup's listener.
 */
public final class FlSensorTimeClickListener implements View.OnClickListener {
  public final PopupFlSensorTimeSelect popup;
  public final Ref.ObjectRef itemData1;
  public final Ref.ObjectRef itemData2;

  public FlSensorTimeClickListener(PopupFlSensorTimeSelect popupFlSensorTimeSelect, Ref.ObjectRef itemDataHolder, Ref.ObjectRef itemDataHolder2) {
    this.popup = popupFlSensorTimeSelect;
    this.itemData1 = itemDataHolder;
    this.itemData2 = itemDataHolder2;
  }

  @Override
  public final void onClick(View view) {
    int initialValue = PopupFlSensorTimeSelect.INITIAL_VALUE;
    PopupFlSensorTimeSelect popupFlSensorTimeSelect = this.popup;
    // A null captured reference throws here, before the listener runs or the popup closes.
    Intrinsics.checkNotNullParameter(popupFlSensorTimeSelect, "this$0");
    Ref.ObjectRef itemDataHolder = this.itemData1;
    Intrinsics.checkNotNullParameter(itemDataHolder, "$itemData1");
    Ref.ObjectRef itemDataHolder2 = this.itemData2;
    Intrinsics.checkNotNullParameter(itemDataHolder2, "$itemData2");
    PopupFlSensorTimeSelect.OnTimeSelectListener onTimeSelectListener = popupFlSensorTimeSelect.onClickListener;
    if (onTimeSelectListener != null) {
      // A holder element that is neither TimeLabel nor null makes this cast throw
      // ClassCastException.
      onTimeSelectListener.onTimeSelected((TimeLabel) itemDataHolder.element, (TimeLabel) itemDataHolder2.element);
    }
    // Dismissal happens even when no listener is registered.
    popupFlSensorTimeSelect.dismiss();
  }
}
