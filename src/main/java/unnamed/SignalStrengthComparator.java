/*
 * Orders network configs by signalLevel, from strongest to weakest.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

final class SignalStrengthComparator implements Serializable, Comparator {

  @Override
  public final int compare(Object first, Object second) {
    WifiNetworkConfig networkConfigOne = (WifiNetworkConfig) first;
    WifiNetworkConfig networkConfigTwo = (WifiNetworkConfig) second;

    // Levels -50 and -70 give -70 - (-50) = -20, so -50 sorts first. If either config is null, the
    // pair counts as equal.
    return (networkConfigTwo == null || networkConfigOne == null) ? 0
        : networkConfigTwo.signalLevel - networkConfigOne.signalLevel;
  }
}
