/*
 * Fills in SendPayloadParams through chained setters, and builds a Wi-Fi status update that
 * carries only a status code.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.SendPayloadParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;

/** Helper class for building {@link SendPayloadParams}. */
public class SendPayloadParamsBuilder {
  /**
   * build returns this same instance, so later setter calls still alter params already returned.
   */
  public final SendPayloadParams params = new SendPayloadParams();

  /**
   * Always reports not connected, Wi-Fi disabled and no SSID; only the status varies. For example,
   * createStatusUpdate(27504) yields connected=false, wifiEnabled=false, ssid=null and
   * status=27504.
   */
  public static ParcelableWifiNetworkConnectionStatusUpdate createStatusUpdate(int statusCode) {
    return new ConnectionStatusUpdateBuilder()
        .setConnected(false)
        .setWifiEnabled(false)
        .setSsid(null)
        .setStatus(statusCode)
        .update;
  }

  public SendPayloadParamsBuilder setCallback(StatusCallback callback) {
    params.statusCallback = callback;
    return this;
  }

  public SendPayloadParamsBuilder setRemoteDevice(ParcelableRemoteDevice remoteDevice) {
    params.remoteDevice = remoteDevice;
    return this;
  }

  public SendPayloadParamsBuilder setPayload(byte[] payload) {
    params.payload = payload;
    return this;
  }

  public SendPayloadParams build() {
    return params;
  }
}
