/*
 * Zeroes the Wi-Fi rescan delay, so a later scan result posts no repeat scan.
 */
package unnamed;

final class ResetWifiScanDelayListener implements TransitionAction {
  @Override
  public void onTransition(Object state) {
    ((SetupState) state).wifiRescanDelayMillis = 0;
  }
}
