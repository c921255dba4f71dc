/*
 * Receiving side of a bare status code returned by the service.
 */
package unnamed;

import android.os.IInterface;

public interface ResultListener extends IInterface {
  void onResult(int statusCode);
}
