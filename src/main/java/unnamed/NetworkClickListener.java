/*
 * Turns a clicked row position into a call on the adapter's selection listener. Clicks are dropped
 * when there is no listener.
 */
package unnamed;

public class NetworkClickListener {

  public final NetworkListAdapter adapter;

  public void onItemClick(int position) {
    if (this.adapter.listener != null) {
      // The footer row comes right after the last network. With 3 networks, position 3 triggers
      // onRescan and positions 0 to 2 select a network.
      if (position == this.adapter.networks.size()) {
        // adding a network
        this.adapter.listener.onRescan();
      } else {
        // Clicked on a known network
        this.adapter.listener.onNetworkSelected(this.adapter.networks.get(position));
      }
    }
  }

  NetworkClickListener(NetworkListAdapter adapter) {
    this.adapter = adapter;
  }
}
