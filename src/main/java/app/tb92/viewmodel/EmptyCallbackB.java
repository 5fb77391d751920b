/*
 * Two-argument callback that does nothing with its arguments and returns Unit. It is reached
 * through the single shared instance.
 */
package app.tb92.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class EmptyCallbackB extends Lambda implements Function2 {
   public static final EmptyCallbackB instance = new EmptyCallbackB();

   public EmptyCallbackB() {
      super(2);
   }

   @Override
   public final Object invoke(Object code, Object message) {
      return Unit.INSTANCE;
   }
}
