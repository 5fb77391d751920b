/*
 * Ignores both arguments and sets the home view model's modeStatus to null. Observers of
 * driverUpdateInfo see the null too, because both names hold one LiveData.
 */
package app.tb92.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class HomeCallbackB extends Lambda implements Function2 {
   public final HomeViewModel viewModel;

   public HomeCallbackB(HomeViewModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object code, Object message) {
      this.viewModel.modeStatus.setValue(null);
      return Unit.INSTANCE;
   }
}
