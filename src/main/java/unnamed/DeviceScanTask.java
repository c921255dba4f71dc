/*
 * Callable for the retried "deviceScan" operation. It starts discovery on the manager's current
 * transport with its scan dispatcher and blocks until that task completes.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

final class DeviceScanTask implements Callable<Void> {
    private final ConnectionManager manager;
    DeviceScanTask(ConnectionManager manager) {
        this.manager = manager;
    }
    @Override
    public final Void call() throws InterruptedException, ExecutionException {
        return NearbySetupUtils.awaitTask(manager.transport.startDiscovery(manager.deviceScanCallback));
    }
}
