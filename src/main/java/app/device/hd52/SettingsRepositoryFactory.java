/*
 * Function0 used by SettingsViewModel's lazy holder; each invoke builds a new
 * HdInformationRepository, unlike the MainRepository factories the other view models use.
 */
package app.device.hd52;

import app.repository.HdInformationRepository;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SettingsRepositoryFactory extends Lambda implements Function0 {
  public static final SettingsRepositoryFactory INSTANCE =
          new SettingsRepositoryFactory();

  public SettingsRepositoryFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new HdInformationRepository();
  }
}
