package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * Contains metadata about an incoming payload, including the payload itself and the remote device
 * that sent it.
 */
public final class IncomingPayload {
  /**
   * Keeps the sender with the payload, so lookups by payload id also know which device sent it.
   */
  public final Payload payload;
  public final ParcelableRemoteDevice device;

  public IncomingPayload(Payload payload, ParcelableRemoteDevice device) {
    this.payload = payload;
    this.device = device;
  }
}
