package app.hd71.work;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ClearFlagAction extends Lambda implements Function2 {
   public final SettingsViewModel viewModel;

   public ClearFlagAction(SettingsViewModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      // The tip is shown before pairResult.setValue(null). A non-String message fails at the cast, before
      // either step runs.
      TipToaster.INSTANCE.showTipText(text);
      this.viewModel.pairResult.setValue(null);
      return Unit.INSTANCE;
   }
}
