/*
 * Recycler adapter that lists scanned networks plus one trailing footer row. setNetworks replaces
 * the list, drops entries with an empty SSID, sorts with SignalStrengthComparator and notifies
 * observers. The constructor loads the listener's networks once. All view holders share one
 * NetworkClickListener, which maps a clicked position back into networks, so the list order must
 * match the binding order.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class NetworkListAdapter extends RecyclerAdapter {

  /**
   * May be null. In that case no networks are loaded and clicks are dropped.
   */
  public final NetworkSelectionListener listener;
  private final boolean showFooter = true;
  public final List<WifiNetworkConfig> networks = new ArrayList<>();
  private final Comparator<WifiNetworkConfig> comparator = new SignalStrengthComparator();
  private final NetworkClickListener clickListener = new NetworkClickListener(this);

  // The flag is ignored; the add-network item is always shown.
  public NetworkListAdapter(NetworkSelectionListener listener, boolean showAddItem) {
    this.listener = listener;
    if (this.listener != null) {
      this.setNetworks(listener.getNetworks());
    }
  }

  public final void setNetworks(List<WifiNetworkConfig> networks) {
    // Clears first, so each call replaces the list instead of appending to it.
    this.networks.clear();
    this.networks.addAll(networks);

    Iterator<WifiNetworkConfig> networksIt = this.networks.iterator();

    while (networksIt.hasNext()) {
      WifiNetworkConfig next = networksIt.next();
      // TextUtils.isEmpty is true for both null and "", so both kinds of SSID are removed.
      if (TextUtils.isEmpty(next.ssid)) {
        networksIt.remove();
      }
    }

    // Sorting after filtering leaves the strongest signal at position 0.
    Collections.sort(this.networks, this.comparator);
    this.observable.notifyChanged();
  }

  @Override
  public final int getItemCount() {
    // For example, 3 networks give 4 items; the extra one is the footer.
    return this.networks.size() + (this.showFooter ? 1 : 0);
  }

  @Override
  public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
    NetworkViewHolder viewHolder = (NetworkViewHolder) holder;
    String primaryText;
    Drawable icon;

    // The last position is the footer, which gets the add_network text and icon instead of a
    // network.
    if (viewHolder.showFooter && position == this.getItemCount() - 1) {
      primaryText = viewHolder.textView.getContext().getString(R.string.add_network);
      icon = ContextUtils.getDrawable(viewHolder.textView.getContext(), R.drawable.quantum_gm_ic_add_white_24);
    } else {
      WifiNetworkConfig networkConfig = this.networks.get(position);
      primaryText = networkConfig.ssid;
      int signalIconRes = NetworkViewHolder.getSignalIconRes(networkConfig);
      icon = ContextUtils.getDrawable(viewHolder.textView.getContext(), signalIconRes);
    }

    viewHolder.textView.setText(primaryText);
    viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
  }

  @Override
  public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.setup_wifi_list_item, parent, false);

    // Each holder gets the same shared click listener and footer flag.
    return new NetworkViewHolder(view, this.clickListener, this.showFooter);
  }
}
