package unnamed;

import android.content.Context;
import android.os.Looper;

final class NearbyClientBuilder extends ClientBuilder {
  NearbyClientBuilder() {}

  @Override
  public final Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
    // The options argument is ignored; the other arguments pass straight to NearbyClient.
    return new NearbyClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
}
