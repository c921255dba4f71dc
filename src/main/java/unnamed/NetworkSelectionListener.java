/*
 * Receives network picks and rescan requests, and supplies the list of networks.
 */
package unnamed;

import java.util.List;

public interface NetworkSelectionListener {

  void onNetworkSelected(WifiNetworkConfig networkConfig);

  void onRescan();

  List<WifiNetworkConfig> getNetworks();
}
