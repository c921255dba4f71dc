/*
 * Callable, run by the connections service, that sends one payload to a remote device. It returns
 * an Integer status: a fixed code when the check fails, otherwise whatever the payload manager's
 * job reports after the call blocks on it.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.SendPayloadParams;

import java.util.concurrent.Callable;

/** Sends a payload to a device. */
public final class SendPayloadCall implements Callable {
  public SendPayloadCall(
      ConnectionsService manager, ClientProxy clientProxy, SendPayloadParams params) {
    this.manager = manager;
    this.clientProxy = clientProxy;
    this.params = params;
  }

  private final ConnectionsService manager;
  private final ClientProxy clientProxy;
  private final SendPayloadParams params;

  @Override
  public final Object call() {
    Integer result;
    // Payloads go only to connected devices. Otherwise the result is 27505 and nothing is queued.
    if (!clientProxy.isConnected(params.remoteDevice)) {
      result = 27505;
    } else {
      // The send goes through the client frame listener taken from the service's components, not
      // through the service itself.
      ClientFrameListener payloadManager = manager.components.clientFrameListener;
      OutgoingPayloadTask job = new OutgoingPayloadTask(
          payloadManager, clientProxy, params.remoteDevice, params.payload);
      // The job runs on the payload manager's own executor, not the connections manager's, and
      // this call blocks until it finishes.
      result =
          ScanFilterBuilder.waitForFutureResult(
              "ClientPayloadManager#sendPayload", payloadManager.executor.submit(job));
    }
    // Returned as Object because Callable is used raw; callers unbox the Integer status.
    return result;
  }
}
