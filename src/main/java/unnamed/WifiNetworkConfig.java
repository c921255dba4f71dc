/*
 * A mutable value that holds one Wi‑Fi network's SSID, signal level, frequency, hidden flag, auth
 * type and saved flag. of() builds a saved config through WifiNetworkBuilder, and equals and
 * hashCode compare all six fields.
 */
package unnamed;

/** Describes a WiFi network, as returned by remote network scans. */
public class WifiNetworkConfig {
  public String ssid;
  public int signalLevel;
  public int frequency;
  public boolean hidden;
  public int authType;
  public boolean saved;

  WifiNetworkConfig() {}

  /** Creates a saved network config with the given SSID and auth type. */
  public static WifiNetworkConfig of(String ssid, int authType) {
    // Only auth types 1, 2 and 3 are accepted; 0 and any other value are rejected.
    CommonUtils.checkArgument(
        (authType == 1
            || authType == 2
            || authType == 3),
        "Invalid auth type");
    return new WifiNetworkBuilder()
        .setSsid(ssid)
        .setAuthType(authType)
        .setSaved(true)
        .network;
  }

  @Override
  public int hashCode() {
    return CommonUtils.hash(
        ssid, signalLevel, frequency, hidden, authType, saved);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // Compares exact classes, so a subclass instance never equals a base instance.
    if (obj == null || getClass() != obj.getClass()) return false;
    WifiNetworkConfig other = (WifiNetworkConfig) obj;
    if (signalLevel != other.signalLevel) return false;
    if (frequency != other.frequency) return false;
    if (hidden != other.hidden) return false;
    if (authType != other.authType) return false;
    if (saved != other.saved) return false;
    if (!CommonUtils.equal(ssid, other.ssid)) return false;
    return true;
  }
}
