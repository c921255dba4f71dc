/*
 * Callable that refuses a target scan for a client already holding callbacks. Otherwise it runs a
 * StartTargetScanTask with the request's scan filter and callback on the connections manager,
 * returning the task's Integer status.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.StartTargetScanParams;

import java.util.concurrent.Callable;

/**
 * Starts a target scan on the connections manager and blocks until the job reports a status code,
 * which becomes this call's result.
 */
public final class StartTargetScanCall implements Callable {
  public StartTargetScanCall(
      ConnectionsService manager, ClientProxy clientProxy, StartTargetScanParams params) {
    this.manager = manager;
    this.clientProxy = clientProxy;
    this.params = params;
  }

  private final ConnectionsService manager;
  private final ClientProxy clientProxy;
  private final StartTargetScanParams params;

  @Override
  public final Object call() {
    Integer result;
    // If callbacks are already registered, the call returns 27501 and submits no scan job.
    if (clientProxy.hasCallbacks()) {
      result = 27501;
    } else {
      // The scan job goes through NearbyConnectionsManager.submit, not the payload manager's
      // executor that sends use.
      NearbyConnectionsManager connectionsManager = manager.components.connectionsManager;
      // Blocks the calling thread until the submitted job's future completes.
      result =
          ScanFilterBuilder.waitForFutureResult(
              "NearbyConnectionsManager#startTargetScan",
              connectionsManager.submit(
                  new StartTargetScanTask(
                      connectionsManager, clientProxy, params.scanFilter,
                      params.scanCallback)));
    }
    // Returned as Object because Callable is used raw; callers unbox the Integer status.
    return result;
  }
}
