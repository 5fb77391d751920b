/*
 * Factory for SettingsViewModel's lazy repository. Each invoke builds a new
 * TbInformationRepository; the lazy wrapper calls it only once per view model.
 */
package app.tb32.firmware;

import kotlin.jvm.internal.Lambda;
import app.repository.TbInformationRepository;
import kotlin.jvm.functions.Function0;

public final class RepositoryInitializer extends Lambda implements Function0 {
  public static final RepositoryInitializer INSTANCE = new RepositoryInitializer();

  public RepositoryInitializer() {
    super(0);
  }

  @Override
  public final TbInformationRepository invoke() {
    return new TbInformationRepository();
  }
}
