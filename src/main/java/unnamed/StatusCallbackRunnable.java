/*
 * Runs a callable, turns its integer result into a Status and reports that to a StatusCallback.
 * Any exception from the callable leaves the status at CommonStatusCodes.ERROR. This includes a
 * ClassCastException for a non-Integer result and a NullPointerException for null. A
 * RemoteException from the callback is logged and swallowed.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.Callable;
import java.util.logging.Level;

/** A {@link Runnable} that runs the supplied callable and sends the status back through callback. */
final class StatusCallbackRunnable implements Runnable {
  private final Callable callable;
  private final StatusCallback callback;

  @Override
  public final void run() {
    // Preset so that any failure in call() falls through with this value and needs no separate
    // branch.
    Status status = new Status(CommonStatusCodes.ERROR);
    try {
      status = new Status((Integer) callable.call());
    } catch (Exception e) {
      // Keeps the default status code.
    }
    try {
      // Runs whether or not the callable succeeded, so the client always gets exactly one result.
      callback.onResult(status);
    } catch (RemoteException exception) {
      NearbySetupLogger.logger
          .at(Level.SEVERE)
          .withCause(exception)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/SetupServiceControllerRouter",
              "lambda$routeToServiceController$14",
              314,
              "SetupServiceControllerRouter.java")
          .log("Exception invoking IStatusCallback callback");
    }
  }

  StatusCallbackRunnable(Callable callable, StatusCallback callback) {
    this.callable = callable;
    this.callback = callback;
  }
}
