package app.device.hd52;

import kotlin.Unit;

public final class SecondStatusAction extends pd.k_2 implements od.p_2 {
  public final ScanViewModel owner;

  public SecondStatusAction(ScanViewModel scanViewModel) {
    super(2);
    this.owner = scanViewModel;
  }

  /**
   * Sets the owner's scanEvent to null. code and message are cast but not used.
   */
  @Override
  public final Object c(Object first, Object second) {
    Integer code = (Integer) first;
    String message = (String) second;
    this.owner.scanEvent.j(null);
    return Unit.INSTANCE;
  }
}
