/*
 * Formats device labels and display names, and completes a retried connection's task once its
 * future settles. The callback removes its key from the retry manager's pending map on both
 * success and failure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

public class ConnectRetryCallback implements FutureCallback {
  public final RetryContext retryState;
  public final String key;
  public final TaskCompletionSource callback;
  public final RetryManager retryManager;

  public static String formatDeviceLabel(DeviceRecord info) {
    DeviceConfig config = info.config;
    String id = Encodings.encode(config.deviceId.value);
    // Keeps the second half of the encoded id: a 16-character encoding keeps its last 8
    // characters, and a 9-character one keeps its last 5 (from index 4).
    return String.format("%s (%s)", config.name, id.substring(id.length() / 2));
  }

  public static String stripSuffix(String thingName) {
    // Drops the last seven characters; a name shorter than seven characters throws
    // StringIndexOutOfBoundsException.
    return thingName.substring(0, thingName.length() - 7);
  }

  public static String getDisplayName(DiscoveredDevice device) {
    String deviceName = device.name;
    if (deviceName == null) {
      deviceName = "";
    } else if (device.info != null) {
      deviceName = stripSuffix(deviceName);
    }
    return deviceName;
  }

  public ConnectRetryCallback(
      RetryManager retryManager,
      String key,
      RetryContext retryState,
      TaskCompletionSource callback) {
    this.retryManager = retryManager;
    this.key = key;
    this.retryState = retryState;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object result) {
    callback.setResult(null);
    // The pending map is shared with the retry manager, so removal locks on it.
    synchronized (retryManager.pending) {
      retryManager.pending.remove(key);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    RetryManager.LOGGER
        .at(Level.WARNING)
        .withInjectedLogSite("com/google/android/things/companion/app/connect/RetryManager$1", "onFailure", 82,
            "RetryManager.java")
        .log("%s failed with tries: %d", key, retryState.attemptCount);
    if (t instanceof Exception) {
      callback.setException((Exception) t);
    } else {
      callback.setException(new ExecutionException(t));
    }
    synchronized (retryManager.pending) {
      retryManager.pending.remove(key);
    }
  }
}
