/*
 * Decodes each received byte payload into a DeviceFrame. If the transport's inAuthorization flag
 * is clear, the frame goes to the payload callback; otherwise it drives the authorization
 * exchange. During that exchange an authorization request is answered with the stored auth code
 * for versioned peers, or taken as success for older peers. An authorization result reports
 * SUCCESS or ERROR. Each path that reports a result clears inAuthorization, and frames then go to
 * payloadCallback.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;

import java.util.logging.Level;

/**
 * Receives payloads from Connections API and relays them to listening components, handling the
 * authorization exchange while it is in progress.
 */
final class PayloadReceiver extends PayloadCallbacks {

  private final NearbyTransport transport;
  private final DiscoveredDevice device;
  private final ConnectionCallback connectionCallback;
  private final PayloadCallback payloadCallback;

  public PayloadReceiver(NearbyTransport transport, DiscoveredDevice device,
      ConnectionCallback connectionCallback, PayloadCallback payloadCallback) {
    this.transport = transport;
    this.device = device;
    this.connectionCallback = connectionCallback;
    this.payloadCallback = payloadCallback;
  }

  @Override
  public final void onPayloadReceived(String endpointId, Payload payload) {
    DeviceFrame frame;
    try {
      // If conversion throws InvalidProtocolBufferException, the payload is logged and dropped without any callback.
      frame = ProtoMessage.parseFrom(DeviceFrame.DEFAULT_INSTANCE, payload.bytes);
    } catch (InvalidProtocolBufferException e) {
      NearbyTransport.logger.at(Level.SEVERE).withCause(e)
          .withInjectedLogSite("com/google/android/things/companion/app/connect/ConnectionsAdapter$ConnectionsPayloadCallback",
              "onPayloadReceived", 304, "ConnectionsAdapter.java")
          .log("Error converting payload to proto message");
      return;
    }

    // Outside authorization every parsed frame goes to the single payloadCallback given at
    // construction.
    if (!transport.inAuthorization) {
      payloadCallback.onPayloadReceived(device, frame);
      return;
    }

    // Missing envelope, capabilities, message or result fields fall back to default instances, so
    // the checks below read fields instead of throwing on null.
    Envelope envelope = frame.envelope == null ? Envelope.DEFAULT_INSTANCE : frame.envelope;
    if ((envelope.capabilities == null ? CapabilityFlags.DEFAULT_INSTANCE : envelope.capabilities)
        .authorization != null /* Authorization request */) {
      // Versioned peers need the local auth code; older peers are reported as connected at once.
      if (NearbyTransport.hasPayloadVersion(frame)) {
        String displayName = ConnectRetryCallback.getDisplayName(device);
        // Compares the device's display name with each stored reconnect token. The first match's
        // auth code is sent back and inAuthorization stays set until the authorization result
        // arrives.
        for (DeviceEntity localDevice : transport.knownDevices) {
          if (localDevice.reconnectToken.equals(displayName)) {
            String localAuthCode = localDevice.getAuthCode().toString();
            transport.sendPayload(device, AuthPayloads.create(localAuthCode));
            return;
          }
        }
        // With no matching stored device the callback throws, and no connection result is
        // reported.
        throw new IllegalStateException("Device isn't known, cannot find authCode");
      } else {
        connectionCallback.onConnectionResult(new Status(CommonStatusCodes.SUCCESS), device);
        transport.inAuthorization = false;
      }
    } else {
      DeviceMessage message =
          envelope.deviceMessage == null ? DeviceMessage.DEFAULT_INSTANCE : envelope.deviceMessage;
      // During authorization, frames that carry neither a request nor a result are ignored.
      if (message.authorizationResult != null /* Authorization result */) {
        boolean authorized = (message.authorizationResult == null
            ? AuthorizationResult.DEFAULT_INSTANCE
            : message.authorizationResult).authorized;
        if (!authorized) {
          NearbyTransport.logger.at(Level.SEVERE)
              .withInjectedLogSite("com/google/android/things/companion/app/connect/ConnectionsAdapter$ConnectionsPayloadCallback",
                  "onPayloadReceived", 331, "ConnectionsAdapter.java")
              .log("Authorization failed");
        }
        // Example: authorized false logs "Authorization failed" and reports ERROR; authorized true
        // reports SUCCESS.
        connectionCallback.onConnectionResult(
                new Status(authorized ? CommonStatusCodes.SUCCESS : CommonStatusCodes.ERROR),
                device);
        transport.inAuthorization = false;
      }
    }
  }

  @Override
  public final void onPayloadTransferUpdate(PayloadTransferUpdate update) {
    // Payload was sent to remote device, nothing to do.
  }
}
