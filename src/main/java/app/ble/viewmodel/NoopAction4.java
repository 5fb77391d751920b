package app.ble.viewmodel;

public final class NoopAction4 extends pd.k_2 implements od.p_2
{
  public static final NoopAction4 INSTANCE = new NoopAction4();

  public NoopAction4()
  {
    super(2);
  }

  /**
   * Ignores both arguments and only returns cd.m_2.a; use the shared INSTANCE.
   */
  @Override
  public final Object c(Object code, Object message)
  {
    return cd.m_2.a;
  }
}
