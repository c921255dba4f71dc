/*
 * Runs one second after the fake transport's connect. It first reports a successful connection for
 * the endpoint to the caller's callback. It then installs a new TestDeviceService as the owner's
 * active connection, built on the shared executor with the endpoint and its payload callback.
 * Because of this order, code called from the callback still sees the earlier connection, if any.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

final class ConnectTask implements Runnable {
  private final FakeDeviceTransport owner;
  private final ConnectionCallback callback;
  private final DiscoveredDevice endpoint;
  private final PayloadCallback endpointCallback;

  ConnectTask(
      FakeDeviceTransport owner,
      ConnectionCallback callback,
      DiscoveredDevice endpoint,
      PayloadCallback endpointCallback) {
    this.owner = owner;
    this.callback = callback;
    this.endpoint = endpoint;
    this.endpointCallback = endpointCallback;
  }

  @Override
  public void run() {
    // The callback runs before activeConnection is replaced, so during the callback it still holds
    // the previous value.
    callback.onConnectionResult(new Status(CommonStatusCodes.SUCCESS), endpoint);
    owner.activeConnection = new TestDeviceService(FakeDeviceTransport.EXECUTOR, endpoint, endpointCallback);
  }
}
