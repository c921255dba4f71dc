/*
 * Single-method hook that issues a request on a NearbyClient and reports its Status to the given
 * callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

interface RequestHandler {
  void handle(NearbyClient nearbyClient, ResultCallback<Status> resultCallback);
}
