/*
 * Factory used by DeviceViewModel's lazy repository. Each invoke returns a new MainRepository, and
 * the lazy wrapper calls it once.
 */
package app.tb32.firmware;

import kotlin.jvm.internal.Lambda;
import app.repository2.MainRepository;
import kotlin.jvm.functions.Function0;

public final class StatusRepositoryInitializer extends Lambda implements Function0 {
  public static final StatusRepositoryInitializer INSTANCE = new StatusRepositoryInitializer();

  public StatusRepositoryInitializer() {
    super(0);
  }

  @Override
  public final MainRepository invoke() {
    return new MainRepository();
  }
}
