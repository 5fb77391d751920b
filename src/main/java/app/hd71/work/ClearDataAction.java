/*
 * Two-argument callback that casts its code to Integer and its message to String, then sets the
 * bound ProfileViewModel's deviceInfo to null and returns Unit, showing no tip.
 */
package app.hd71.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ClearDataAction extends Lambda implements Function2 {
   public final ProfileViewModel viewModel;

   public ClearDataAction(ProfileViewModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      Integer codeValue = (Integer)code;
      String text = (String)message;
      this.viewModel.deviceInfo.setValue(null);
      return Unit.INSTANCE;
   }
}
