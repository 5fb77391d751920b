/*
 * Two-argument callback that ignores both arguments and returns Unit. Its shared instance fills a
 * handler slot that needs no reaction.
 */
package app.tb92.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class EmptyCallbackA extends Lambda implements Function2 {
   public static final EmptyCallbackA instance = new EmptyCallbackA();

   public EmptyCallbackA() {
      super(2);
   }

   @Override
   public final Object invoke(Object code, Object message) {
      return Unit.INSTANCE;
   }
}
