/*
 * Toasts the message argument, which must be a String or the cast throws, then clears the settings
 * view model's syncState to null. code is ignored.
 */
package app.tb92.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.toast.TipToaster;

public final class SettingsCallbackB extends Lambda implements Function2 {
   public final SettingsViewModel viewModel;

   public SettingsCallbackB(SettingsViewModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      TipToaster.INSTANCE.showTipText((String)message);
      this.viewModel.syncState.setValue(null);
      return Unit.INSTANCE;
   }
}
