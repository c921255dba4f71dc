/*
 * Runs one attempt of the operation held in the shared context and returns its future. The attempt
 * count it raises is the one RetryHandler passes to the policy, and a thrown exception is recorded
 * while an immediate null future is returned instead.
 */
package unnamed;

public class CallAttempt implements Retryable, ProtoEnumMap {

  public RetryContext context;

  CallAttempt() {
  }

  @Override
  public final ProtoEnum findByNumber(int number) {
    return ResultCode.forNumber(number);
  }

  public CallAttempt(RetryContext context) {
    this.context = context;
  }

  @Override
  public ListenableResultFuture call(Object result) {
    context.attemptCount += 1;
    try {
      context.listener.beforeAttempt();
      return (ListenableResultFuture) context.attempt.call();
    } catch (Exception e) {
      context.recordFailure(e);
      return ResultFutures.immediateFuture(null);
    }
  }
}
