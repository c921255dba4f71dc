/*
 * Delivers a future's value to a client callback through a ResultAdapter. FutureRoutingRunnable
 * registers it as a listener, so it runs once the future completes. The adapter's fallback result
 * is read first. If get() is interrupted or the future failed, the failure is logged and that
 * fallback is delivered in place of a value. A RemoteException from delivery is logged, not
 * rethrown.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

final class FutureResultCallback implements Runnable {
  private final ResultAdapter adapter;
  private final ListenableResultFuture future;

  @Override
  public final void run() {
    // This is the fallback kept when get() throws, e.g. CommonStatusCodes.ERROR for
    // StatusResultAdapter.
    Object result = adapter.getResult();
    try {
      result = future.get();
    } catch (InterruptedException exception) {
      NearbySetupLogger.logger
          .at(Level.SEVERE)
          .withCause(exception)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/SetupServiceControllerRouter",
              "lambda$routeToServiceController$15",
              330,
              "SetupServiceControllerRouter.java")
          .log("SetupServiceControllerRouter interrupted waiting for future");
      // Catching InterruptedException clears the thread's interrupt flag, so it is set again for
      // the executor thread to see.
      Thread.currentThread().interrupt();
    } catch (ExecutionException exception) {
      NearbySetupLogger.logger
          .at(Level.SEVERE)
          .withCause(exception)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/SetupServiceControllerRouter",
              "lambda$routeToServiceController$15",
              334,
              "SetupServiceControllerRouter.java")
          .log("SetupServiceControllerRouter encountered an exception waiting for future");
    }

    try {
      // Reached on success and on both failure paths, so the callback is always invoked once.
      adapter.deliverResult(result);
    } catch (RemoteException exception) {
      NearbySetupLogger.logger
          .at(Level.SEVERE)
          .withCause(exception)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/SetupServiceControllerRouter",
              "lambda$routeToServiceController$15",
              341,
              "SetupServiceControllerRouter.java")
          .log("SetupServiceControllerRouter encountered an exception invoking %s", adapter);
    }
  }

  FutureResultCallback(ResultAdapter adapter, ListenableResultFuture future) {
    this.adapter = adapter;
    this.future = future;
  }
}
