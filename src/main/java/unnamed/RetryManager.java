/*
 * Keeps at most one retry context per endpoint ID in the pending map, guarded by locking on the
 * map itself. startRetry wraps the callable in a RetryTask and builds a RetryContext that uses
 * AcceptAllPredicate, whose test returns true for any value. It stores the context under the ID
 * and starts it with a ConnectRetryCallback, whose completion source backs the returned task.
 * cancel and cancelAll remove contexts and cancel them with permission to cancel the running task.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;

/** Retry manager that handles scheduling reconnections to the client. */
public final class RetryManager {
  public static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();

  public final Map<String, RetryContext<?>> pending = new ArrayMap<>();

  /** Starts the retry scheduler. */
  public Task<Void> startRetry(
      ListeningExecutor executor,
      String endpointId,
      RetryPolicy retryPolicy,
      Callable<Void> callable) {
    synchronized (pending) {
      // A second start for an ID still in the map fails through the returned task instead of
      // throwing, and leaves the running retry alone.
      if (pending.containsKey(endpointId)) {
        return NearbySetupUtils.taskWithException(
            new IllegalStateException(String.valueOf(endpointId).concat(" already started")));
      }
      RetryTask<Void> retryTask = new RetryTask<Void>(executor, callable);
      RetryPredicate predicate = AcceptAllPredicate.INSTANCE;
      RetryContextBuilder builder = RetryContext.builder();
      // The executor is set here, so the state check below passes and the context runs on this
      // executor.
      builder.executor = new PresentOptional<>(Checks.checkNotNull(executor));
      Checks.checkState(
          builder.executor.isPresent() || builder.scheduledExecutorService.isPresent(),
          "Either executor or scheduledExecutorService needs to be set.");
      RetryContext<Void> context =
          new RetryContext<Void>(
              retryTask,
              retryPolicy,
              predicate,
              builder.executor.or(builder.scheduledExecutorService).get(),
              builder.scheduledExecutorService.isPresent()
                  ? builder.scheduledExecutorService.get()
                  : RetryContext.defaultScheduledExecutor(),
              builder.clock,
              builder.random);
      // The context is stored before it starts, so the entry already exists when any callback
      // triggered by the start runs.
      pending.put(endpointId, context);

      TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
      context.start(new ConnectRetryCallback(this, endpointId, context, completionSource), executor);
      return completionSource.task;
    }
  }

  /** Checks to see if the given endpoint's connection is currently being retried. */
  public boolean isPending(String endpointId) {
    synchronized (pending) {
      return pending.containsKey(endpointId);
    }
  }

  public void cancel(String endpointId) {
    RetryContext<?> context;
    synchronized (pending) {
      // The context is removed under the lock but cancelled outside it. An unknown ID only logs a
      // warning.
      context = pending.remove(endpointId);
    }
    if (context != null) {
      context.cancel(/* mayCancelTask= */ true);
    } else {
      LOGGER.at(Level.WARNING)
              .withInjectedLogSite("com/google/android/things/companion/app/connect/RetryManager", "cancel", 130, "RetryManager.java").log("Could not find %s", endpointId);
    }
  }

  public void cancelAll() {
    synchronized (pending) {
      for (RetryContext<?> context : pending.values()) {
        context.cancel(/* mayCancelTask= */ true);
      }
      pending.clear();
    }
  }
}
