/*
 * Holder for one network row. It binds a click on the row to the shared NetworkClickListener.
 * getSignalIconRes picks the row icon from the signal level and whether the network is open.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

public final class NetworkViewHolder extends RecyclerViewHolder {

  public final TextView textView;
  /**
   * Copied from the adapter; the adapter reads it to recognise the footer row.
   */
  public final boolean showFooter;
  public final NetworkClickListener listener;
  private final View.OnClickListener clickListener = new NetworkItemClickListener(this);

  NetworkViewHolder(View itemView, NetworkClickListener listener, boolean showFooter) {
    super(itemView);
    this.showFooter = showFooter;
    this.listener = listener;
    this.textView = itemView.findViewById(R.id.network_name);

    // Every row, footer included, is clickable through the same handler.
    itemView.setOnClickListener(this.clickListener);
  }

  /**
   * WifiManager.calculateSignalLevel with 5 levels gives 0 to 4. Level 0 uses one icon for open
   * and secured networks, and authType 1 gets icons without a lock. For example, level 3 with
   * authType 2 picks the 3-bar lock icon. Any other value falls back to the 0-bar icon.
   */
  static int getSignalIconRes(WifiNetworkConfig networkConfig) {
    int signalIconRes;
    boolean isOpen = networkConfig.authType == 1;

    switch(WifiManager.calculateSignalLevel(networkConfig.signalLevel, 5)) {
      case 0:
        signalIconRes = R.drawable.quantum_gm_ic_signal_wifi_0_bar_vd_theme_24;
        break;
      case 1:
        signalIconRes =
            isOpen ? R.drawable.quantum_gm_ic_signal_wifi_1_bar_vd_theme_24
                : R.drawable.quantum_gm_ic_signal_wifi_1_bar_lock_vd_theme_24;
        break;
      case 2:
        signalIconRes =
            isOpen ? R.drawable.quantum_gm_ic_signal_wifi_2_bar_vd_theme_24
                : R.drawable.quantum_gm_ic_signal_wifi_2_bar_lock_vd_theme_24;
        break;
      case 3:
        signalIconRes =
            isOpen ? R.drawable.quantum_gm_ic_signal_wifi_3_bar_vd_theme_24
                : R.drawable.quantum_gm_ic_signal_wifi_3_bar_lock_vd_theme_24;
        break;
      case 4:
        signalIconRes =
            isOpen ? R.drawable.quantum_gm_ic_signal_wifi_4_bar_vd_theme_24
                : R.drawable.quantum_gm_ic_signal_wifi_4_bar_lock_vd_theme_24;
        break;
      default:
        signalIconRes = R.drawable.quantum_gm_ic_signal_wifi_0_bar_vd_theme_24;
    }

    return signalIconRes;
  }
}
