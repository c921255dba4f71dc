/*
 * Parses each received byte array as a DeviceFrame and forwards it, with the sender wrapped in a
 * new DiscoveredDevice, to the PayloadCallback given at construction; bytes that fail to parse
 * never reach it.
 */
package unnamed;

import java.util.logging.Level;

/**
 * Hands the payloads the setup service receives to the app's {@link PayloadCallback}, each parsed
 * as a {@link DeviceFrame}. Bytes that are not a frame are logged and dropped.
 */
public final class PayloadCallbackWrapper {
    private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    private final PayloadCallback callback;

    public PayloadCallbackWrapper(PayloadCallback callback) {
        this.callback = callback;
    }

    public void onPayloadReceived(RemoteEndpoint deviceId, byte[] bytes) {
        DeviceFrame frame;
        try {
            // DEFAULT_INSTANCE tells parseFrom which message type to read the bytes as.
            frame = ProtoMessage.parseFrom(DeviceFrame.DEFAULT_INSTANCE, bytes);
        } catch (InvalidProtocolBufferException e) {
            logger.at(Level.SEVERE).withCause(e).log("Error converting payload to proto message");
            return;
        }
        callback.onPayloadReceived(new DiscoveredDevice(deviceId), frame);
    }
}
