package app.listeners;

public final class TextColorCallback implements t4.d_2 {
  /**
   * Shared instance; a() does nothing, so that event is ignored.
   */
  public static final TextColorCallback instance = new TextColorCallback();

  @Override
  public final void a() {}
}
