/*
 * Fills a fresh WifiNetworkConfig through chained setters. Callers set the remaining fields
 * directly on network, the builder's only state, and read it back when finished.
 */
package unnamed;

public final class WifiNetworkBuilder {
  public final WifiNetworkConfig network;

  public final WifiNetworkBuilder setSsid(String ssid) {
    network.ssid = ssid;
    return this;
  }

  public final WifiNetworkBuilder setAuthType(int authType) {
    this.network.authType = authType;
    return this;
  }

  public final WifiNetworkBuilder setSaved(boolean saved) {
    this.network.saved = saved;
    return this;
  }

  public WifiNetworkBuilder() {
    this.network = new WifiNetworkConfig();
  }
}
