/*
 * Stops the client's target scan. It queues a ShutdownTask on the connections manager's executor
 * and waits on a one-count latch handed to that task. run does not return before waitForLatch
 * does, which keeps stop calls in step with the manager's executor.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class StopTargetScanTask implements Runnable {
  public StopTargetScanTask(ConnectionsService manager, ClientProxy clientProxy) {
    this.manager = manager;
    this.clientProxy = clientProxy;
  }

  private final ConnectionsService manager;
  private final ClientProxy clientProxy;

  @Override
  public final void run() {
    NearbyConnectionsManager connectionsManager = manager.components.connectionsManager;
    CountDownLatch latch = new CountDownLatch(1);
    connectionsManager.execute(new ShutdownTask(connectionsManager, clientProxy, latch));
    ScanFilterBuilder.waitForLatch("NearbyConnectionsManager#stopTargetScan", latch);
  }
}
