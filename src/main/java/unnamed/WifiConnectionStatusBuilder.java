package unnamed;

/** Holds a {@link WifiConnectionStatus} while it is being filled in. */
public final class WifiConnectionStatusBuilder {
  /**
   * Created once per builder. Callers set fields on it directly and return it.
   */
  public final WifiConnectionStatus status = new WifiConnectionStatus();
}
