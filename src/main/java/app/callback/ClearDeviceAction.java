/*
 * Two-argument callback bound to one DfuOtaModel. invoke casts the code to Integer and the message
 * to String, shows the message as a tip, sets initialPackageLiveData to null and returns Unit.
 */
package app.callback;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ClearDeviceAction extends Lambda implements Function2 {
   public final DfuOtaModel viewModel;

   public ClearDeviceAction(DfuOtaModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      // A code that is not an Integer throws ClassCastException before any effect.
      Integer codeValue = (Integer)code;
      String text = (String)message;
      // The tip is shown before initialPackageLiveData.setValue(null). A non-String message fails at the
      // cast first.
      TipToaster.INSTANCE.showTipText(text);
      this.viewModel.initialPackageLiveData.setValue(null);
      return Unit.INSTANCE;
   }
}
