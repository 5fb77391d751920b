/*
 * On click, reads the three shared Kotlin Ref.ObjectRef holders, casts each element to TimeLabel,
 * passes all three in order to the popup's OnTripleTimeSelectedListener when one is set, and then
 * dismisses the popup. Because the holders are read only now, whatever the popup last stored in
 * them is what the listener gets.
 */
package app.click;

import android.view.View;

import com.norvetix.framework.popup.PopupTripleTimeSelect;

import model.TimeLabel;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the three values held in the Ref.ObjectRef holders to the popup's timeListener.
 */
public final class TripleTimeClickListener implements View.OnClickListener {
  public final PopupTripleTimeSelect popup;
  public final Ref.ObjectRef itemData1;
  public final Ref.ObjectRef itemData2;
  public final Ref.ObjectRef itemData3;

  public TripleTimeClickListener(PopupTripleTimeSelect popupTripleTimeSelect, Ref.ObjectRef itemDataHolder, Ref.ObjectRef itemDataHolder2, Ref.ObjectRef itemDataHolder3) {
    this.popup = popupTripleTimeSelect;
    this.itemData1 = itemDataHolder;
    this.itemData2 = itemDataHolder2;
    this.itemData3 = itemDataHolder3;
  }

  @Override
  public final void onClick(View view) {
    int defaultValue = PopupTripleTimeSelect.DEFAULT_VALUE;
    PopupTripleTimeSelect popupTripleTimeSelect = this.popup;
    // Any null captured reference throws here, so neither the listener nor dismiss runs.
    Intrinsics.checkNotNullParameter(popupTripleTimeSelect, "this$0");
    Ref.ObjectRef itemDataHolder = this.itemData1;
    Intrinsics.checkNotNullParameter(itemDataHolder, "$itemData1");
    Ref.ObjectRef itemDataHolder2 = this.itemData2;
    Intrinsics.checkNotNullParameter(itemDataHolder2, "$itemData2");
    Ref.ObjectRef itemDataHolder3 = this.itemData3;
    Intrinsics.checkNotNullParameter(itemDataHolder3, "$itemData3");
    PopupTripleTimeSelect.OnTripleTimeSelectedListener onTripleTimeSelectedListener = popupTripleTimeSelect.timeListener;
    if (onTripleTimeSelectedListener != null) {
        // Argument order follows the holder order; each element must be a TimeLabel or null, or
        // the cast throws ClassCastException.
        onTripleTimeSelectedListener.onSelected((TimeLabel) itemDataHolder.element, (TimeLabel) itemDataHolder2.element, (TimeLabel) itemDataHolder3.element);
    }
    // Closes the popup even when timeListener is null.
    popupTripleTimeSelect.dismiss();
  }
}
