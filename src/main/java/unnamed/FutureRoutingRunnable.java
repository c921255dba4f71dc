/*
 * Runs a callable through ConnectionsService.callWithFallback, passing the adapter's fallback
 * result. It then registers a FutureResultCallback on the returned future with the service's
 * executor, so the result is delivered on that executor.
 */
package unnamed;

import java.util.concurrent.Callable;

final class FutureRoutingRunnable implements Runnable {
  private final ConnectionsService manager;
  private final Callable callable;
  private final ResultAdapter adapter;

  @Override
  public final void run() {
    ListenableResultFuture future =
        ConnectionsService.callWithFallback(callable, adapter.getResult());
    future.addListener(new FutureResultCallback(adapter, future), manager.executor);
  }

  FutureRoutingRunnable(ConnectionsService manager, Callable callable, ResultAdapter adapter) {
    this.manager = manager;
    this.callable = callable;
    this.adapter = adapter;
  }
}
