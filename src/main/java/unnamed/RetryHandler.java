/*
 * Handles the exception from a failed attempt. A cancelled future is returned unchanged; otherwise
 * the policy's delay for the attempt count that CallAttempt raised, together with the retry
 * filter, chooses between pausing and returning an immediate NO_RESULT future, or notifying
 * failure and throwing RetryExhaustedException.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class RetryHandler implements Retryable<Exception, Object>, ProtoEnumMap {

  public RetryContext context;
  public ListenableResultFuture future;

  RetryHandler() {
  }

  @Override
  public final ProtoEnum findByNumber(int number) {
    return ServiceState.forNumber(number);
  }

  public RetryHandler(RetryContext context, ListenableResultFuture future) {
    this.context = context;
    this.future = future;
  }

  public ListenableResultFuture<Object> call(Exception e) throws RetryExhaustedException {
      if (this.future.isCancelled()) {
        return this.future;
      }
      RetryPolicy policy = context.policy;
      int attempts = context.attemptCount;
      context.clock.tick(TimeUnit.MILLISECONDS);
      int millis = policy.getNextDelay(attempts);
      // A negative delay takes the failure branch whatever the filter says; a delay of zero still
      // retries, with no pause.
      if (millis >= 0 && context.retryFilter.shouldRetry(e)) {
        context.listener.onRetry(e);
        context.pause(millis, TimeUnit.MILLISECONDS);
        return ResultFutures.immediateFuture(RetryContext.NO_RESULT);
      } else {
        context.listener.onFailure(e);
        throw new RetryExhaustedException(context.attemptCount, e);
      }
  }
}
