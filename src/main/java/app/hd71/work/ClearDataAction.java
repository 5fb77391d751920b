package app.hd71.work;

import kotlin.Unit;
import od.p_2;
import kotlin.jvm.internal.Lambda;

public final class ClearDataAction extends Lambda implements p_2 {
   public final ProfileViewModel viewModel;

   public ClearDataAction(ProfileViewModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public final Object c(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      // Targets ProfileViewModel.deviceInfo, not HomeViewModel's field of the same name.
      this.viewModel.deviceInfo.j(null);
      return Unit.INSTANCE;
   }
}
