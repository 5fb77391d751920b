package app.click;

import android.view.View;

import com.norvetix.framework.popup.PopupFlSensorTimeSelect;

import model.TimeLabel;
import app.check.s_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the two values held in the s_2 holders to the popup's listener.
 */
public final class FlSensorTimeClickListener implements View.OnClickListener {
  public final PopupFlSensorTimeSelect popup;
  public final s_2 itemData1;
  public final s_2 itemData2;

  public FlSensorTimeClickListener(PopupFlSensorTimeSelect popupFlSensorTimeSelect, s_2 itemDataHolder, s_2 itemDataHolder2) {
    this.popup = popupFlSensorTimeSelect;
    this.itemData1 = itemDataHolder;
    this.itemData2 = itemDataHolder2;
  }

  @Override
  public final void onClick(View view) {
    int initialValue = PopupFlSensorTimeSelect.INITIAL_VALUE;
    PopupFlSensorTimeSelect popupFlSensorTimeSelect = this.popup;
    Intrinsics.checkNotNullParameter(popupFlSensorTimeSelect, "this$0");
    // The holders' a fields are read at click time, so values changed after construction are the
    // ones delivered.
    s_2 itemDataHolder = this.itemData1;
    Intrinsics.checkNotNullParameter(itemDataHolder, "$itemData1");
    s_2 itemDataHolder2 = this.itemData2;
    Intrinsics.checkNotNullParameter(itemDataHolder2, "$itemData2");
    PopupFlSensorTimeSelect.OnTimeSelectListener onTimeSelectListener = popupFlSensorTimeSelect.onClickListener;
    if (onTimeSelectListener != null) {
      // Both values are cast to TimeLabel, so any other content throws.
      onTimeSelectListener.onTimeSelected((TimeLabel) itemDataHolder.a, (TimeLabel) itemDataHolder2.a);
    }
    // g() runs whether or not a listener is set.
    popupFlSensorTimeSelect.g();
  }
}
