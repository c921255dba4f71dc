/*
 * Fans each incoming payload out to every PayloadCallback registered with the manager.
 */
package unnamed;

import java.util.ArrayList;

/** Dispatches messages sent by the connected device to all registered {@link PayloadCallback}. */
final class ConnectionPayloadDispatcher implements PayloadCallback {

  private final ConnectionManager manager;

  ConnectionPayloadDispatcher(ConnectionManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onPayloadReceived(DiscoveredDevice device, DeviceFrame payload) {
    ArrayList<PayloadCallback> callbacks;

    synchronized (manager.payloadCallbacks) {
      // Copies the set under its lock and calls the listeners outside it, so a listener can
      // register or unregister during dispatch without a concurrent modification.
      callbacks = new ArrayList<>(manager.payloadCallbacks);
    }

    for (PayloadCallback listener : callbacks) {
      listener.onPayloadReceived(device, payload);
    }
  }
}
