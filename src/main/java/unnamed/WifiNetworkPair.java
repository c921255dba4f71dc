/*
 * Pairs a Wi-Fi network with a string, with equality and hashing over both fields.
 * ConnectToWifiNetworkTask stores the network password in the name field.
 */
package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/** Holder for a {@link ParcelableWifiNetwork} and its associated {@link #name}. */
public final class WifiNetworkPair {
  public final ParcelableWifiNetwork network;
  public final String name;

  public WifiNetworkPair(ParcelableWifiNetwork network, String name) {
    this.network = network;
    this.name = name;
  }

  @Override
  public final boolean equals(Object obj) {
    // Identity returns true at once. Otherwise the runtime classes must match exactly before both
    // fields are compared through Checks.equal.
    boolean result = true;
    if (this != obj) {
      if (obj == null || getClass() != obj.getClass()) {
        result = false;
      } else {
        WifiNetworkPair other = (WifiNetworkPair) obj;
        if (!Checks.equal(this.network, other.network)
            || !Checks.equal(this.name, other.name)) {
          result = false;
        }
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // Hashes the same two fields that equals compares.
    return Checks.hash(this.network, this.name);
  }
}
