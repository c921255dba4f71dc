/*
 * By default runs callables one at a time on a single shared background thread and returns futures
 * that listeners can attach to.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
  public static ListeningExecutor executor =
      ListeningExecutors.decorate(
          Executors.newSingleThreadExecutor());

  public static <T> ListenableResultFuture<T> submit(Callable<T> callable) {
    return executor.submit(callable);
  }
}
