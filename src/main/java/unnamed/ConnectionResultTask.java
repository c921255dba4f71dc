/*
 * Relays a connection result from Nearby Connections to the ClientProxy on a background thread,
 * turning the endpoint id into a remote device and the resolution into a success or error status.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * Task to execute onConnectionResult in a background thread.
 */
final class ConnectionResultTask implements Runnable {
    private final BaseConnectionCallback parent;
    private final String endpointId;
    private final ConnectionResolution result;

    @Override
    public final void run() {
        // The device carries only the endpoint id, set through withName, the same way the other
        // tasks here build a device from an endpoint id.
        ParcelableRemoteDevice remoteDevice = new RemoteDeviceBuilder().withName(endpointId).getDevice();
        // Any unsuccessful resolution is reported as CommonStatusCodes.ERROR. The original code is
        // not passed on.
        Status status = result.status.isSuccess()
                ? new Status(CommonStatusCodes.SUCCESS) : new Status(CommonStatusCodes.ERROR);
        parent.clientProxy.onConnectionResult(remoteDevice, status);
    }

    ConnectionResultTask(BaseConnectionCallback baseConnectionCallback, String remoteEndpointId,
                           ConnectionResolution connectionResolution) {
        this.parent = baseConnectionCallback;
        this.endpointId = remoteEndpointId;
        this.result = connectionResolution;
    }
}
