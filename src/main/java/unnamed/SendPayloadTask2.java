package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.SendPayloadParams;

import java.util.concurrent.Callable;

/** Sends a payload to a device. */
public final class SendPayloadTask2 implements Callable {
  public SendPayloadTask2(
      ConnectionsService manager, ClientProxy deviceTracker, SendPayloadParams params) {
    this.manager = manager;
    this.deviceTracker = deviceTracker;
    this.params = params;
  }

  private final ConnectionsService manager;
  private final ClientProxy deviceTracker;
  private final SendPayloadParams params;

  @Override
  public final Object call() {
    ConnectionsService manager = this.manager;
    ClientProxy deviceTracker = this.deviceTracker;
    SendPayloadParams params = this.params;
    Integer result;
    // Payloads go only to connected devices. Otherwise the result is 27505 and nothing is queued.
    if (!deviceTracker.isConnected(params.b)) {
      result = 27505;
    } else {
      SetupComponents components = manager.components;
      ParcelableRemoteDevice remoteDevice = params.b;
      byte[] payload = params.c;
      ClientPayloadManager payloadManager = components.helper;
      SendPayloadJob job = new SendPayloadJob(payloadManager, deviceTracker, remoteDevice, payload);
      // The job runs on the payload manager's own executor, not the connections manager's, and
      // this call blocks until it finishes.
      result =
          ResultWaiter.waitForFutureResult(
              "ClientPayloadManager#sendPayload", payloadManager.executor.submit(job));
    }
    return result;
  }
}
