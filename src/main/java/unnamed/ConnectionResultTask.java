package unnamed;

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
        BaseConnectionCallback parent = this.parent;
        String remoteEndpointId = this.endpointId;
        ConnectionResolution connectionResolution = this.result;
        ParcelableRemoteDevice remoteDevice = new RemoteDeviceBuilder().withName(remoteEndpointId).getDevice();
        // Any unsuccessful resolution is reported as status 13, the value of
        // CommonStatusCodes.ERROR. The original code is not passed on.
        Status status = connectionResolution.status.isSuccess() ? new Status(0) : new Status(13);
        parent.callback.onConnectionResult(remoteDevice, status);
    }

    ConnectionResultTask(BaseConnectionCallback baseConnectionCallback, String remoteEndpointId,
                           ConnectionResolution connectionResolution) {
        this.parent = baseConnectionCallback;
        this.endpointId = remoteEndpointId;
        this.result = connectionResolution;
    }
}
