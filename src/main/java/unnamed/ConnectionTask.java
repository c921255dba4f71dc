/*
 * Runs one connection attempt for RetryManager. It calls the manager's transport with the
 * manager's dispatcher callbacks and blocks until the returned task finishes.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

final class ConnectionTask implements Callable<Void> {

    private final ConnectionManager manager;
    private final DiscoveredDevice device;

    ConnectionTask(ConnectionManager manager, DiscoveredDevice device) {
        this.manager = manager;
        this.device = device;
    }
    @Override
    public final Void call() throws InterruptedException, ExecutionException {
        // Reads manager.transport at call time, so each retry uses whichever transport is current.
        return NearbySetupUtils.awaitTask(manager.transport.connect(this.device, manager.connectionCallback, manager.payloadCallback));
    }
}
