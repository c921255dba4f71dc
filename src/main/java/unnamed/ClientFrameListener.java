package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.concurrent.ExecutorService;

/**
 * Listens for CLIENT_DATA frames and hands their payloads to the client proxy on an executor.
 */
public final class ClientFrameListener implements FrameListener {

  public final NearbyConnectionsManager registry;
  public final ExecutorService executor;

  public ClientFrameListener(NearbyConnectionsManager registry) {
    this(registry, InstanceIdCodec.newExecutor());
  }

  private ClientFrameListener(
    NearbyConnectionsManager registry, ExecutorService executor) {
    this.registry = registry;
    this.executor = executor;

    // Registration comes after both fields are set, because a frame can be delivered to this
    // listener as soon as it is registered.
    this.registry.addFrameListener(SetupFrameType.CLIENT_DATA, this);
  }

  // FrameListener

  @Override
  public final void onFrameReceived(
    Packet frame, ParcelableRemoteDevice device, ClientProxy proxy) {

    // Hands the frame off to the executor so the delivering thread does not wait on the
    // ClientProxy lock or the client's remote callback.
    executor.execute(new IncomingFrameTask(frame, device, proxy));
  }

  @Override
  public final void onDeviceConnected(ClientProxy clientProxy, ParcelableRemoteDevice device) {
    // Do nothing when a device connects.
  }
}
