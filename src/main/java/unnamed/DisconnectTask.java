/*
 * Disconnects one remote device. It queues a DisconnectDeviceTask on the connections manager's
 * executor, then waits through ScanFilterBuilder.waitForLatch on a latch handed to that task, so
 * run does not return before that wait ends.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.DisconnectParams;

import java.util.concurrent.CountDownLatch;

public final class DisconnectTask implements Runnable {
  public DisconnectTask(
      ConnectionsService manager, ClientProxy clientProxy, DisconnectParams params) {
    this.manager = manager;
    this.clientProxy = clientProxy;
    this.params = params;
  }

  private final ConnectionsService manager;
  private final ClientProxy clientProxy;
  private final DisconnectParams params;

  @Override
  public final void run() {
    NearbyConnectionsManager connectionsManager = manager.components.connectionsManager;
    // The count is one, so a single countDown on this latch ends the wait.
    CountDownLatch latch = new CountDownLatch(1);
    connectionsManager.execute(
        new DisconnectDeviceTask(connectionsManager, params.device, clientProxy, latch));
    ScanFilterBuilder.waitForLatch("#disconnect", latch);
  }
}
