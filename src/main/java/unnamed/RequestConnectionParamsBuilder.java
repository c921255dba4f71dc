/*
 * Fills in a RequestConnectionParams object field by field through chained setters.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.RequestConnectionParams;

/** Helper class for building {@link RequestConnectionParams}. */
public class RequestConnectionParamsBuilder {
  /**
   * The params object is created once per builder, and build returns this same instance. Setter
   * calls made after build therefore still change the params already returned, and reusing a
   * builder alters earlier results.
   */
  public final RequestConnectionParams params = new RequestConnectionParams();

  public RequestConnectionParamsBuilder setCallback(StatusCallback callback) {
    params.statusCallback = callback;
    return this;
  }

  public RequestConnectionParamsBuilder setRemoteDevice(ParcelableRemoteDevice remoteDevice) {
    params.remoteDevice = remoteDevice;
    return this;
  }

  public RequestConnectionParamsBuilder setPayloadCallback(IPayloadCallback payloadCallback) {
    params.payloadCallback = payloadCallback;
    return this;
  }

  public RequestConnectionParamsBuilder setInitiatorCallback(InitiatorConnectionCallback initiatorCallback) {
    params.initiatorCallback = initiatorCallback;
    return this;
  }

  public RequestConnectionParamsBuilder setInitiatorInfo(ParcelableInitiatorInfo initiatorInfo) {
    params.initiatorInfo = initiatorInfo;
    return this;
  }
  /**
   * Does not check that any field was set; unset fields keep whatever value the new params object
   * started with.
   */
  public RequestConnectionParams build() {
    return params;
  }
}
