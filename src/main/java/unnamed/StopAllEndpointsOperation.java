/*
 * Asks the service to stop all endpoints, then completes its task with true.
 */
package unnamed;

import com.google.android.gms.internal.zzdpe;

final class StopAllEndpointsOperation extends SimpleTaskOperation {
  StopAllEndpointsOperation(ListenerKey key) {
    super(key);
  }

  @Override
  protected final void execute(ClientHandle clientHandle, TaskCompletionSource taskCompletionSource) {
    ((NearbyConnectionService) ((NearbyClient) clientHandle).getService()).stopAllEndpoints(new zzdpe());
    // Reached only if the service call returned; an exception from that call propagates before any
    // result is set.
    taskCompletionSource.setResult(Boolean.valueOf(true));
  }
}
