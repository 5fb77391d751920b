package app.callback;

import app.toast.TipToaster;
import kotlin.Unit;
import od.p_2;
import kotlin.jvm.internal.Lambda;

public final class ClearDeviceAction extends Lambda implements p_2 {
   public final DfuOtaModel viewModel;

   public ClearDeviceAction(DfuOtaModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public final Object c(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      // The tip is shown before initialPackageLiveData.j(null). A non-String message fails at the
      // cast first.
      TipToaster.INSTANCE.showTipText(text);
      this.viewModel.initialPackageLiveData.j(null);
      return Unit.INSTANCE;
   }
}
