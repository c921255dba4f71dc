/*
 * Settles a payload transfer update from Nearby Connections on the manager's executor. An update
 * whose id is tracked as outgoing sets the sender's pending result. One tracked as incoming is
 * read, parsed as a Packet and handed to the FrameListener registered for its frame type. Any
 * other id is only logged. Incoming entries are shared with PayloadReceivedTask, which records
 * stream payloads, and the listener map is filled by RegisterListenerTask.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

/**
 * Task handling onPayloadTransferUpdate in a background thread.
 */
final class PayloadTransferTask implements Runnable {
    private final SetupPayloadCallback parent;
    private final PayloadTransferUpdate update;

    @Override
    public final void run() {

        IncomingPayload incomingPayload;
        int streamStatus = update.status;
        // Status 3 returns before any lookup, so the payload stays tracked and a later update for
        // the same id settles it.
        if (streamStatus == 3) {
            return;
        }
        long streamId = update.payloadId;
        // Outgoing ids are checked first. Status 1 sets the result SendPayloadTask stored under
        // this id to SUCCESS, and every other status sets it to ERROR.
        if (parent.clientProxy.hasOutgoingPayload(streamId)) {
            if (streamStatus == 1) {
                parent.clientProxy.setOutgoingPayloadResult(streamId, CommonStatusCodes.SUCCESS);
            } else {
                NearbySetupLogger.logger.at(Level.WARNING)
                        .withInjectedLogSite(
                                "com/google/android/gms/nearby/setup/service/NearbyConnectionsManager$SetupPayloadCallback",
                                "lambda$onPayloadTransferUpdate$1", 779, "NearbyConnectionsManager.java")
                        .log("SetupPayloadCallback#onPayloadTransferUpdate outgoing payload failed");
                parent.clientProxy.setOutgoingPayloadResult(streamId, CommonStatusCodes.ERROR);
            }
        } else if (parent.clientProxy.hasIncomingPayload(streamId)) {
            // The labelled block lets a read or parse failure skip delivery with break while still
            // reaching the removal below.
            deliverPayload: {
                if (streamStatus == 1) {
                    incomingPayload = parent.clientProxy.getIncomingPayload(streamId);
                    byte[] payloadBytes;
                    try {
                        InputStream inputStream = incomingPayload.payload.stream.asInputStream();
                        // The whole stream is read into memory before parsing; an IOException is
                        // logged and the frame dropped.
                        payloadBytes = SafeParcelReader.readStreamBytes(inputStream);
                    } catch (IOException e) {
                        NearbySetupLogger.logger.at(Level.SEVERE).withCause(e)
                                .withInjectedLogSite(
                                        "com/google/android/gms/nearby/setup/service/NearbyConnectionsManager$SetupPayloadCallback",
                                        "deliverPayload", 810, "NearbyConnectionsManager.java")
                                .log("SetupPayloadCallback#deliverPayload failed to read incoming input stream ");
                        break deliverPayload;
                    }
                    Packet packet;
                    try {
                        // Bytes that do not parse as a Packet are logged and dropped, and nothing
                        // is sent back to the remote device.
                        packet = ProtoMessage.parseFrom(Packet.DEFAULT_INSTANCE, payloadBytes);
                    } catch (InvalidProtocolBufferException e) {
                        NearbySetupLogger.logger.at(Level.SEVERE).withCause(e)
                                .withInjectedLogSite(
                                        "com/google/android/gms/nearby/setup/service/NearbyConnectionsManager$SetupPayloadCallback",
                                        "deliverPayload", 819, "NearbyConnectionsManager.java")
                                .log("SetupPayloadCallback#deliverPayload could not parse payload as SetupFrame");
                        break deliverPayload;
                    }
                    // getFrameType yields UNKNOWN_FRAME_TYPE for anything but a V1 packet with bit
                    // 2 set, so such packets reach a listener only if one is registered under that
                    // type.
                    SetupFrameType frameType = HomeWindowInsetsListener.getFrameType(packet);
                    if (!parent.manager.frameListeners.containsKey(frameType)) {
                        NearbySetupLogger.logger.at(Level.WARNING)
                                .withInjectedLogSite(
                                        "com/google/android/gms/nearby/setup/service/NearbyConnectionsManager$SetupPayloadCallback",
                                        "deliverPayload", 826, "NearbyConnectionsManager.java")
                                .log("SetupPayloadCallback#deliverPayload no listener for type %s", frameType);
                    } else {
                        FrameListener frameListener = parent.manager.frameListeners.get(frameType);
                        frameListener.onFrameReceived(packet, incomingPayload.device, parent.clientProxy);
                    }
                } else {
                    NearbySetupLogger.logger.at(Level.WARNING)
                            .withInjectedLogSite(
                                    "com/google/android/gms/nearby/setup/service/NearbyConnectionsManager$SetupPayloadCallback",
                                    "lambda$onPayloadTransferUpdate$1", 789, "NearbyConnectionsManager.java")
                            .log("SetupPayloadCallback#onPayloadTransferUpdate incoming payload failed");
                }
            }
            // Runs for every incoming outcome: delivery, read or parse failure, missing listener
            // or a failed status. Each tracked incoming id is therefore removed once its settling
            // update arrives.
            parent.clientProxy.removeIncomingPayload(streamId);
        } else {
            // Ids that are neither outgoing nor incoming are only logged; nothing is set or
            // removed.
            NearbySetupLogger.logger.at(Level.WARNING)
                    .withInjectedLogSite(
                            "com/google/android/gms/nearby/setup/service/NearbyConnectionsManager$SetupPayloadCallback",
                            "lambda$onPayloadTransferUpdate$1", 796, "NearbyConnectionsManager.java")
                    .log("SetupPayloadCallback#onPayloadTransferUpdate unknown payload, "
                            + "not tracked as incoming or outgoing");
        }
    }

    PayloadTransferTask(SetupPayloadCallback parent, PayloadTransferUpdate update) {
        this.parent = parent;
        this.update = update;
    }
}
