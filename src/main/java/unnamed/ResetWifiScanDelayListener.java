package unnamed;

/**
 * Zeroes the Wi-Fi scan repeat delay, so a finished scan posts no new one.
 */
final class ResetWifiScanDelayListener implements SuccessCallback {
  @Override
  public void onSuccess(Object param) {
    ((SetupState) param).startTime = 0;
  }
}
