/*
 * Requests a connection to a discovered device, blocking until Nearby Connections answers, and
 * returns the status code as the Callable result. The local endpoint name is built from the
 * initiator's display name, and connection events for the device go to a new
 * ProvisioningConnectionCallback. On failure the device is dropped from the ClientProxy; on
 * success the initiator's callback is stored for it.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

/**
 * Task to request a connection to a remote device in a background thread.
 */
final class RequestConnectionTask implements Callable {
    private final NearbyConnectionsManager manager;
    private final ParcelableInitiatorInfo initiatorInfo;
    private final ParcelableRemoteDevice device;
    private final ClientProxy clientProxy;
    private final IPayloadCallback payloadCallback;
    private final InitiatorConnectionCallback initiatorCallback;

    @Override
    public final Object call() {
        int result;
        ConnectionsClient connectionsClient = manager.connectionsClient;
        // The buffer is 98 bytes: byte 0 is set to 1, bytes 1 to 3 stay zero, and the
        // length-prefixed display name starts at offset 4. put throws BufferOverflowException if
        // the prefixed name is longer than the 94 bytes left.
        ByteBuffer buffer = ByteBuffer.allocate(98);
        ((Buffer) buffer).position(0);
        buffer.put((byte) 0x1);
        ((Buffer) buffer).position(4);
        byte[] bytes = PrefixedStrings.writePrefixedString(initiatorInfo.displayName);
        buffer.put(bytes);
        // The whole array, zero padding included, is encoded to the string passed as the local
        // endpoint name.
        Task<Void> task = connectionsClient.requestConnection(
                SafeParcelReader.encodeToString(buffer.array()), device.endpointId,
                new ProvisioningConnectionCallback(
                        manager, clientProxy, device, payloadCallback));
        result = NearbyConnectionsManager.waitForTask("#requestConnection", task);
        if (result != 0) {
            clientProxy.removeDevice(device);
        } else {
            clientProxy.setConnectionCallback(device, initiatorCallback);
        }
        return result;
    }

    RequestConnectionTask(NearbyConnectionsManager manager,
                          ParcelableInitiatorInfo initiatorInfo, ParcelableRemoteDevice device,
                          ClientProxy clientProxy, IPayloadCallback payloadCallback,
                          InitiatorConnectionCallback initiatorCallback) {
        this.manager = manager;
        this.initiatorInfo = initiatorInfo;
        this.device = device;
        this.clientProxy = clientProxy;
        this.payloadCallback = payloadCallback;
        this.initiatorCallback = initiatorCallback;
    }
}
