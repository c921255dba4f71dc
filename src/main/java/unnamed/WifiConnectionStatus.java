package unnamed;

/** Status of the AccessPoint on the remote device. */
public final class WifiConnectionStatus {
  /** Returned status of the connection to WiFi network. */
  public int status;
  /** Description of current status. */
  public String message;
  /** True iff the remote WiFi chip is currently connected to a WiFi network. */
  public boolean connected;
  /** True iff the remote WiFi chip is enabled. */
  public boolean enabled;

  /**
   * Leaves status 0, message null and both flags false until the builder fills them in.
   */
  WifiConnectionStatus(){};

  public WifiConnectionStatus(
      boolean connected, boolean enabled, String message, int status) {
    this.connected = connected;
    this.enabled = enabled;
    this.message = message;
    this.status = status;
  }

  @Override
  public final int hashCode() {
    // Covers the same four fields as equals.
    return CommonUtils.hash(connected, enabled, message, status);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof WifiConnectionStatus)) {
      return false;
    }

    final WifiConnectionStatus other = (WifiConnectionStatus) obj;
    return CommonUtils.equal(connected, other.connected)
        && CommonUtils.equal(enabled, other.enabled)
        && CommonUtils.equal(message, other.message)
        && CommonUtils.equal(status, other.status);
  }
}
