/*
 * Reports a lost endpoint to the ClientProxy as a remote device built from its id.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * Task to execute onTargetLost in a background thread.
 */
final class TargetLostTask implements Runnable {
    private final TargetScanCallback parent;
    private final String endpointId;

    @Override
    public final void run() {
        // Unlike TargetFoundTask, there is no service id or filter check, so any lost endpoint is
        // reported while callbacks are set.
        if (parent.clientProxy.hasCallbacks()) {
            ParcelableRemoteDevice remoteDevice = new RemoteDeviceBuilder().withName(endpointId).getDevice();
            parent.clientProxy.onTargetLost(remoteDevice);
        }
    }

    TargetLostTask(TargetScanCallback parent, String endpointId) {
        this.parent = parent;
        this.endpointId = endpointId;
    }
}
