package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs setup calls on a background {@link ThreadPoolExecutor}.
 */
public final class ConnectionsService {

  /**
   * The calls submitted here run on their own executor, separate from the manager's executor.
   */
  public final ConnectionsComponents components;

  /** Executor running the submitted calls. */
  public final ThreadPoolExecutor executor = InstanceIdCodec.newExecutor();

  public ConnectionsService(Context context) {
    this(new ConnectionsComponents(context));
  }

  private ConnectionsService(ConnectionsComponents components) {
    this.components = components;
  }

  public final void execute(Runnable command) {
    executor.execute(command);
  }

  /**
   * Runs a given {@code call} on the background executor together with the given status
   * callback.
   */
  public final void executeWithStatus(final StatusCallback callback, Callable<Integer> call) {
    executor.execute(new StatusCallbackRunnable(call, callback));
  }

  public final <T> void executeTask(final ResultAdapter<T> callback,
      Callable<ListenableResultFuture<T>> call) {
    executor.execute(new FutureRoutingRunnable(this, call, callback));
  }

  /**
   * Invokes {@code method} and returns its future. If the call throws an exception, a future
   * already set to {@code fallback} is returned instead.
   */
  static <T> ListenableResultFuture<T> callWithFallback(Callable<ListenableResultFuture<T>> method,
                                                        T fallback) {
    // Any Exception from the call becomes a future already set to the fallback, with nothing
    // logged. An Error still propagates.
    ListenableResultFuture<T> result;
    try {
      result = method.call();
    } catch (Exception e) {
      SettableFuture future = new SettableFuture<>();
      result = future;
      future.set(fallback);
    }
    return result;
  }
}
