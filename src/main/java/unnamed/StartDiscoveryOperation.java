/*
 * Starts discovery for one serviceId. It wraps the listener holder in a new DiscoveryListenerStub,
 * registers that stub in nearbyClient.discoveryListeners, and sends a startDiscovery request
 * carrying two binders. One binder is a ResultListenerStub that completes the task through
 * ResultCallbackAdapter; the other is the discovery stub that receives endpoint events. The task
 * completes when the service reports through the result listener, not when execute returns.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzdoy;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

final class StartDiscoveryOperation extends TaskOperation {
  private NearbyConnectionsClient connectionManager;
  private String serviceId;
  private ListenerHolder listenerHolder;
  private DiscoveryOptions options;

  StartDiscoveryOperation(NearbyConnectionsClient connectionManager, ListenerHolder registrationHolder, String serviceId,
      ListenerHolder listenerHolder, DiscoveryOptions options) {
    // registrationHolder goes to TaskOperation, while listenerHolder is the holder the discovery
    // stub notifies; the two are kept separate.
    super(registrationHolder);
    this.connectionManager = connectionManager;
    this.serviceId = serviceId;
    this.listenerHolder = listenerHolder;
    this.options = options;
  }

  @Override
  protected final void execute(
      ClientHandle clientHandle, TaskCompletionSource taskCompletionSource) {
    NearbyClient nearbyClient = (NearbyClient) clientHandle;
    ResultCallback<Status> resultCallback = new ResultCallbackAdapter<>(taskCompletionSource);
    BinderStub discoveryListenerStub = new DiscoveryListenerStub(listenerHolder);
    // The stub is registered before the request is sent, so it is already tracked when the service
    // starts delivering events.
    nearbyClient.discoveryListeners.add(discoveryListenerStub);
    ((NearbyConnectionService) nearbyClient.getService()).startDiscovery(new zzdoy(
        new ResultListenerStub(resultCallback).asBinder(), null, serviceId, 0L, options,
        discoveryListenerStub.asBinder()));
  }
}
