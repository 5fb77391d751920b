package app.tb92.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Ignores code and message, passes null to the view model's firmwareUpdate, and returns Unit.
 */
public final class ConnectCallback extends Lambda implements Function2 {
   public final Tb92ControlViewModel viewModel;

   public ConnectCallback(Tb92ControlViewModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      this.viewModel.firmwareUpdate.setValue(null);
      return Unit.INSTANCE;
   }
}
