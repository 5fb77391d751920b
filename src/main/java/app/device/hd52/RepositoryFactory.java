/*
 * Function0 handed to LazyKt.lazy by DeviceViewModel; each invoke builds a new MainRepository, so
 * the lazy holder decides how many exist.
 */
package app.device.hd52;

import app.repository2.MainRepository;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RepositoryFactory extends Lambda implements Function0 {
  public static final RepositoryFactory INSTANCE = new RepositoryFactory();

  public RepositoryFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new MainRepository();
  }
}
