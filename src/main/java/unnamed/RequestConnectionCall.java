/*
 * Task that requests a connection to a remote device. It checks the client proxy's state for that
 * device and may return a fixed status code at once. Only when no check trips does it build a
 * RequestConnectionTask from the request's parts, submit it to the NearbyConnectionsManager, and
 * wait for its status code. The result is always an Integer boxed as the call's Object.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.RequestConnectionParams;

import java.util.concurrent.Callable;

/**
 * Requests a connection to a remote device and blocks for the job's status code.
 */
public final class RequestConnectionCall implements Callable {
  public RequestConnectionCall(
      ConnectionsService manager, ClientProxy clientProxy, RequestConnectionParams params) {
    this.manager = manager;
    this.clientProxy = clientProxy;
    this.params = params;
  }

  private final ConnectionsService manager;
  private final ClientProxy clientProxy;
  private final RequestConnectionParams params;

  @Override
  public final Object call() {
    // Every branch assigns a value before the return.
    Integer result;
    // Checks run in this order, so a device that is both connected and connecting reports 27506. A
    // device that is only connecting reports 27503. A client with no registered callbacks gets
    // 27508. A job is submitted only when all three checks pass.
    if (clientProxy.isConnected(params.remoteDevice)) {
      result = 27506;
    } else if (clientProxy.isConnecting(params.remoteDevice)) {
      result = 27503;
    } else if (!clientProxy.hasCallbacks()) {
      result = 27508;
    } else {
      // The task is submitted to the connections manager held by the service's components, not to
      // the service itself.
      ConnectionsComponents components = manager.components;
      ParcelableRemoteDevice remoteDevice = params.remoteDevice;
      ParcelableInitiatorInfo initiatorInfo = params.initiatorInfo;
      InitiatorConnectionCallback initiatorCallback = params.initiatorCallback;
      IPayloadCallback payloadCallback = params.payloadCallback;
      // This same manager both runs the task and is passed into it.
      NearbyConnectionsManager connectionsManager = components.connectionsManager;
      // Blocks the calling thread until the job's future completes.
      result =
          ScanFilterBuilder.waitForFutureResult(
              "NearbyConnectionsManager#requestConnection",
              connectionsManager.submit(
                  new RequestConnectionTask(
                      connectionsManager,
                      initiatorInfo,
                      remoteDevice,
                      clientProxy,
                      payloadCallback,
                      initiatorCallback)));
    }
    // Returns either a code from one of the checks or the status code of the completed task.
    return result;
  }
}
