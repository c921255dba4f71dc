package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Interface definition for a callback to handle connection attempt results and the disconnection of
 * devices.
 */
public interface ConnectionCallback {

  /**
   * A device has responded to a connection attempt with the specified {@link Status}.
   *
   * @param status An instance of {@link Status} indicating the result of the connection attempt.
   * @param device The {@link DiscoveredDevice} to which the connection result applies.
   */
  void onConnectionResult(Status status, DiscoveredDevice device);

  /**
   * A previously connected device has disconnected.
   *
   * @param device The {@link DiscoveredDevice} that disconnected.
   */
  void onDisconnected(DiscoveredDevice device);
}
