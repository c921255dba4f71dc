package unnamed;

import android.os.RemoteException;

abstract class ResultAdapter<T> {
  /** Creates the status value used when the future completes exceptionally. */
  abstract T getResult();

  /**
   * Sends a result to the client. A RemoteException thrown here is logged by the callers.
   */
  abstract void deliverResult(T result) throws RemoteException;
}
