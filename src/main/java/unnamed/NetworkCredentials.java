package unnamed;

/**
 * The result value cast by ProvisionWifiListener and ScanWifiProvisionListener.
 */
class NetworkCredentials {
  public final WifiNetworkConfig network;
  public final String password;
  public final long timeoutMillis;

  public NetworkCredentials(WifiNetworkConfig network, String password, long timeoutMillis) {
    this.network = network;
    this.password = password;
    this.timeoutMillis = timeoutMillis;
  }
}
