/*
 * Runs on the listener's executor to turn one received frame into a payload delivery: a frame that
 * is not CLIENT_DATA is logged and dropped, otherwise the payload bytes in its client data go to
 * the ClientProxy, which applies its own registration and connection checks.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.logging.Level;

final class IncomingFrameTask implements Runnable {
  private final Packet frame;
  private final ParcelableRemoteDevice device;
  private final ClientProxy clientProxy;

  IncomingFrameTask(Packet frame, ParcelableRemoteDevice device, ClientProxy clientProxy) {
    this.frame = frame;
    this.device = device;
    this.clientProxy = clientProxy;
  }

  @Override
  public final void run() {
    SetupFrameType frameType = HomeWindowInsetsListener.getFrameType(frame);
    if (frameType != SetupFrameType.CLIENT_DATA) {
      NearbySetupLogger.logger.at(Level.WARNING)
        .withInjectedLogSite(
          "com/google/android/gms/nearby/setup/service/ClientPayloadManager",
          "lambda$processIncomingSetupFrame$1", 65, "ClientPayloadManager.java")
        .log("ClientPayloadManager#processIncomingSetupFrame unsupported frame type %s",
          frameType);
      return;
    }
    String deviceName = device.endpointId;

    // A missing frame or missing client data falls back to the default instance, so a malformed
    // frame still yields the default header's payload bytes instead of a NullPointerException.
    Frame frameData = frame.frame == null ? Frame.DEFAULT_INSTANCE : frame.frame;
    clientProxy.onPayloadReceived(device,
      (frameData.clientData == null ? FrameHeader.DEFAULT_INSTANCE : frameData.clientData)
        .payload.toByteArray());
  }
}
