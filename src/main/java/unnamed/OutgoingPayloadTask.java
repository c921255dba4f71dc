/*
 * Callable that sends one byte payload to a remote device: call wraps the bytes in a CLIENT_DATA
 * frame and returns the status code from the listener registry's sendFrame, so a caller waiting on
 * a Future<Integer> gets that code.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.concurrent.Callable;

final class OutgoingPayloadTask implements Callable<Integer> {
  /**
   * Used only to reach its registry, which sends the frame.
   */
  private final ClientFrameListener handler;
  private final ClientProxy clientProxy;
  private final ParcelableRemoteDevice device;
  private final byte[] payload;

  OutgoingPayloadTask(ClientFrameListener handler,
    ClientProxy clientProxy, ParcelableRemoteDevice device, byte[] payload) {
    this.handler = handler;
    this.clientProxy = clientProxy;
    this.device = device;
    this.payload = payload;
  }

  @Override
  public final Integer call() {
    // The bytes are copied into a ByteString, so later changes to the caller's array do not reach
    // the frame.
    return handler.registry.sendFrame(clientProxy, device,
        HomeWindowInsetsListener.buildFrame(
            SetupFrameType.CLIENT_DATA, (ProtoMessage) ((ProtoBuilder)
            FrameHeader.DEFAULT_INSTANCE.invoke(BuildMethod.NEW_BUILDER))
            .setPayload(ByteString.copyFrom(payload))
            .build()));
  }
}
