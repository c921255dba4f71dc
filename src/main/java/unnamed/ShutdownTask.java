package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Task to stop all connections, clear the callbacks of the client proxy and count down the latch.
 */
final class ShutdownTask implements Runnable {
    private final NearbyConnectionsManager manager;
    private final ClientProxy clientProxy;
    private final CountDownLatch latch;

    /**
     * The latch is counted down last, so a thread waiting on it resumes only after all connections
     * are stopped and the proxy's callbacks are cleared.
     */
    @Override
    public final void run() {
        manager.connectionsClient.stopAll();
        clientProxy.clearCallbacks();
        latch.countDown();
    }

    ShutdownTask(NearbyConnectionsManager manager,
                 ClientProxy clientProxy, CountDownLatch latch) {
        this.manager = manager;
        this.clientProxy = clientProxy;
        this.latch = latch;
    }
}
