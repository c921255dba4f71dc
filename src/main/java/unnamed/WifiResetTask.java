package unnamed;

/**
 * Toggle wifi to see if that establishes the connections. This only happens if the wifi is
 * still connected when the task runs.
 */
final class WifiResetTask implements Runnable {
  private final NearbyTransport transport;

  WifiResetTask(NearbyTransport transport) {
    this.transport = transport;
  }

  @Override
  public final void run() {
    // Checked again at run time: if Wi-Fi dropped during the wait, nothing is toggled or reported.
    if (transport.isWifiConnected()) {
      transport.wifiManager.setWifiEnabled(false);
      transport.wifiManager.setWifiEnabled(true);
      NearbySetupUtils.logEvent(new ConnectionsStuckEvent());
    }
  }
}
