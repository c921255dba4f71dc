/*
 * Mutable data shared by the setup flow: the device, scanned networks, the last error, timing
 * values and the devices found so far.
 */
package unnamed;

import android.util.ArraySet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SetupState {

  public DiscoveredDevice device;
  public List<WifiNetworkConfig> networks;
  public Exception error;
  public long wifiRescanDelayMillis;
  public long timeoutMillis;
  /**
   * An ArraySet, so the same device is stored only once.
   */
  public final Set<DiscoveredDevice> foundDevices = new ArraySet<>();

  SetupState() {
  }

  final List<DiscoveredDevice> getFoundDevices() {
    // Returns a new list, so callers can change it without touching the set.
    return new ArrayList<>(foundDevices);
  }
}
