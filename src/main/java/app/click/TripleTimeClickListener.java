package app.click;

import android.view.View;

import com.norvetix.framework.popup.PopupTripleTimeSelect;

import model.TimeLabel;
import app.check.s_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the three values held in the s_2 holders to the popup's timeListener.
 */
public final class TripleTimeClickListener implements View.OnClickListener {
  public final PopupTripleTimeSelect popup;
  public final s_2 itemData1;
  public final s_2 itemData2;
  public final s_2 itemData3;

  public TripleTimeClickListener(PopupTripleTimeSelect popupTripleTimeSelect, s_2 itemDataHolder, s_2 itemDataHolder2, s_2 itemDataHolder3) {
    this.popup = popupTripleTimeSelect;
    this.itemData1 = itemDataHolder;
    this.itemData2 = itemDataHolder2;
    this.itemData3 = itemDataHolder3;
  }

  @Override
  public final void onClick(View view) {
    int defaultValue = PopupTripleTimeSelect.DEFAULT_VALUE;
    PopupTripleTimeSelect popupTripleTimeSelect = this.popup;
    Intrinsics.checkNotNullParameter(popupTripleTimeSelect, "this$0");
    // The holders' a fields are read at click time, so values changed after construction are the
    // ones delivered.
    s_2 itemDataHolder = this.itemData1;
    Intrinsics.checkNotNullParameter(itemDataHolder, "$itemData1");
    s_2 itemDataHolder2 = this.itemData2;
    Intrinsics.checkNotNullParameter(itemDataHolder2, "$itemData2");
    s_2 itemDataHolder3 = this.itemData3;
    Intrinsics.checkNotNullParameter(itemDataHolder3, "$itemData3");
    PopupTripleTimeSelect.OnTripleTimeSelectedListener onTripleTimeSelectedListener = popupTripleTimeSelect.timeListener;
    if (onTripleTimeSelectedListener != null) {
        // All three values are cast to TimeLabel, so any other content throws.
        onTripleTimeSelectedListener.onSelected((TimeLabel) itemDataHolder.a, (TimeLabel) itemDataHolder2.a, (TimeLabel) itemDataHolder3.a);
    }
    // g() runs even when no listener is set.
    popupTripleTimeSelect.g();
  }
}
